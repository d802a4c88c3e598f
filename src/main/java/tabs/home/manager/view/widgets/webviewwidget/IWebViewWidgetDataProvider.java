/*
 * Extends IWidgetDataProvider so a web widget's data can also be built from a map of arguments.
 */
package tabs.home.manager.view.widgets.webviewwidget;

import io.reactivex.Single;

import java.util.Map;

import tabs.home.manager.view.widgets.IWidgetDataProvider;
import tabs.home.manager.view.widgets.WidgetData;

/**
 * Provides a web widget's page; the page can also be built for arguments the screen passes.
 */
public interface IWebViewWidgetDataProvider extends IWidgetDataProvider {

    /**
     * The returned Single emits the built data once or fails with an error.
     */
    Single<WidgetData> provideWithArguments(Map<String, Object> arguments);
}
