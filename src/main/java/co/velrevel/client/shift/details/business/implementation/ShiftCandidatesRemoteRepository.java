/*
 * Fetches candidate workers for a scheduled shift from the remote service and turns each raw
 * worker record into CandidateData for display. Both public calls wait until subscription to do
 * their work. Each first requires a stored enterprise id and a resolved user id, then maps the
 * service response, skipping null entries and records without a member id, role or location, and
 * logging what was dropped. Shared private helpers reduce free-text availability to "Yes", "No" or
 * "NOT_DEFINED" and pick the shift-count wording. For searches they also turn per-worker
 * assignment messages into a message list and a newline-joined description. Recommendations are
 * always marked assignable, while search results take assignability from the worker data.
 */
package co.velrevel.client.shift.details.business.implementation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.models.rest.RecommendationsRest;
import co.velrevel.client.models.rest.WorkerSearchRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IShiftCandidatesRemoteRepository;
import co.velrevel.client.shift.details.models.CandidateData;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import models.WorkerKey;

public class ShiftCandidatesRemoteRepository implements IShiftCandidatesRemoteRepository {

    /**
     * These are the raw availability values the service may send. normalizeAvailability compares
     * them after lowercasing with Locale.US, so "Available" and "AVAILABLE" both match the same
     * constant.
     */
    private static final String API_AVAILABILITY_NO = "no";
    private static final String API_AVAILABILITY_YES = "yes";
    private static final String API_AVAILABILITY_MAYBE = "maybe";
    private static final String API_AVAILABILITY_UNAVAILABLE = "unavailable";
    private static final String API_AVAILABILITY_AVAILABLE = "available";
    private static final String API_AVAILABILITY_UNKNOWN = "unknown";

    private final LegionService legionService;
    private final LegionPrefsManager prefsManager;
    private final IUserIdResolver userIdResolver;
    private final IFastLogger fastLogger;
    /**
     * Formats the localized hours, shift-count and description strings placed on each candidate.
     */
    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    ShiftCandidatesRemoteRepository(final LegionService legionService,
                                    final LegionPrefsManager prefsManager,
                                    final IUserIdResolver userIdResolver,
                                    final IStringResourcesResolver stringResourcesResolver,
                                    final IFastLogger fastLogger) {
        this.legionService = legionService;
        this.prefsManager = prefsManager;
        this.userIdResolver = userIdResolver;
        this.stringResourcesResolver = stringResourcesResolver;
        // Stores the logger returned by with(this) rather than the injected one, so every log line
        // in this class goes through that derived logger.
        this.fastLogger = fastLogger.with(this);
    }

