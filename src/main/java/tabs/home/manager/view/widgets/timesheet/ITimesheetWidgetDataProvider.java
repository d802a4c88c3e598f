package tabs.home.manager.view.widgets.timesheet;

import tabs.home.manager.view.widgets.IWidgetDataProvider;

/**
 * Loads the week timesheet page.
 */
public interface ITimesheetWidgetDataProvider extends IWidgetDataProvider {
}
