package tabs.home.common;

import tabs.home.manager.view.widgets.IWidgetDataProvider;

/**
 * Provides the enterprise card of the home.
 */
public interface IHomeEnterpriseWidgetDataProvider extends IWidgetDataProvider {
}
