/*
 * Holds the location summary row. WebViewWidgetViewHolder does all the loading and reporting; this
 * class only picks the root, web view, progress bar and title out of the shared web widget
 * binding.
 */
package tabs.home.manager.view.widgets.locationsummary;

import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The location summary widget: its page with its title and progress.
 */
public class LocationSummaryWidgetViewHolder extends WebViewWidgetViewHolder {

    public LocationSummaryWidgetViewHolder(ItemWebViewWidgetBinding binding,
            IContentConsumptionCallback contentConsumptionCallback,
            IFastLogger fastLogger) {
        super(binding.getRoot(), binding.webView, binding.progressBar, binding.widgetTitleView,
                contentConsumptionCallback, fastLogger);
    }
}
