/*
 * Builds the HTML for the timesheet widget and attaches a reload command on refresh. provide
 * builds the listeners block and environment variables through WebAppInterface and wraps them with
 * the render action into an integration block. It inserts that block into the
 * mobile-timesheet.html asset and packs the result into TimesheetWidgetData without a start-up
 * command. refresh copies existing TimesheetWidgetData and sets only its refresh command.
 */
package tabs.home.manager.view.widgets.timesheet;

import base.SingleEvent;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.news.common.WebAppInterface;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;

public class TimesheetWidgetDataProvider implements ITimesheetWidgetDataProvider {
    public static final String ACTION_CALL_RELOAD = "mobileTimesheetReload()";
    /**
     * Passed into the integration block inside the page; the day provider instead leaves its own
     * action aside and sends its render call as a separate command.
     */
    public static final String ACTION = "mobileTimesheetRender()";
    protected final IFastLogger fastLogger;
    private final IAssetFileReader assetFileReader;
    private final ISessionIdProvider sessionIdProvider;
    private final IUserIdResolver userIdResolver;
    private final IApplicationLocaleProvider applicationLocaleProvider;
    private final IBuildTypeManager buildTypeManager;

    @Inject
    TimesheetWidgetDataProvider(IFastLogger fastLogger,
                                IAssetFileReader assetFileReader,
                                ISessionIdProvider sessionIdProvider,
                                IUserIdResolver userIdResolver,
                                IApplicationLocaleProvider applicationLocaleProvider,
                                IBuildTypeManager buildTypeManager) {
        this.assetFileReader = assetFileReader;
        this.sessionIdProvider = sessionIdProvider;
        this.userIdResolver = userIdResolver;
        this.applicationLocaleProvider = applicationLocaleProvider;
        this.buildTypeManager = buildTypeManager;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<WidgetData> provide() {
        // Deferred, so the asset is read again on each subscription and exceptions thrown while
        // building become error signals.
        return Single.defer(() -> {
            String listenersBlock =
                    WebAppInterface.createListenersBlock(assetFileReader);
            String envVariablesBlock =
                    WebAppInterface.createEnvironmentVariables(
                            sessionIdProvider, userIdResolver, applicationLocaleProvider, buildTypeManager, true);
            String scriptBlock =
                    WebAppInterface.createIntegrationBlock(assetFileReader,
                            listenersBlock, envVariablesBlock, ACTION);
            String html = WebAppInterface.createHtml(
                    assetFileReader.read("js/mobile-timesheet.html"), scriptBlock);
            // command is left null here because the render action already travels in the script
            // block. initial is switched to false, while loaded keeps the builder default of
            // false.
            return Single.just(TimesheetWidgetData.builder()
                    .initial(false)
                    .baseUrl("file:///android_asset/js/")
                    .html(html)
                    .mimeType("text/html; charset=utf-8")
                    .encoding("UTF-8")
                    .build());
        });
    }

    @Override
    public Single<WidgetData> refresh(WidgetData widgetData) {
        return Single.defer(() -> {
            if (widgetData instanceof TimesheetWidgetData) {
                // For example, the result's refreshCommand wraps
                // "javascript:mobileTimesheetReload()", and html and the other fields are copied
                // from the input.
                return Single.just(((TimesheetWidgetData) widgetData).toBuilder().refreshCommand(SingleEvent.unit("javascript:" + ACTION_CALL_RELOAD)).build());
            } else {
                // A non-timesheet widget is only logged and returned unchanged, so the Single
                // still succeeds.
                fastLogger.log("refresh: Illegal arguments: " + widgetData + ", TimesheetWidgetData expected.");
                return Single.just(widgetData);
            }
        });
    }
}