    /**
     * Emits the recommended candidates for the given shift, flattened across all result groups in
     * response order. A null results list gives an empty list rather than an error.
     */
    @Override
    public Single<List<CandidateData>> getRecommendedAPICall(final String scheduleShiftId) {
        // The defer runs the checks below on each subscription, so the stored enterprise id and
        // user id are read when the Single is subscribed, not when this method is called.
        return Single.defer(() -> {
            //noinspection ConstantConditions
            final String enterpriseId = prefsManager.get("workerBusinessEnterpriseId");
            final String userId = userIdResolver.getUserId();

            fastLogger.log("getRecommendedAPICall");

            // Without both ids no request is made, and the Single fails with a LegionError built
            // from code 100.
            if (userId == null || enterpriseId == null) {
                return Single.error(new LegionError.Builder(100).get());
            }
            return legionService.getRecommendations(scheduleShiftId).flatMap(rest -> {
                final List<RecommendationsRest.Results> results = rest.getResults();
                // A response with no results at all is treated as having no recommendations.
                if (results == null) {
                    return Single.just(Collections.emptyList());
                }

                // Collects candidates from every result group, so its size grows across iterations
                // of the outer loop.
                final List<CandidateData> data = new ArrayList<>();

                for (final RecommendationsRest.Results resultsEntity : results) {
                    if (resultsEntity == null) {
                        continue;
                    }
                    final List<RecommendationsRest.Results.Entity> entities = resultsEntity.getRecommendations();
                    if (entities == null) {
                        continue;
                    }
                    for (final RecommendationsRest.Results.Entity entity : entities) {
                        if (entity == null) {
                            continue;
                        }
                        final WorkerKey workerKey = entity.getWorkerKey();
                        // A record without a worker key has no identity to show, so it is logged
                        // and skipped.
                        if (workerKey == null) {
                            fastLogger.log("getRecommendedAPICall: shiftId=" + scheduleShiftId + ". CandidateData generating error: workerKey == null");
                            continue;
                        }
                        final String workerId = workerKey.getMemberId();
                        final String pictureUrl = workerKey.getPictureUrl();
                        final String role = workerKey.getRole();
                        final String location = workerKey.getLocation();

                        // Each missing required field is named in the log, joined by commas. For
                        // example, a null role and location log "role, location is null" and the
                        // record is dropped.
                        if (workerId == null || role == null || location == null) {
                            final StringBuilder builder = new StringBuilder();
                            if (workerId == null) {
                                builder.append("workerId");
                            }
                            if (role == null) {
                                if (builder.length() > 0) {
                                    builder.append(", ");
                                }
                                builder.append("role");
                            }
                            if (location == null) {
                                if (builder.length() > 0) {
                                    builder.append(", ");
                                }
                                builder.append("location");
                            }
                            fastLogger.log("getRecommendedAPICall: shiftId=" + scheduleShiftId + ". CandidateData generating error: " + builder + " is null");
                            continue;  // We will ignore this record, because we does not have crutial data
                        }

                        // Display name and picture URL are not checked for null and go to Person
                        // as returned.
                        final String name = workerKey.getDisplayName();
                        // Minutes are converted with truncation, so 150 scheduled minutes shows as
                        // 2 hours.
                        final String extraInfoHours = stringResourcesResolver.getString(R.string.scheduled_hours, TimeUnit.MINUTES.toHours(entity.getScheduledMinutes()));
                        final int shiftCount = entity.getNumberOfShifts();
                        final int resId;
                        // Only counts above one use the plural pattern; 0 and 1 both use the
                        // single pattern with the count filled in.
                        if (shiftCount > 1) {
                            resId = R.string.shifts_count_multiple_pattern;
                        } else {
                            resId = R.string.shifts_count_single_pattern;
                        }
                        final String extraInfoShifts = stringResourcesResolver.getString(resId, shiftCount);
                        final String availability = computeAvailability(workerKey);
                        // Recommended candidates always get the fixed can-accept-more-hours
                        // description, unlike search results, whose description comes from their
                        // assignment messages.
                        final String userDescription = stringResourcesResolver.getString(R.string.can_accept_more_hours);
                        final boolean bestMatch = isBestMatch(entity);

                        final CandidateData.Builder candidateBuilder = new CandidateData.Builder();

                        candidateBuilder
                                .setPerson(new Person(workerId, name, pictureUrl))
                                .setAvailability(availability)
                                .setLocationName(location)
                                .setExtraInfoHours(extraInfoHours)
                                .setExtraInfoShifts(extraInfoShifts)
                                .setIsBestMatch(bestMatch)
                                .setUserDescription(userDescription)
                                .setIsAssignableToShift(true)
                                .setRole(role)
                                .setRecommendedList(true);

                        // A build failure drops just this candidate: it is logged and reported,
                        // and the loop goes on with the next entity.
                        try {
                            data.add(candidateBuilder.build());
                        } catch (final Exception ignored) {
                            fastLogger.log("getRecommendedAPICall: shiftId=" + scheduleShiftId + ". CandidateData generating error: " + ignored.getMessage());
                            fastLogger.safeCrashlytics(ignored);
                        }
                    }
                    // Compares this group's entity count with the list accumulated over all groups
                    // so far, logging either a filtered-out notice or the running total.
                    if (entities.size() != data.size()) {
                        fastLogger.log("getRecommendedAPICall: shiftId=" + scheduleShiftId + ", some records was filtered out, entities.size()=" + entities.size() + ",  data.size()=" + data.size());
                    } else {
                        fastLogger.log("getRecommendedAPICall: shiftId=" + scheduleShiftId + ", here is " + data.size() + " recommendations");
                    }
                }
                return Single.just(data);
            });
        });
    }

