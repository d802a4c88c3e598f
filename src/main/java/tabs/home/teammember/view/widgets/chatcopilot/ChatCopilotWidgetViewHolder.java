/*
 * Shows the copilot page in the match-parent web view layout, with its progress bar and no title.
 */
package tabs.home.teammember.view.widgets.chatcopilot;

import co.velrevel.client.databinding.ItemPureWebViewWidgetMatchParentBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetViewHolder;

/**
 * The chat copilot page, filling its container.
 */
public class ChatCopilotWidgetViewHolder extends WebViewWidgetViewHolder {

    public ChatCopilotWidgetViewHolder(ItemPureWebViewWidgetMatchParentBinding binding,
                                       IContentConsumptionCallback contentConsumptionCallback,
                                       IFastLogger fastLogger) {
        // Null for the title view, because this layout has none.
        super(binding.getRoot(), binding.webView, binding.progressBar, null,
                contentConsumptionCallback, fastLogger);
    }
}
