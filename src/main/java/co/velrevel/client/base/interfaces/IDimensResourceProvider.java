/*
 * Declares no methods. getDefault returns an anonymous implementation for the given Resources.
 */
package co.velrevel.client.base.interfaces;

import android.content.res.Resources;

/**
 * Dimensions from the app's resources.
 */
public interface IDimensResourceProvider {

    static IDimensResourceProvider getDefault(Resources resources) {
        return new IDimensResourceProvider() {
        };
    }
}
