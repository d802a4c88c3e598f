/*
 * Holds the payroll projection row. It hands the root, web view, progress bar and title from the
 * shared web widget binding to WebViewWidgetViewHolder, which loads the page and relays its calls.
 */
package tabs.home.manager.view.widgets.payroll;

import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The payroll projection widget: its page with its title and progress.
 */
public class PayrollProjectionWidgetViewHolder extends WebViewWidgetViewHolder {

    public PayrollProjectionWidgetViewHolder(ItemWebViewWidgetBinding binding,
            IContentConsumptionCallback contentConsumptionCallback,
            IFastLogger fastLogger) {
        super(binding.getRoot(), binding.webView, binding.progressBar, binding.widgetTitleView,
                contentConsumptionCallback, fastLogger);
    }
}