    /**
     * Emits candidates matching the search text for the given shift. The text is trimmed both for
     * the emptiness check and for the request, so "  ann " is sent as "ann".
     */
    @Override
    public Single<List<CandidateData>> getSearchWorkerAPICall(final String scheduledShiftsId, final String searchBy) {
        return Single.defer(() -> {
            //noinspection ConstantConditions
            final String enterpriseId = prefsManager.get("workerBusinessEnterpriseId");
            final String userId = userIdResolver.getUserId();

            fastLogger.log("getSearchWorkerAPICall [" + searchBy + "]");

            // Missing ids fail with code 100 before the search text is looked at, and blank or
            // whitespace-only text then fails with code 101. A null searchBy throws inside the
            // supplier, which Single.defer delivers as an error.
            if (userId == null || enterpriseId == null) {
                return Single.error(new LegionError.Builder(100).get());
            } else {
                final String sBy = searchBy.trim();
                if (sBy.isEmpty()) {
                    return Single.error(new LegionError.Builder(101).get());
                }
            }

            return legionService.getSearchWorker(scheduledShiftsId, searchBy.trim()).flatMap(rest -> {
                final List<WorkerSearchRest.WorkerRest> workers = rest.getWorkers();
                // A response without a workers list is an empty result, not an error.
                if (workers == null) {
                    return Single.just(Collections.emptyList());
                }
                final List<CandidateData> data = new ArrayList<>();

                for (final WorkerSearchRest.WorkerRest workersEntity : workers) {
                    if (workersEntity == null) {
                        continue;
                    }
                    final WorkerKey workerKey = workersEntity.getWorkerKey();
                    if (workerKey == null) {
                        fastLogger.log("getSearchWorkerAPICall: shiftId=" + scheduledShiftsId + ". CandidateData generating error: workerKey == null");
                        continue;
                    }
                    final String workerId = workerKey.getMemberId();
                    final String pictureUrl = workerKey.getPictureUrl();
                    final String role = workerKey.getRole();
                    final String location = workerKey.getLocation();

                    if (workerId == null || role == null || location == null) {
                        final StringBuilder builder = new StringBuilder();
                        if (workerId == null) {
                            builder.append("workerId");
                        }
                        if (role == null) {
                            if (builder.length() > 0) {
                                builder.append(", ");
                            }
                            builder.append("role");
                        }
                        if (location == null) {
                            if (builder.length() > 0) {
                                builder.append(", ");
                            }
                            builder.append("location");
                        }
                        fastLogger.log("getSearchWorkerAPICall: shiftId=" + scheduledShiftsId + ". CandidateData generating error: " + builder + " is null");
                        continue;  // We will ignore this record, because we does not have crutial data
                    }

                    final String name = workerKey.getDisplayName();
                    final String extraInfoHours = stringResourcesResolver.getString(R.string.scheduled_hours, TimeUnit.MINUTES.toHours(workersEntity.getScheduledMinutes()));
                    // The count is held as a long here, but the same rule applies: only values
                    // above one pick the plural pattern.
                    final long shiftCount = workersEntity.getNumberOfShifts();
                    final int resId;
                    if (shiftCount > 1) {
                        resId = R.string.shifts_count_multiple_pattern;
                    } else {
                        resId = R.string.shifts_count_single_pattern;
                    }
                    final String extraInfoShifts = stringResourcesResolver.getString(resId, shiftCount);
                    final String availability = computeAvailability(workersEntity.getWorkerKey());
                    // Assignability comes from the worker data, and a missing flag counts as not
                    // assignable.
                    final boolean assignableToShift = isAssignableToShift(workerKey);
                    final List<CandidateData.ShiftAssignmentMessage> shiftAssignmentMessages = getShiftAssignmentMessages(workerKey);
                    // The description is built from the assignment message labels, so the message
                    // list has to be built first.
                    final String userDescription = computeSearchUserDescription(shiftAssignmentMessages);

                    final CandidateData.Builder candidateBuilder = new CandidateData.Builder();

                    // Unlike recommendations, search candidates carry the assignment messages, the
                    // schedule generated and published flags and the home-store value from the
                    // response, and are marked as not from the recommended list.
                    candidateBuilder
                            .setPerson(new Person(workerId, name, pictureUrl))
                            .setAvailability(availability)
                            .setLocationName(location)
                            .setExtraInfoHours(extraInfoHours)
                            .setExtraInfoShifts(extraInfoShifts)
                            .setUserDescription(userDescription)
                            .setIsAssignableToShift(assignableToShift)
                            .setShiftAssignmentMessageList(shiftAssignmentMessages)
                            .setRole(role)
                            .setScheduleGenerated(workersEntity.getScheduleGenerated())
                            .setSchedulePublished(workersEntity.getSchedulePublished())
                            .setHomeStore(workersEntity.getHomeStore())
                            .setRecommendedList(false);

                    try {
                        data.add(candidateBuilder.build());
                    } catch (final Exception ignored) {
                        fastLogger.log("getSearchWorkerAPICall: shiftId=" + scheduledShiftsId + ". CandidateData generating error: " + ignored.getMessage());
                        fastLogger.safeCrashlytics(ignored);
                    }
                }
                // Unlike the recommendation call, nothing is logged when every worker was
                // converted.
                if (workers.size() != data.size()) {
                    fastLogger.log("getSearchWorkerAPICall: shiftId=" + scheduledShiftsId + ", some records was filtered out, entities.size()=" + workers.size() + ",  data.size()=" + data.size());
                }
                return Single.just(data);
            });
        });
    }

