/*
 * Opens the swap offer details activity for a given offer, named by a class name string resolved
 * against the caller's context package. The offer is wrapped in ShiftOfferDetailsArguments under
 * the "arguments" extra.
 */
package tabs.schedule.model.features;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.activities.offer.details.common.ShiftOfferDetailsArguments;
import co.velrevel.client.base.features.IActivityFeature;

import models.ShiftOffer;

/**
 * Shows a swap offer in the offer viewer (the swap offer details screen, named by class).
 */
public class SwapShiftOfferViewerFeature implements IActivityFeature {

    private final ShiftOffer shiftOffer;
    private final boolean isRecommended;

    public SwapShiftOfferViewerFeature(ShiftOffer shiftOffer, boolean isRecommended) {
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
        return new Intent().setClassName(context, "co.velrevel.client.activities.offer.details.swap.SwapShiftOfferDetailsActivity")
                .putExtra("arguments", new ShiftOfferDetailsArguments(shiftOffer, null, false, false));
    }

    @Override
    public int getRequestCode() {
        // Uses request code 2, apart from the open shift viewer's 1.
        return 2;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
