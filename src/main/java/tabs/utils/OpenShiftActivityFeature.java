/*
 * Builds the intent that opens a shift offer details screen, which is named by a class-name string
 * rather than a class reference. The offer is wrapped in arguments under the "arguments" extra,
 * the request code is 0, and the feature always reports itself implemented.
 */
package tabs.utils;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.activities.offer.details.common.ShiftOfferDetailsArguments;
import co.velrevel.client.base.features.IActivityFeature;

import models.ShiftOffer;

/**
 * Opens the viewer of an open shift offer. The screen is named by class name.
 */
public class OpenShiftActivityFeature implements IActivityFeature {

    /**
     * Because this is a string, renaming or moving that activity is not caught at compile time.
     */
    private static final String ACTIVITY = "co.velrevel.client.activities.offer.details.open.legacy.OpenShiftOfferDetailsActivity";

    private final ShiftOffer shiftOffer;

    public OpenShiftActivityFeature(ShiftOffer shiftOffer) {
        this.shiftOffer = shiftOffer;
    }

    @Override
    public Intent getIntent(Context context) {
        // Only the offer varies between calls; the other three constructor arguments are always
        // null, false and false.
        return new Intent().setClassName(context, ACTIVITY).putExtra("arguments", new ShiftOfferDetailsArguments(shiftOffer, null, false, false));
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