    /**
     * Joins the non-empty labels with newlines in list order; for labels "A", null, "" and "B" the
     * result is "A\nB". With no usable label it falls back to the can-accept-more-hours text. The
     * list must not be null, and getShiftAssignmentMessages returns an empty list instead of null.
     */
    private String computeSearchUserDescription(final List<CandidateData.ShiftAssignmentMessage> shiftAssignmentMessages) {
        final StringBuilder builder = new StringBuilder();
        for (final CandidateData.ShiftAssignmentMessage message : shiftAssignmentMessages) {
            if (message.label == null || message.label.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(message.label);
        }
        if (builder.length() == 0) {
            builder.append(stringResourcesResolver.getString(R.string.can_accept_more_hours));
        }
        return builder.toString();
    }

    /**
     * Only an explicit TRUE counts as assignable; null and FALSE both give false.
     */
    private boolean isAssignableToShift(final WorkerKey workerKey) {
        final Boolean assignableToShift = workerKey.getAssignableToShift();
        return Boolean.TRUE.equals(assignableToShift);
    }

    /**
     * Maps a raw availability value to "Yes", "No" or "NOT_DEFINED". Unknown, maybe, null and any
     * unrecognised value all become "NOT_DEFINED".
     */
    private String normalizeAvailability(String currentAvailability) {
        if (currentAvailability == null) {
            return "NOT_DEFINED";
        }

        currentAvailability = currentAvailability.toLowerCase(Locale.US);
        switch (currentAvailability) {
            case API_AVAILABILITY_AVAILABLE:
            case API_AVAILABILITY_YES:
                currentAvailability = "Yes";
                break;
            case API_AVAILABILITY_UNKNOWN:
            case API_AVAILABILITY_MAYBE:
                currentAvailability = "NOT_DEFINED";
                break;
            case API_AVAILABILITY_NO:
            case API_AVAILABILITY_UNAVAILABLE:
                currentAvailability = "No";
                break;
            default:
                currentAvailability = "NOT_DEFINED";
                break;
        }
        return currentAvailability;
    }

    /**
     * A candidate is the best match only when it is in tier 1 and its availability normalises to
     * "Yes". Tier 2 with "available", or tier 1 with "maybe", is not a best match.
     */
    private boolean isBestMatch(@NonNull final RecommendationsRest.Results.Entity entity) {
        final String availability = computeAvailability(entity.getWorkerKey());
        return entity.getTier() == 1 && "Yes".equals(availability);
    }

    /**
     * A null worker key or availability becomes "NOT_DEFINED" before normalising. Lowercased to
     * "not_defined", it hits the default branch and stays "NOT_DEFINED".
     */
    private String computeAvailability(@Nullable final WorkerKey workerKey) {
        String availability = workerKey != null ? workerKey.getAvailabilityType() : null;
        if (availability == null) {
            availability = "NOT_DEFINED";
        }
        return normalizeAvailability(availability);
    }

    /**
     * Copies the worker's assignment messages into the display model in order, skipping null
     * entries and treating a null assignable flag as false. A missing list gives an immutable
     * empty list, so callers must not add to the result.
     */
    private List<CandidateData.ShiftAssignmentMessage> getShiftAssignmentMessages(final WorkerKey workerKey) {
        final List<WorkerKey.ShiftAssignmentMessage> shiftAssignmentMessages = workerKey.getShiftAssignmentMessages();
        if (shiftAssignmentMessages == null) {
            return Collections.emptyList();
        }
        final List<CandidateData.ShiftAssignmentMessage> list = new ArrayList<>(shiftAssignmentMessages.size());
        for (final WorkerKey.ShiftAssignmentMessage item : shiftAssignmentMessages) {
            if (item == null) {
                continue;
            }
            list.add(new CandidateData.ShiftAssignmentMessage(
                    item.getLabel(),
                    item.getAlertLabel(),
                    item.getAlertConfirmation(),
                    item.getAssignable() != null ? item.getAssignable() : false
            ));
        }
        return list;
    }

}
