/*
 * Feature that opens FeatureShiftNotesActivity, passing its arguments in the "arguments" extra and
 * sliding in from right to left.
 */
package co.velrevel.client.activities.notes;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IActivityFeature;

/**
 * Opens the notes of a shift or of a schedule week (FeatureShiftNotesActivity). The screen is named
 * by class name until it is in the build.
 */
public class ShiftNotesFeature implements IActivityFeature {

    /**
     * Must equal the activity's fully qualified class name. setClassName is not checked at compile
     * time, so a rename or move only fails when the intent is started.
     */
    private static final String ACTIVITY = "co.velrevel.client.activities.notes.FeatureShiftNotesActivity";

    private final FeatureShiftNotesArguments arguments;

    public ShiftNotesFeature(FeatureShiftNotesArguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("arguments", arguments);
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }

    @Nullable
    @Override
    public int[] getAnimation() {
        // Entry animation first, then exit animation.
        return new int[]{R.anim.right_to_left_in, R.anim.right_to_left_out};
    }
}
