/*
 * Builds the intent for the business day screen, either from a shift (optionally with a worker
 * key) or from a plain date. Each constructor fills only its own fields and leaves the rest null.
 * getIntent adds all three extras every time, so the unused ones arrive as null. The screen opens
 * with right-to-left animations and no request code.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;

import models.ScheduleWorkerShift;
import models.WorkerKey;

import org.threeten.bp.LocalDate;

/**
 * Opens the business day of a shift (or of a date, at the user's location): everyone working that day at the shift's location, with the given team member picked out when there is one. The screen is named by class name until it is in the build.
 */
public class BusinessDayDetailsFeature implements IActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.BusinessDayDetailsActivity";

    @Nullable
    private final ScheduleWorkerShift scheduleWorkerShift;
    @Nullable
    private final WorkerKey workerKey;
    @Nullable
    private final LocalDate localDate;

    /**
     * Date form: no shift and no worker key are set.
     */
    public BusinessDayDetailsFeature(LocalDate localDate) {
        this.scheduleWorkerShift = null;
        this.workerKey = null;
        this.localDate = localDate;
    }

    public BusinessDayDetailsFeature(ScheduleWorkerShift scheduleWorkerShift) {
        this(scheduleWorkerShift, null);
    }

    /**
     * Shift form: the date stays null, and the worker key may be null when no team member is to be
     * picked out.
     */
    public BusinessDayDetailsFeature(ScheduleWorkerShift scheduleWorkerShift, @Nullable WorkerKey workerKey) {
        this.scheduleWorkerShift = scheduleWorkerShift;
        this.workerKey = workerKey;
        this.localDate = null;
    }

    @Override
    public Intent getIntent(Context context) {
        // The target is set by class name, so an error here at compile time cannot tell whether
        // that class exists. All three extras are put even when null.
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("scheduleWorkerShift", scheduleWorkerShift)
                .putExtra("workerKey", workerKey)
                .putExtra("localDate", localDate);
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }

    /**
     * Returns a new pair on every call: the enter animation first, then the exit animation.
     */
    @Nullable
    @Override
    public int[] getAnimation() {
        return new int[]{R.anim.right_to_left_in, R.anim.right_to_left_out};
    }
}
