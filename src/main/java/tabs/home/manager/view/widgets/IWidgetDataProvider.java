/*
 * Each load is one Single. refresh gets the data shown at the moment so that an implementation can
 * reuse it, while the default ignores it.
 */
package tabs.home.manager.view.widgets;

import io.reactivex.Single;

/**
 * Loads a widget's data. A provider reports its failures inside the data it emits.
 */
public interface IWidgetDataProvider {

    Single<WidgetData> provide();

    /**
     * The widget's data again, given what it shows now; by default it is loaded anew.
     */
    default Single<WidgetData> refresh(WidgetData widgetData) {
        return provide();
    }
}
