/*
 * Builds the shift details calls on top of OpenShiftUseCase, which supplies the backend service
 * and the publish error handler. Offering to selected workers and reassigning each send one
 * backend request and reduce the response to the schedule's new version string. Failures from
 * either go through the inherited handler.
 */
package co.velrevel.client.shift.details.business.implementation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.fragments.locationschedule.OpenShiftUseCase;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IShiftDetailsUseCase;
import co.velrevel.client.shift.details.models.BadgeData;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import io.reactivex.Single;

/**
 * The shift details calls: publishing, deleting, offering to the selected workers and reassigning
 * (each giving the schedule's new version, a refused assignment its message, as OpenShiftUseCase
 * does); the backend serves no badges, so the worker has none.
 */
public class ShiftDetailsUseCase extends OpenShiftUseCase implements IShiftDetailsUseCase {

    @Inject
    ShiftDetailsUseCase(LegionService legionService, ILegionErrorGenerator legionErrorGenerator,
                        IStringResourcesResolver stringResourcesResolver) {
        super(legionService, legionErrorGenerator, stringResourcesResolver);
    }

    @Override
    public Single<List<BadgeData>> getBadges(ShiftDetailsFeatureArguments arguments) {
        // Always returns an empty list, whatever the arguments, so the screen has no badges to
        // show.
        return Single.just(Collections.emptyList());
    }

    @Override
    public Single<String> publishSelected(String shiftId, String message, List<Person> selection) {
        // Only user ids are sent. An empty selection sends an empty id list.
        List<String> workerIds = new ArrayList<>();
        for (Person person : selection) {
            workerIds.add(person.userId);
        }
        // A missing record or version becomes the empty string rather than an error, so an empty
        // result still signals success, just without a version.
        return legionService.publishShiftToWorkers(shiftId, workerIds, message)
                .map(rest -> rest.getRecord() != null && rest.getRecord().getVersion() != null ? rest.getRecord().getVersion() : "")
                .onErrorResumeNext(this::handlePublishException);
    }

    @Override
    public Single<String> publishReassign(String shiftId, String message, Person person) {
        // Uses the same version mapping and error handling as publishSelected, with the one
        // person's user id.
        return legionService.reassignShift(shiftId, person.userId, message)
                .map(rest -> rest.getRecord() != null && rest.getRecord().getVersion() != null ? rest.getRecord().getVersion() : "")
                .onErrorResumeNext(this::handlePublishException);
    }
}
