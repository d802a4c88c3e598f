/*
 * Builds a non-initial enterprise card from three settings keys.
 */
package tabs.home.common;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;

/**
 * The enterprise card from what sign-in keeps in the settings: the enterprise's name, the address
 * of the user's home location and the enterprise's logo.
 */
public class HomeEnterpriseWidgetDataProvider implements IHomeEnterpriseWidgetDataProvider {

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    HomeEnterpriseWidgetDataProvider(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public Single<WidgetData> provide() {
        // fromCallable defers the reads until subscription, so every provide() or refresh sees the
        // current settings. The keys "enterpriseName", "adress" and "logourl" are used exactly as
        // written and must match the keys the values are stored under.
        return Single.fromCallable(() -> new HomeEnterpriseWidgetData(
                false,
                legionPrefsManager.get("enterpriseName"),
                legionPrefsManager.get("adress"),
                legionPrefsManager.get("logourl")));
    }
}
