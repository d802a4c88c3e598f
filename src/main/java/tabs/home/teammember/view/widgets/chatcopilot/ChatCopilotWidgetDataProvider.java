/*
 * Supplies the chat copilot page to the web view widget machinery. provideWidgetData wraps the
 * loaded HTML as non-initial ChatCopilotWidgetData served from the app's js asset folder. The
 * environment handed to the page comes from WebAppInterface. When the sheet has arguments, a
 * customArguments object is spliced into that environment. getAction names the script call that
 * renders the page.
 */
package tabs.home.teammember.view.widgets.chatcopilot;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.news.common.WebAppInterface;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import java.util.Map;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetDataProvider;

/**
 * The chat copilot page, filling its sheet; with arguments (a shift edit) they go into the page's
 * environment as customArguments.
 */
public class ChatCopilotWidgetDataProvider extends WebViewWidgetDataProvider {

    /**
     * The script the web view runs to render the copilot, returned by getAction.
     */
    public static final String ACTION = "mobileChatCopilotRender()";

    @Inject
    ChatCopilotWidgetDataProvider(
            final IAssetFileReader assetFileReader,
            final ISessionIdProvider sessionIdProvider,
            final IUserIdResolver userIdResolver,
            final IApplicationLocaleProvider applicationLocaleProvider,
            final IBuildTypeManager buildTypeManager,
            final IFastLogger fastLogger) {
        super(assetFileReader, sessionIdProvider, userIdResolver, applicationLocaleProvider,
                buildTypeManager, fastLogger);
    }

    @Override
    public WidgetData provideWidgetData(final String htmlContent) {
        // Marks the data as no longer initial. The asset base URL lets the HTML's relative script
        // paths resolve inside the app's js folder.
        return ChatCopilotWidgetData.builder()
                .initial(false)
                .baseUrl("file:///android_asset/js/")
                .html(htmlContent)
                .mimeType("text/html; charset=utf-8")
                .encoding("UTF-8")
                .build();
    }

    @Override
    public String createEnvironmentVariables() {
        // Builds from the session, user, locale and build type providers held by the base class.
        return WebAppInterface.createEnvironmentVariables(
                sessionIdProvider, userIdResolver, applicationLocaleProvider, buildTypeManager, true);
    }

    /**
     * The environment object with a customArguments object of the given keys and values added.
     */
    @Override
    public String createEnvironmentVariables(final Map<String, Object> arguments) {
        final StringBuilder customArguments = new StringBuilder("{ ");
        boolean first = true;
        // Joins entries with ", ", so a two-entry map such as shiftId s1 and businessId b2 gives {
        // "shiftId": "s1", "businessId": "b2" }. An empty map gives "{  }". Entry order is the
        // map's iteration order.
        for (final Map.Entry<String, Object> entry : arguments.entrySet()) {
            if (!first) {
                customArguments.append(", ");
            }
            first = false;
            // Keys and values go through quote. A null value is written as a bare null, and any
            // other value uses its String.valueOf form.
            customArguments.append(quote(entry.getKey())).append(": ")
                    .append(quote(entry.getValue() == null ? null : String.valueOf(entry.getValue())));
        }
        customArguments.append(" }");
        final String environment = createEnvironmentVariables();
        // Cuts the environment just before its last closing brace and appends the new field there.
        // "{ a: 1 }" with shiftId s1 becomes "{ a: 1 , customArguments: { "shiftId": "s1" } }".
        // The environment must contain a closing brace, and anything after the last one is
        // dropped.
        return environment.substring(0, environment.lastIndexOf('}'))
                + ", customArguments: " + customArguments + " }";
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again: a"b becomes "a\"b" and not "a\\"b". Only backslashes and double quotes
     * are escaped.
     */
    private static String quote(final String value) {
        if (value == null) {
            return "null";
        }
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
