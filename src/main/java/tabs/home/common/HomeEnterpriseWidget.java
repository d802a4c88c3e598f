/*
 * Builds the home's enterprise widget. Its placeholder is marked initial, carries the name stored
 * under "enterpriseName" and has no address or logo. The given provider later supplies the full
 * card.
 */
package tabs.home.common;

import helpers.LegionPrefsManager;

import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetType;

/**
 * The enterprise card of the home; until its provider answers it shows the enterprise's name as
 * the settings have it.
 */
public class HomeEnterpriseWidget extends Widget {

    public HomeEnterpriseWidget(IHomeEnterpriseWidgetDataProvider homeEnterpriseWidgetDataProvider,
                                LegionPrefsManager legionPrefsManager) {
        super(WidgetType.HomeEnterpriseData,
                new HomeEnterpriseWidgetData(true, legionPrefsManager.get("enterpriseName"), null, null),
                homeEnterpriseWidgetDataProvider);
    }
}
