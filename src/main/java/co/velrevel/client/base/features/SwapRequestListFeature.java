/*
 * Wraps the worker's shift in MyShiftSwapRequestArguments, with false as the second argument, and
 * sends it under a single arguments extra to an activity named by class. The activity is launched
 * with request code 0 and a right-to-left slide.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;

import co.velrevel.client.activities.supporting.swap.my.MyShiftSwapRequestArguments;

import models.ScheduleWorkerShift;

/**
 * Opens the shifts the worker's shift can be swapped with. The screen is named by class name until it is in the build.
 */
public class SwapRequestListFeature implements IActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.supporting.swap.my.SwapRequestListActivity";

    private final ScheduleWorkerShift scheduleWorkerShift;

    public SwapRequestListFeature(ScheduleWorkerShift scheduleWorkerShift) {
        this.scheduleWorkerShift = scheduleWorkerShift;
    }

    @Override
    public Intent getIntent(Context context) {
        // A new arguments object is built on every call, so each Intent carries its own. The
        // target screen reads the single arguments key rather than separate shift fields.
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("arguments", new MyShiftSwapRequestArguments(scheduleWorkerShift, false));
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
        return new int[]{R.anim.right_to_left_in, R.anim.right_to_left_out};
    }
}
