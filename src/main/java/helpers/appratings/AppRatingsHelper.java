/*
 * Stores rating switches as booleans and event counts as ints in the app settings, each under
 * AppRatings followed by the given name.
 */
package helpers.appratings;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * Keeps the ratings' switches and counted events in the settings, under "AppRatings" and the
 * option's or kind's name.
 */
public class AppRatingsHelper implements IAppRatingsHelper {

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    AppRatingsHelper(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public boolean isEnabled(String option) {
        // An option that was never set reads as false.
        return legionPrefsManager.getBoolean("AppRatings" + option);
    }

    @Override
    public void setEnabled(String option, boolean enabled) {
        legionPrefsManager.saveBoolean("AppRatings" + option, enabled);
    }

    @Override
    public void countEvent(String kind) {
        // A kind that was never counted reads as 0, so its first count stores 1.
        legionPrefsManager.saveInt("AppRatings" + kind, legionPrefsManager.getInt("AppRatings" + kind) + 1);
    }

    @Override
    public void resetEvents(String kind) {
        // An option and a kind must not share a name, because the key would then hold a boolean
        // and an int.
        legionPrefsManager.saveInt("AppRatings" + kind, 0);
    }
}
