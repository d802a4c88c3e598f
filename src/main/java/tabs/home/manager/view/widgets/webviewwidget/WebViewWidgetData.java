/*
 * Properties shared by all web widget data. WebViewWidgetViewHolder reads them to set the title,
 * load the html with the given base url, mime type and encoding, and run the command.
 */
package tabs.home.manager.view.widgets.webviewwidget;

import androidx.annotation.Nullable;

import base.SingleEvent;

import tabs.home.manager.view.widgets.WidgetData;

/**
 * Data of a widget that shows a page in a web view: the page, how to load it, a script command to
 * run in it once, and whether the page finished loading.
 */
public abstract class WebViewWidgetData extends WidgetData {

    @Nullable
    public abstract String getTitle();

    public abstract String getBaseUrl();

    public abstract String getHtml();

    public abstract String getMimeType();

    public abstract String getEncoding();

    @Nullable
    public abstract SingleEvent<String> getCommandEvent();

    /**
     * The holder hides the progress bar when this is true, and runs the command only when it is
     * true.
     */
    public abstract boolean isLoaded();

    /**
     * A copy that tells whether the page finished loading.
     */
    public abstract WebViewWidgetData loaded(boolean isLoaded);
}
