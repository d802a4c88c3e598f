/*
 * Fetches the reasons offered at the user's home location, and the config record of one reason for
 * the user, each as a single Single from the service.
 */
package co.velrevel.client.timeoff.implementations;

import co.velrevel.client.models.TimeOffConfigRecord;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.interfaces.ITimeOffOptionsRepository;
import co.velrevel.client.timeoff.models.WorkerTimeOffReason;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The reasons of the user's location (timeoff/options) and a reason's rules (worker/queryTimeOffConfig). */
public class TimeOffOptionsRepository implements ITimeOffOptionsRepository {
    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;

    @Inject
    TimeOffOptionsRepository(LegionService legionService, IUserIdResolver userIdResolver) {
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
    }

    @Override
    public Single<List<WorkerTimeOffReason>> getOptions() {
        // A response without a list yields an empty mutable list, so the Single never emits null
        // options.
        return legionService.getLegacyTimeOffOptions(userIdResolver.getHomeLocationId())
                .map(rest -> rest.getOptions() == null ? new ArrayList<>() : rest.getOptions());
    }

    @Override
    public Single<TimeOffConfigRecord> getTimeOffConfig(String timeOffReasonId) {
        // Keyed by the user id, unlike getOptions, which uses the home location id; only the
        // response's record is passed on.
        return legionService.getTimeOffConfig(userIdResolver.getUserId(), timeOffReasonId)
                .map(rest -> rest.getRecord());
    }
}
