/*
 * Adds the shift details calls to the open shift use case. It gives the badges for the screen's
 * arguments, plus two publishing calls: one offers a shift to selected people and the other gives
 * it to one person. Each call emits a single string.
 */
package co.velrevel.client.shift.details.business;

import java.util.List;

import co.velrevel.client.chat.models.Person;
import co.velrevel.client.fragments.locationschedule.IOpenShiftUseCase;
import co.velrevel.client.shift.details.models.BadgeData;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import io.reactivex.Single;

/**
 * The shift details screen's calls: the worker's badges and the manager's schedule changes (publishing and deleting as IOpenShiftUseCase).
 */
public interface IShiftDetailsUseCase extends IOpenShiftUseCase {

    Single<List<BadgeData>> getBadges(ShiftDetailsFeatureArguments arguments);

    /** Offers the shift as an open shift to the selected people. */
    Single<String> publishSelected(String shiftId, String message, List<Person> selection);

    /** Gives the shift to the person. */
    Single<String> publishReassign(String shiftId, String message, Person person);
}
