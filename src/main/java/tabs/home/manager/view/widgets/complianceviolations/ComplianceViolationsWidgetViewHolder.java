/*
 * Gives the shared web widget holder the views of ItemWebViewWidgetBinding (root, web view,
 * progress bar and title view) and passes the content callback and logger on unchanged. It adds no
 * behaviour of its own.
 */
package tabs.home.manager.view.widgets.complianceviolations;

import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The compliance violations widget: its page with its title and progress.
 */
public class ComplianceViolationsWidgetViewHolder extends WebViewWidgetViewHolder {

    public ComplianceViolationsWidgetViewHolder(ItemWebViewWidgetBinding binding,
            IContentConsumptionCallback contentConsumptionCallback,
            IFastLogger fastLogger) {
        super(binding.getRoot(), binding.webView, binding.progressBar, binding.widgetTitleView,
                contentConsumptionCallback, fastLogger);
    }
}
