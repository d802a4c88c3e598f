/*
 * Builds the payroll projection widget's data from its page html. The constructor passes every
 * dependency except the string resolver to WebViewWidgetDataProvider. The data carries the type, a
 * localized title and the page settings. It is built as not initial, so WebViewWidgetViewHolder
 * will load it.
 */
package tabs.home.manager.view.widgets.payroll;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetDataProvider;
import tabs.home.manager.view.widgets.webviewwidget.WebWidgetData;

/**
 * The payroll projection widget: the page that projects the location's payroll.
 */
public class PayrollProjectionWidgetDataProvider extends WebViewWidgetDataProvider {

    /**
     * The script call that getAction returns. Keep the parentheses: the value is a whole call, not
     * a bare name.
     */
    public static final String ACTION = "mobilePayrollProjectionRender()";

    /**
     * Kept only to resolve the widget's title.
     */
    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    PayrollProjectionWidgetDataProvider(final IAssetFileReader assetFileReader,
            final ISessionIdProvider sessionIdProvider,
            final IUserIdResolver userIdResolver,
            final IApplicationLocaleProvider applicationLocaleProvider,
            final IBuildTypeManager buildTypeManager,
            final IStringResourcesResolver stringResourcesResolver,
            final IFastLogger fastLogger) {
        // All other dependencies pass through to the base class as they are.
        super(assetFileReader, sessionIdProvider, userIdResolver, applicationLocaleProvider,
                buildTypeManager, fastLogger);
        this.stringResourcesResolver = stringResourcesResolver;
    }

    @Override
    public WidgetData provideWidgetData(final String html) {
        // Clearing initial is required, because bind loads nothing while the data is initial.
        // Relative paths in the html resolve under the bundled js asset folder. loaded stays false
        // from the builder, so the row shows progress until the web view reports the page.
        return WebWidgetData.builder(WidgetType.PayrollProjection)
                .initial(false)
                .title(stringResourcesResolver.getString(R.string.home_manager_payroll_projection))
                .baseUrl("file:///android_asset/js/")
                .html(html)
                .mimeType("text/html; charset=utf-8")
                .encoding("UTF-8")
                .build();
    }

    @Override
    public String getAction() {
        return ACTION;
    }
}
