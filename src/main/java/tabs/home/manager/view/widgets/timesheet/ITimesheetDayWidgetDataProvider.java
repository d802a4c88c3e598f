package tabs.home.manager.view.widgets.timesheet;

import tabs.home.manager.view.widgets.webviewwidget.IWebViewWidgetDataProvider;

/**
 * Loads the timesheet page of one day, the day given by the screen's arguments.
 */
public interface ITimesheetDayWidgetDataProvider extends IWebViewWidgetDataProvider {
}
