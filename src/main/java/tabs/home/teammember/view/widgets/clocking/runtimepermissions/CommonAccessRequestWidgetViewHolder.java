/*
 * Connects the plain web view item layout to the shared web view widget holder. The access request
 * page then loads with the same progress and content consumption handling as the other web
 * widgets.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions;

import co.velrevel.client.databinding.ItemPureWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The page that asks for the access a clocking needs (location permission or service).
 */
public class CommonAccessRequestWidgetViewHolder extends WebViewWidgetViewHolder {

    public CommonAccessRequestWidgetViewHolder(ItemPureWebViewWidgetBinding binding,
                                               IContentConsumptionCallback contentConsumptionCallback,
                                               IFastLogger fastLogger) {
        // Only the root, the web view and the progress bar come from the binding. The slot after
        // them gets null, and the callback and logger pass straight through.
        super(binding.getRoot(), binding.webView, binding.progressBar, null,
                contentConsumptionCallback, fastLogger);
    }
}
