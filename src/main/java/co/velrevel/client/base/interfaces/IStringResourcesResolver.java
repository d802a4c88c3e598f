/*
 * Offers formatted, plain and plural lookups by resource id. The selected locale defaults to the
 * JVM default. StringResourcesResolver overrides it with the locale of the resources it applied.
 */
package co.velrevel.client.base.interfaces;

import java.util.Locale;

/**
 * Strings of the app's resources in the language the user picked.
 */
public interface IStringResourcesResolver {

    /**
     * Called when another user signs in, whose language may differ.
     */
    void onLoggedInUserChange();

    String getString(int resId, Object... args);

    String getString(int resId);

    String getQuantityString(int id, int quantity, Object... formatArgs);

    default Locale getSelectedLocale() {
        return Locale.getDefault();
    }
}
