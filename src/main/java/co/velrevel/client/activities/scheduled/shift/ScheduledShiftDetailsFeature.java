/*
 * A navigation feature for one scheduled shift. getIntent builds the details screen's intent,
 * while the request code, the implemented flag and the animation pair tell the caller how to start
 * that screen.
 */
package co.velrevel.client.activities.scheduled.shift;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IActivityFeature;

import models.ScheduleWorkerShift;

/**
 * Opens the details of one of the user's scheduled shifts, sliding in from the right; the screen
 * is told whether it was opened from the home page.
 */
public class ScheduledShiftDetailsFeature implements IActivityFeature {

    /**
     * The shift handed to the details screen's start intent.
     */
    private final ScheduleWorkerShift scheduleWorkerShift;
    private final boolean isHomePage;

    public ScheduledShiftDetailsFeature(ScheduleWorkerShift scheduleWorkerShift, boolean isHomePage) {
        this.scheduleWorkerShift = scheduleWorkerShift;
        this.isHomePage = isHomePage;
    }

    /** The screen's own start intent (the shift under "workerShiftsList"), plus the home page flag. */
    @Override
    public Intent getIntent(Context context) {
        return ScheduleShiftDetailsActivity.getStartIntent(context, scheduleWorkerShift)
                .putExtra("COMING_FROM_HOME_PAGE", isHomePage);
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        // Always true, so this feature always reports itself as available.
        return true;
    }

    @Nullable
    @Override
    public int[] getAnimation() {
        // A new array on every call, holding the incoming animation first and the outgoing one
        // second.
        return new int[]{R.anim.right_to_left_in, R.anim.right_to_left_out};
    }
}
