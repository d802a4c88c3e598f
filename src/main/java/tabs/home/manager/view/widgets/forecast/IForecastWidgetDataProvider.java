package tabs.home.manager.view.widgets.forecast;

import tabs.home.manager.view.widgets.IWidgetDataProvider;

/**
 * Loads the forecast widget: the day's demand prediction with its guidance and scheduled hours.
 */
public interface IForecastWidgetDataProvider extends IWidgetDataProvider {
}
