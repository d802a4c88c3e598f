/*
 * isActivityFeature is switched on, so any implementation is routed as an activity launch.
 * Implementers supply the Intent, the request code and the implemented flag. The fail message and
 * animation default to null, which selects the generic message and the default transition.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * A feature started as an activity for a result.
 */
public interface IActivityFeature extends IFeature {

    Intent getIntent(Context context);

    int getRequestCode();

    boolean isImplemented();

    /**
     * Shown instead of the generic message when the activity cannot be started; null for the
     * generic one.
     */
    @Nullable
    default String getFailMessage() {
        return null;
    }

    /**
     * Enter and exit animation resources for the transition, or null for the default one.
     */
    @Nullable
    default int[] getAnimation() {
        return null;
    }

    @Override
    default boolean isActivityFeature() {
        return true;
    }
}
