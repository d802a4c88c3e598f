/*
 * isQuit returns true, so a navigator that routes by the IFeature flags treats this feature as
 * going back rather than as starting something. The last action is a one-method interface held in
 * a single final field. withResultOk sets RESULT_OK with no data. withResultOkAndPayload sets
 * RESULT_OK with a new Intent that carries one Serializable extra under the given key. The
 * no-argument constructor leaves the action null.
 */
package co.velrevel.client.base.features;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

/**
 * Leaves the current screen. The optional last action runs on the activity just before it
 * finishes, for example to set its result.
 */
public class FeatureQuit implements IFeature {

    public interface ILastBy {
        void invoke(FragmentActivity fragmentActivity);
    }

    private final ILastBy lastBy;

    public FeatureQuit() {
        this(null);
    }

    public FeatureQuit(ILastBy lastBy) {
        this.lastBy = lastBy;
    }

    public static FeatureQuit withResultOk() {
        return new FeatureQuit(activity -> activity.setResult(Activity.RESULT_OK));
    }

    public static FeatureQuit withResultOkAndPayload(String key, Serializable payload) {
        return new FeatureQuit(activity -> {
            Intent data = new Intent();
            data.putExtra(key, payload);
            activity.setResult(Activity.RESULT_OK, data);
        });
    }

    /**
     * Runs the last action on the given activity, and does nothing when it is null, so callers can
     * call it without checking whether one was set.
     */
    public void lastBy(FragmentActivity fragmentActivity) {
        if (lastBy != null) {
            lastBy.invoke(fragmentActivity);
        }
    }

    /**
     * The screen below slides back in from the left while this one slides out to the right.
     */
    public int[] getAnimation() {
        return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right};
    }

    @Override
    public boolean isQuit() {
        return true;
    }

    @Override
    public String toString() {
        return "FeatureQuit";
    }
}
