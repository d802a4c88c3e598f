/*
 * Builds a team's schedule for one day from the service's business-day detail. Both public methods
 * first resolve the effective location id, the week start and a logical day index, then request
 * that day's detail. The shift list merges assigned worker shifts, shifts attached to other
 * workers and open shifts, sorted with ScheduleWorkerShiftComparator. fetch also takes the other
 * workers that hold no shift as an unassigned list sorted by display name, and zips the result
 * with the week's role config and the team-schedule notes into a TeamScheduleData. Each failure
 * along these paths is passed through legionErrorGenerator before it reaches the subscriber.
 */
package tabs.schedule.business.impl;

import android.os.Build;

import co.velrevel.client.R;
import co.velrevel.client.activities.profile.ProfileUtilsKt;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.fragments.locationschedule.ScheduleWorkerShiftComparator;
import co.velrevel.client.models.rest.BusinessDayDetailRest;
import co.velrevel.client.mvp.presenters.AvailabilityUtils;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.ui.notes.NotesUseCase;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import models.OtherWorker;
import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.ITeamScheduleUseCase;
import tabs.schedule.model.ShiftsQueryArguments;
import tabs.schedule.model.TeamScheduleData;

import utils.wrappers.ISerializer;

public class TeamScheduleUseCase implements ITeamScheduleUseCase {

    private final LegionService legionService;

    private final IScheduleRoleConfigRepository scheduleRoleConfigRepository;

    private final LegionPrefsManager legionPrefsManager;

    private final IUserIdResolver userIdResolver;

    private final IUserRoleResolver userRoleResolver;

    private final ISerializer serializer;

    private final UltimateBusinessWeekResolver ultimateBusinessWeekResolver;

    private final ILegionErrorGenerator legionErrorGenerator;

    private final NotesUseCase notesUseCase;

    private final IFastLogger fastLogger;

