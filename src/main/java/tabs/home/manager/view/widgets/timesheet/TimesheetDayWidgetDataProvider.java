/*
 * Builds the HTML page and a start-up JavaScript command for a timesheet day widget, and adds a
 * reload command on refresh. provideWithArguments builds listener, environment-variable and
 * integration script blocks through WebAppInterface and inserts them into the
 * mobile-timesheet.html asset. It then fills the year, day and week from the arguments into a
 * render call. refresh copies existing TimesheetWidgetData and sets only its refresh command. Both
 * return deferred Singles, so nothing is read or built until subscription.
 */
package tabs.home.manager.view.widgets.timesheet;

import base.SingleEvent;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.news.common.WebAppInterface;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.timesheet.day.TimesheetDayFragmentArguments;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;

public class TimesheetDayWidgetDataProvider implements ITimesheetDayWidgetDataProvider {
    protected final IFastLogger fastLogger;
    protected final ISchedulersProvider schedulersProvider;
    private final IAssetFileReader assetFileReader;
    private final ISessionIdProvider sessionIdProvider;
    private final IUserIdResolver userIdResolver;
    private final IApplicationLocaleProvider applicationLocaleProvider;
    private final IBuildTypeManager buildTypeManager;

    private static final String YEAR_PLACEHOLDER = "{year}";
    private static final String DAY_PLACEHOLDER = "{day}";
    private static final String WEEK_PLACEHOLDER = "{week}";
    private static final String ACTION = "";
    private static final String ACTION_CALL_RELOAD = "mobileTimesheetDayReload()";
    /**
     * Template for the JavaScript render call; provideWithArguments replaces the three
     * placeholders with numbers.
     */
    private static final String ACTION_RENDER_DAY = "mobileTimesheetDayRender("
            + YEAR_PLACEHOLDER + ", " + DAY_PLACEHOLDER + ", " + WEEK_PLACEHOLDER + ")";

    @Inject
    TimesheetDayWidgetDataProvider(IFastLogger fastLogger,
                                   ISchedulersProvider provider,
                                   IAssetFileReader assetFileReader,
                                   ISessionIdProvider sessionIdProvider,
                                   IUserIdResolver userIdResolver,
                                   IApplicationLocaleProvider applicationLocaleProvider,
                                   IBuildTypeManager buildTypeManager) {
        this.schedulersProvider = provider;
        this.assetFileReader = assetFileReader;
        this.sessionIdProvider = sessionIdProvider;
        this.userIdResolver = userIdResolver;
        this.applicationLocaleProvider = applicationLocaleProvider;
        this.buildTypeManager = buildTypeManager;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<WidgetData> provide() {
        throw new RuntimeException("STUB");
    }

    @Override
    public Single<WidgetData> provideWithArguments(Map<String, Object> arguments) {
        // Deferred so that asset reads and string building happen again on each subscription, and
        // any exception thrown while building reaches the subscriber as an error signal instead of
        // escaping this method.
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
            // Arguments are resolved as [year, day, week]
            int[] yearDayWeek = TimesheetDayFragmentArguments.from(arguments);
            // Uses literal String.replace for each distinct placeholder, so the order of
            // replacement does not matter. For example, arguments resolving to [10, 20, 30] give
            // "javascript:mobileTimesheetDayRender(10, 20, 30)". An array with fewer than three
            // entries throws ArrayIndexOutOfBoundsException, which defer turns into an error
            // signal.
            String command = "javascript:" + ACTION_RENDER_DAY
                    .replace(YEAR_PLACEHOLDER, Integer.toString(yearDayWeek[0]))
                    .replace(DAY_PLACEHOLDER, Integer.toString(yearDayWeek[1]))
                    .replace(WEEK_PLACEHOLDER, Integer.toString(yearDayWeek[2]));
            fastLogger.log("provide: command\n" + command);
            // Sets initial to false, overriding the builder default of true. loaded keeps its
            // default of false, and refreshCommand stays null until refresh sets it.
            return Single.just(TimesheetWidgetData.builder()
                    .initial(false)
                    .baseUrl("file:///android_asset/js/")
                    .html(html)
                    .mimeType("text/html; charset=utf-8")
                    .encoding("UTF-8")
                    .command(command)
                    .build());
        });
    }

    @Override
    public Single<WidgetData> refresh(WidgetData data) {
        return Single.defer(() -> {
            // toBuilder keeps html, command and every other field, so the result differs from the
            // input only by the added reload call.
            if (data instanceof TimesheetWidgetData) {
                return Single.just(((TimesheetWidgetData)data).toBuilder().refreshCommand(SingleEvent.unit("javascript:" + ACTION_CALL_RELOAD)).build());
            } else {
                // Any other WidgetData is logged and passed back unchanged instead of failing the
                // Single.
                fastLogger.log("refresh: Illegal arguments: " + data + ", TimesheetWidgetData expected.");
                return Single.just(data);
            }
        });
    }
}
