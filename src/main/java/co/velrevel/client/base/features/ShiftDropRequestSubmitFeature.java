/*
 * Carries the shift, an optional team member id and optional cover request arguments into an
 * Intent built from a class name. It launches with request code 1199 and the same right-to-left
 * slide as the other shift features in this package.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;

import co.velrevel.client.activities.supporting.cover.CoverRequestArguments;

import models.ScheduleWorkerShift;

/**
 * Opens the request to have the worker's shift covered (dropped to another worker). The screen is named by class name until it is in the build.
 */
public class ShiftDropRequestSubmitFeature implements IActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.ShiftDropRequestSubmitActivity";

    private final ScheduleWorkerShift scheduleWorkerShift;
    @Nullable
    private final String memberId;
    @Nullable
    private final CoverRequestArguments coverRequestArguments;

    public ShiftDropRequestSubmitFeature(ScheduleWorkerShift scheduleWorkerShift) {
        // The one-argument form delegates with both optional values set to null.
        this(scheduleWorkerShift, null, null);
    }

    /** Asks the given team member (memberId) to cover the shift. */
    public ShiftDropRequestSubmitFeature(ScheduleWorkerShift scheduleWorkerShift, @Nullable String memberId,
                                         @Nullable CoverRequestArguments coverRequestArguments) {
        this.scheduleWorkerShift = scheduleWorkerShift;
        this.memberId = memberId;
        this.coverRequestArguments = coverRequestArguments;
    }

    @Override
    public Intent getIntent(Context context) {
        // All three extras are always put. When the short constructor was used, the memberId and
        // coverRequestArguments keys are present but hold null, so the reader sees null values
        // rather than missing keys.
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("scheduleWorkerShift", scheduleWorkerShift)
                .putExtra("memberId", memberId)
                .putExtra("coverRequestArguments", coverRequestArguments);
    }

    @Override
    public int getRequestCode() {
        // The other features here use 0 and 100, so 1199 is unique among them, and a result can be
        // matched to this launch by its code.
        return 1199;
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
