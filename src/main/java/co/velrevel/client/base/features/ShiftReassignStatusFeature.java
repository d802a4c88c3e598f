/*
 * Passes the shift and its offers to an activity named by class. The activity is launched with
 * request code 0 and a right-to-left slide.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import co.velrevel.client.R;

import java.util.ArrayList;
import java.util.List;

import models.ScheduleWorkerShift;
import models.ShiftOffer;

/**
 * Opens the status of the offers made for the worker's shift. The screen is named by class name until it is in the build.
 */
public class ShiftReassignStatusFeature implements IActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.supporting.status.ShiftReassignStatusActivity";

    private final ScheduleWorkerShift scheduleWorkerShift;
    /**
     * The caller's list is stored as is, not copied. Changes the caller makes before getIntent
     * runs therefore appear in the Intent.
     */
    private final List<ShiftOffer> shiftOffers;

    public ShiftReassignStatusFeature(ScheduleWorkerShift scheduleWorkerShift, List<ShiftOffer> shiftOffers) {
        this.scheduleWorkerShift = scheduleWorkerShift;
        this.shiftOffers = shiftOffers;
    }

    @Override
    public Intent getIntent(Context context) {
        // The offers are copied into a new ArrayList because List is not Serializable and
        // ArrayList is, which lets putExtra accept it. A null list throws NullPointerException
        // here. An empty list is sent as an empty one.
        return new Intent().setClassName(context, ACTIVITY)
                .putExtra("scheduleWorkerShift", scheduleWorkerShift)
                .putExtra("shiftOfferList", new ArrayList<>(shiftOffers));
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
