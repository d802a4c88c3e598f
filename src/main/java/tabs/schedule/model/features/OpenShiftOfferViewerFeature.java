/*
 * Opens an open shift offer's details activity for a given offer, picking the screen by
 * isRecommended. The activity is named by a class name string, resolved against the package of the
 * caller's context. It receives the offer wrapped in ShiftOfferDetailsArguments under the
 * "arguments" extra.
 */
package tabs.schedule.model.features;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.activities.offer.details.common.ShiftOfferDetailsArguments;
import co.velrevel.client.base.features.IActivityFeature;

import models.ShiftOffer;

/**
 * Shows an open shift offer (or a cover offer) in the offer viewer: the recommended flow's details
 * screen or the legacy one, named by class.
 */
public class OpenShiftOfferViewerFeature implements IActivityFeature {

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

    @Override
    public Intent getIntent(Context context) {
        // With isRecommended true the recommended flow's screen opens, otherwise the legacy one;
        // both get the same arguments.
        return new Intent().setClassName(context, isRecommended
                        ? "co.velrevel.client.activities.offer.details.open.recommended.RecommendedFlowOpenShiftOfferDetailsActivity"
                        : "co.velrevel.client.activities.offer.details.open.legacy.OpenShiftOfferDetailsActivity")
                .putExtra("arguments", new ShiftOfferDetailsArguments(shiftOffer, null, false, false));
    }

    @Override
    public int getRequestCode() {
        // Uses request code 1, while the swap viewer uses 2, so a result can be matched to the
        // viewer that opened it.
        return 1;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
