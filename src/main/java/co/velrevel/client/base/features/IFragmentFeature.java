/*
 * Supplies what navigate(NavController, IFragmentFeature) needs: a destination id and an argument
 * Bundle, which may be null.
 */
package co.velrevel.client.base.features;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A feature shown as a navigation destination; destination 0 means there is none.
 */
public interface IFragmentFeature extends IFeature {

    int getDestination();

    @Nullable
    Bundle getArguments();
}
