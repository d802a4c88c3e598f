/*
 * Mapping is asynchronous: the rows arrive as one list in a Single, or as an error.
 */
package tabs.schedule.business;

import io.reactivex.Single;

import java.util.List;

import models.ShiftOffer;

import tabs.schedule.view.multirole.common.MultiRoleShiftOffer;

/**
 * Turns offers into the rows of the offers list.
 */
public interface IShiftOffersMapper {
    Single<List<MultiRoleShiftOffer>> map(List<ShiftOffer> shiftOffers);
}
