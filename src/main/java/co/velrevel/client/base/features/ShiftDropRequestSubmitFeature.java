package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;

import models.ScheduleWorkerShift;

/**
 * Opens the request to have the worker's shift covered (dropped to another worker). The screen is named by class name until it is in the build.
 */
public class ShiftDropRequestSubmitFeature implements IActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.ShiftDropRequestSubmitActivity";

    private final ScheduleWorkerShift scheduleWorkerShift;

    public ShiftDropRequestSubmitFeature(ScheduleWorkerShift scheduleWorkerShift) {
        this.scheduleWorkerShift = scheduleWorkerShift;
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("scheduleWorkerShift", scheduleWorkerShift);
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
