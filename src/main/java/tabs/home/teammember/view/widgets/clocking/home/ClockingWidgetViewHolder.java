/*
 * Shows the clock-in page in the web view widget layout, with a progress bar and a title view.
 */
package tabs.home.teammember.view.widgets.clocking.home;

import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The clocking widget: the clock-in page with its title and progress.
 */
public class ClockingWidgetViewHolder extends WebViewWidgetViewHolder {

    public ClockingWidgetViewHolder(ItemWebViewWidgetBinding binding,
                                    IContentConsumptionCallback contentConsumptionCallback,
                                    IFastLogger fastLogger) {
        // Passes the layout's title view, unlike the pure web view holders, which pass null.
        super(binding.getRoot(), binding.webView, binding.progressBar, binding.widgetTitleView,
                contentConsumptionCallback, fastLogger);
    }
}
