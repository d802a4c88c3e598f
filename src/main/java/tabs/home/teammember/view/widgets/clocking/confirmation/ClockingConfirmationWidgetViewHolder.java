/*
 * Shows the clocking confirmation page in the pure web view layout, with a progress bar and no
 * title view. The serializer given to the constructor is kept in a field.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation;

import co.velrevel.client.databinding.ItemPureWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

import utils.wrappers.ISerializer;

/**
 * The clocking confirmation page, without a title.
 */
public class ClockingConfirmationWidgetViewHolder extends WebViewWidgetViewHolder {

    private final ISerializer serializer;

    public ClockingConfirmationWidgetViewHolder(ItemPureWebViewWidgetBinding binding,
                                                IContentConsumptionCallback contentConsumptionCallback,
                                                ISerializer serializer,
                                                IFastLogger fastLogger) {
        // Null for the title view, because this layout has no title.
        super(binding.getRoot(), binding.webView, binding.progressBar, null,
                contentConsumptionCallback, fastLogger);
        this.serializer = serializer;
    }
}
