package co.velrevel.client.shift.details.business;

import java.util.List;

import co.velrevel.client.shift.details.models.BadgeData;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import io.reactivex.Single;

/**
 * The shift details screen's calls: the worker's badges and the manager's schedule changes.
 */
public interface IShiftDetailsUseCase {

    Single<List<BadgeData>> getBadges(ShiftDetailsFeatureArguments arguments);

    Single<String> delete(String shiftId, String reason);

    Single<String> publishAll(String shiftId, String reason);
}
