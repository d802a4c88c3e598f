/*
 * Fragment callback for the positive button of a regular message popup.
 */
package co.velrevel.client.base;

import app.LegionApplication;

import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments;
import co.velrevel.client.usecases.IFastLogger;

/** A fragment that answers a regular message popup's positive button, with the app's logger. */
public interface IFragmentViewModelHelper {

    void onPositiveClicked(RegularMessagePopupArguments arguments);

    /**
     * Looks up the logger through the application's static dependency resolver on every call.
     * Nothing is cached.
     */
    default IFastLogger provideFastLogger() {
        return LegionApplication.sGetDependenciesResolver().provideFastLogger();
    }
}
