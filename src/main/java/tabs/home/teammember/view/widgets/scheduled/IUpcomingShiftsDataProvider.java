/*
 * Narrows IWidgetDataProvider to the upcoming shifts widget. provide is redeclared to return one
 * WidgetData through a Single.
 */
package tabs.home.teammember.view.widgets.scheduled;

import io.reactivex.Single;

import tabs.home.manager.view.widgets.IWidgetDataProvider;
import tabs.home.manager.view.widgets.WidgetData;

/**
 * Loads the upcoming shifts widget: the user's time offs, time off requests and shifts as rows.
 */
public interface IUpcomingShiftsDataProvider extends IWidgetDataProvider {

    @Override
    Single<WidgetData> provide();
}
