/*
 * Carries the worker's shift and a schedule role config, each under its own extra key, into an
 * Intent built from a class name. The activity is launched with request code 0 and a right-to-left
 * slide, with the enter animation first and the exit animation second.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;

import models.ScheduleWorkerShift;

/**
 * Opens the offer of the worker's shift to others (swap or cover), with the schedule role config the offer screen shows roles with. The screen is named by class name until it is in the build.
 */
public class OfferYourShiftFeature implements IActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.OfferYourShiftActivity";

    private final ScheduleWorkerShift scheduleWorkerShift;
    private final ScheduleRoleConfigRest scheduleRoleConfigRest;

    public OfferYourShiftFeature(ScheduleWorkerShift scheduleWorkerShift, ScheduleRoleConfigRest scheduleRoleConfigRest) {
        this.scheduleWorkerShift = scheduleWorkerShift;
        this.scheduleRoleConfigRest = scheduleRoleConfigRest;
    }

    @Override
    public Intent getIntent(Context context) {
        // The keys scheduleWorkerShift and scheduleRoleConfig are the contract with the target
        // screen. Renaming either key here without changing the reader means the screen no longer
        // finds that value.
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("scheduleWorkerShift", scheduleWorkerShift)
                .putExtra("scheduleRoleConfig", scheduleRoleConfigRest);
    }

    @Override
    public int getRequestCode() {
        // Request code 0 is also used by ShiftReassignStatusFeature and SwapRequestListFeature, so
        // a result handler cannot tell those launches apart by code alone.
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
