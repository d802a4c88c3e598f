/*
 * Supplies the widget data for the clocking access request page on top of the shared web view
 * widget provider. The constructor only hands its collaborators to that base. provideWidgetData
 * wraps the HTML it is given into finished widget data, and getAction gives the script call string
 * the page is tied to.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetDataProvider;

/**
 * The page that asks for the access a clocking needs.
 */
public class CommonAccessRequestWidgetDataProvider extends WebViewWidgetDataProvider {

    /**
     * Exposed as a public constant so other code can compare against the same script call that
     * getAction returns.
     */
    public static final String ACTION = "mobileCommonAccessRequestRender()";

    @Inject
    CommonAccessRequestWidgetDataProvider(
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
        // initial is false, so this data stands for loaded content rather than a placeholder. The
        // base URL points into the app's bundled js assets so that relative references in the HTML
        // resolve there. The mime type's charset and the encoding both say UTF-8.
        return CommonAccessRequestWidgetData.builder()
                .initial(false)
                .baseUrl("file:///android_asset/js/")
                .html(htmlContent)
                .mimeType("text/html; charset=utf-8")
                .encoding("UTF-8")
                .build();
    }

    @Override
    public String getAction() {
        return ACTION;
    }
}
