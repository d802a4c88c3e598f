/*
 * Implemented by the owner of the shift offers list: row and swipe-button taps report the row's
 * adapter position, while offer actions pass the ShiftOffer or MultiRoleShiftOffer itself.
 */
package adapters;

import models.ShiftOffer;

import tabs.schedule.view.multirole.common.MultiRoleShiftOffer;

/**
 * What the shift offers list tells its owner: a row tapped, its swipe buttons, and the offer
 * actions (claim, decline, cancel a claim).
 */
public interface ShiftOffersAdapterCallback {

    void onShiftOfferClicked(int adapterPosition);

    void onBlueSwipeButtonClicked(int adapterPosition);

    void onOrangeSwipeButtonClicked(int adapterPosition);

    void onClickShift(ShiftOffer shiftOffer, int indexToPassOn);

    void onDeclinesShiftOffer(ShiftOffer shiftOffer);

    void onDeclinesMultiRoleShiftOffer(MultiRoleShiftOffer multiRoleShiftOffer);

    void onClaimShiftOffer(ShiftOffer shiftOffer);

    void onCancelShift(ShiftOffer shiftOffer);
}