    @Inject
    TeamScheduleUseCase(LegionService legionService,
                        IScheduleRoleConfigRepository scheduleRoleConfigRepository,
                        LegionPrefsManager legionPrefsManager,
                        IUserIdResolver userIdResolver,
                        IUserRoleResolver userRoleResolver,
                        ISerializer serializer,
                        UltimateBusinessWeekResolver ultimateBusinessWeekResolver,
                        ILegionErrorGenerator legionErrorGenerator,
                        NotesUseCase notesUseCase,
                        IFastLogger fastLogger) {
        this.legionService = legionService;
        this.scheduleRoleConfigRepository = scheduleRoleConfigRepository;
        this.legionPrefsManager = legionPrefsManager;
        this.userIdResolver = userIdResolver;
        this.userRoleResolver = userRoleResolver;
        this.serializer = serializer;
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
        this.legionErrorGenerator = legionErrorGenerator;
        this.notesUseCase = notesUseCase;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<TeamScheduleData> fetch(LocalDate localDate) {
        // The role config is keyed by the week start, while the notes and the day detail use the
        // requested date.
        LocalDate weekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(localDate);
        // The day detail is requested first; the role config and the notes are requested only
        // after it succeeds, and zip runs those two side by side.
        return getBusinessDayDetailRest(localDate)
                .flatMap(businessDayDetailRest ->
                        Single.zip(
                                scheduleRoleConfigRepository.getConfig(
                                        weekStart.getYear(),
                                        weekStart.getDayOfYear()),
                                notesUseCase.getUniversalNotesModel(
                                        null,
                                        null,
                                        NotesUIContext.TEAM_SCHEDULE,
                                        localDate,
                                        R.string.schedule_notes),
                                (scheduleRoleConfig, universalNotesModel) -> {
                                    List<ScheduleWorkerShift> shifts =
                                            extractShifts(businessDayDetailRest);
                                    List<ScheduleWorkerShift> openShiftList =
                                            businessDayDetailRest.getOpenShiftsList();
                                    List<OtherWorker> unassignedWorkers =
                                            extractUnassignedWorkers(businessDayDetailRest);

                                    // Unassigned workers are ordered by display name through
                                    // getComparator.
                                    Collections.sort(unassignedWorkers, getComparator());
                                    // The list is copied so that open shifts can be appended
                                    // without changing the list built by extractShifts.
                                    List<ScheduleWorkerShift> scheduleWorkerShiftList = new ArrayList<>(shifts);
                                    if (openShiftList != null) {
                                        scheduleWorkerShiftList.addAll(openShiftList);
                                    }
                                    // Make sure the ScheduleWorkerShifts are in sorted order.
                                    Collections.sort(scheduleWorkerShiftList, new ScheduleWorkerShiftComparator());


                                    final TeamScheduleData teamScheduleData =
                                            TeamScheduleData.create(
                                                    scheduleWorkerShiftList,
                                                    unassignedWorkers,
                                                    localDate,
                                                    scheduleRoleConfig,
                                                    universalNotesModel);

                                    // Counts are read back from the built TeamScheduleData.
                                    fastLogger.log("fetch result: " + teamScheduleData.getShifts().size()
                                            + " shifts, " + teamScheduleData.getWorkers().size() + " workers.");

                                    return teamScheduleData;
                                }))
                .onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }

    @Override
    public Single<List<ScheduleWorkerShift>> getTeamSchedule(LocalDate localDate) {
        return getBusinessDayDetailRest(localDate)
                .map(businessDayDetailRest -> {
                    List<ScheduleWorkerShift> shifts =
                            extractShifts(businessDayDetailRest);
                    List<ScheduleWorkerShift> openShiftList =
                            businessDayDetailRest.getOpenShiftsList();
                    List<OtherWorker> unassignedWorkers =
                            extractUnassignedWorkers(businessDayDetailRest);


                    Collections.sort(unassignedWorkers, getComparator());
                    List<ScheduleWorkerShift> teamSchedule = new ArrayList<>(shifts);
                    if (openShiftList != null) {
                        teamSchedule.addAll(openShiftList);
                    }

                    // Make sure the ScheduleWorkerShifts are in sorted order.
                    Collections.sort(teamSchedule, new ScheduleWorkerShiftComparator());

                    fastLogger.log("fetch result: " + teamSchedule.size()
                            + "shifts.");

                    return teamSchedule;
                })
                .onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }

    private Single<BusinessDayDetailRest> getBusinessDayDetailRest(LocalDate localDate) {
        // The week start is computed when this method is called, while the location id is read
        // later, on each subscription inside defer.
        final LocalDate startOfWeek = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(localDate);

        return Single.defer(() -> {
            String businessId = userIdResolver.getEffectiveLocationId();
            // A missing or empty location id fails with a LegionError that carries status 400 and
            // wraps a NullPointerException, and no request is made.
            if (businessId == null || businessId.isEmpty()) {
                return Single.error(new LegionError.Builder(
                        new NullPointerException("No cached value for businessId."),
                        400).get()
                );
            }

            // The day sent to the service comes from AvailabilityUtils, combining the user's
            // configured first day of the week with the date's weekday.
            final int logicalDayOfWeek = AvailabilityUtils.getLogicalDayOfWeek(
                    ProfileUtilsKt.getFirstDayOfTheWeek(
                            userRoleResolver,
                            legionPrefsManager,
                            serializer,
                            userIdResolver,
                            fastLogger
                    ),
                    AvailabilityUtils.map(localDate.getDayOfWeek()));

            // The week is identified by the year and day of year of the week start, for example a
            // week starting on 2 February gives week 33, and adjustDayOfTheWeek is sent as false.
            ShiftsQueryArguments args = ShiftsQueryArguments.builder()
                    .businessId(businessId)
                    .year(startOfWeek.getYear())
                    .week(startOfWeek.getDayOfYear())
                    .day(logicalDayOfWeek)
                    .adjustDayOfTheWeek(false)
                    .build();

            fastLogger.log("fetch with " + args);

            return Single.just(args);
        }).flatMap(args -> legionService.getBusinessDayDetailByDateSingle(args.getBusinessId(),
                args.getYear(),
                args.getWeek(),
                args.getDay(),
                args.isAdjustDayOfTheWeek()));
    }

    /**
     * Collects the day's worker shifts, then adds each shift held by an entry in the other-worker
     * list; null lists and null shifts are skipped.
     */
    private List<ScheduleWorkerShift> extractShifts(BusinessDayDetailRest businessDayDetailRest) {
        List<ScheduleWorkerShift> shifts = businessDayDetailRest.getWorkerShiftList();
        List<ScheduleWorkerShift> scheduleShifts = new ArrayList<>();
        if (shifts != null) {
            scheduleShifts.addAll(shifts);
        }

        List<OtherWorker> otherWorkerList = businessDayDetailRest.getOtherWorkerList();
        if (otherWorkerList != null) {
            for (OtherWorker otherWorker : otherWorkerList) {
                ScheduleWorkerShift scheduleWorkerShift = otherWorker.getWorkerShift();
                if (scheduleWorkerShift != null) {
                    scheduleShifts.add(scheduleWorkerShift);
                }
            }
        }
        return scheduleShifts;
    }

    /**
     * Keeps the other workers whose shift is null, the exact complement of those extractShifts
     * takes a shift from, so each other worker is counted once.
     */
    private List<OtherWorker> extractUnassignedWorkers(BusinessDayDetailRest businessDayDetailRest) {
        List<OtherWorker> unassignedWorkers = new ArrayList<>();
        List<OtherWorker> otherWorkers = businessDayDetailRest.getOtherWorkerList();
        if (otherWorkers != null) {
            for (OtherWorker otherWorker : otherWorkers) {
                if (otherWorker.getWorkerShift() == null) {
                    unassignedWorkers.add(otherWorker);
                }
            }
        }
        return unassignedWorkers;
    }

    /**
     * The comparator orders workers by display name, in either of two forms depending on the API
     * level.
     */
    private Comparator<OtherWorker> getComparator() {
        Comparator<OtherWorker> comparator;
        // The Comparator.comparing static method is only available on Android API level 24 and
        // above.
        if (Build.VERSION.SDK_INT >= 24) {
            comparator = Comparator.comparing(o -> {
                try {
                    return o.getWorker().getDisplayName();
                } catch (Exception e) {
                    fastLogger.log(this, "getComparator", e);
                    return "";
                }
            });
        } else {
            comparator = (o1, o2) -> {
                try {
                    return o1.getWorker().getDisplayName().compareTo(o2.getWorker().getDisplayName());
                } catch (Exception e) {
                    // Below API level 24, a comparison that throws is logged and the two workers
                    // are treated as equal.
                    fastLogger.log(this, "getComparator", e);
                }
                return 0;
            };
        }
        return comparator;

    }
}
