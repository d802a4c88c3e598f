/*
 * Shows the instant pay balance page in the titled web view widget layout, with a progress bar.
 */
package tabs.home.teammember.view.widgets.clocking.home;

import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The instant pay balance widget: the balance page with its title and progress.
 */
public class InstantPayBalanceWidgetViewHolder extends WebViewWidgetViewHolder {

    public InstantPayBalanceWidgetViewHolder(ItemWebViewWidgetBinding binding,
                                             IContentConsumptionCallback contentConsumptionCallback,
                                             IFastLogger fastLogger) {
        // Same titled layout and wiring as the clocking widget; only the holder type differs, so
        // the adapter can tell them apart.
        super(binding.getRoot(), binding.webView, binding.progressBar, binding.widgetTitleView,
                contentConsumptionCallback, fastLogger);
    }
}
