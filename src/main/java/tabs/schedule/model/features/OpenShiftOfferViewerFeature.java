package tabs.schedule.model.features;

import co.velrevel.client.base.features.IFeature;

import models.ShiftOffer;

/**
 * Shows an open shift offer (or a cover offer) in the offer viewer.
 */
public class OpenShiftOfferViewerFeature implements IFeature {

    private final ShiftOffer shiftOffer;
    private final boolean isRecommended;

    public OpenShiftOfferViewerFeature(ShiftOffer shiftOffer, boolean isRecommended) {
        this.shiftOffer = shiftOffer;
        this.isRecommended = isRecommended;
    }

    public ShiftOffer getShiftOffer() {
        return shiftOffer;
    }

    public boolean isRecommended() {
        return isRecommended;
    }
}
