/*
 * Wraps the chat copilot data provider as a ChatCopilot widget whose page starts empty. The real
 * HTML comes later from that provider.
 */
package tabs.home.teammember.view.widgets.chatcopilot;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.webviewwidget.IWebViewWidgetDataProvider;

/**
 * The chat copilot web widget shown in the copilot sheet; its page can be built for the
 * arguments the sheet was opened with.
 */
public class ChatCopilotWidget extends Widget {

    private final IWebViewWidgetDataProvider webViewWidgetDataProvider;

    @Inject
    ChatCopilotWidget(final ChatCopilotWidgetDataProvider widgetDataProvider) {
        // Empty base URL and HTML are the placeholder page. Through builder() it is also marked
        // initial and not loaded until the provider's data replaces it.
        super(WidgetType.ChatCopilot, ChatCopilotWidgetData.builder()
                .baseUrl("")
                .html("")
                .mimeType("text/html; charset=utf-8")
                .encoding("UTF-8")
                .build(), widgetDataProvider);
        // Kept a second time, typed as the web view provider, so the override below can return the
        // narrower interface.
        this.webViewWidgetDataProvider = widgetDataProvider;
    }

    @Override
    public IWebViewWidgetDataProvider getWidgetDataProvider() {
        return webViewWidgetDataProvider;
    }
}
