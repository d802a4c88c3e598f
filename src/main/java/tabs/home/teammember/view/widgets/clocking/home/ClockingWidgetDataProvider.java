/*
 * Supplies the clocking widget's web-view content on top of the shared web-view provider. It wraps
 * the HTML it is given into a ClockingWidgetData, turns off two flags in the inherited environment
 * script, and names the script call that renders the clock-in status. On refresh it asks an
 * already loaded page to reload by attaching a one-shot command event.
 */
package tabs.home.teammember.view.widgets.clocking.home;

import base.SingleEvent;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetDataProvider;

public class ClockingWidgetDataProvider extends WebViewWidgetDataProvider {

    /**
     * Returned by getAction as the page's render call.
     */
    public static final String ACTION = "mobileClockInStatusRender()";

    private static final String ACTION_RELOAD = "mobileClockInStatusReload()";

    @Inject
    ClockingWidgetDataProvider(
            final IAssetFileReader assetFileReader,
            final ISessionIdProvider sessionIdProvider,
            final IUserIdResolver userIdResolver,
            final IApplicationLocaleProvider appPrefsManager,
            final IBuildTypeManager buildTypeManager,
            final IFastLogger fastLogger) {
        super(
                assetFileReader,
                sessionIdProvider,
                userIdResolver,
                appPrefsManager,
                buildTypeManager,
                fastLogger);
    }

    @Override
    public WidgetData provideWidgetData(final String htmlContent) {
        return ClockingWidgetData.builder()
                .initial(false)
                .baseUrl("file:///android_asset/js/")
                .html(htmlContent)
                .mimeType("text/html; charset=utf-8")
                .encoding("UTF-8")
                .build();
    }

    @Override
    public String createEnvironmentVariables() {
        // Works by exact text match: "needsSwitches: true, " becomes "needsSwitches: false, ". If
        // the inherited text writes an entry differently, for example without the trailing comma
        // and space, that entry is left as it was.
        return super.createEnvironmentVariables()
                .replace("needsSwitches: true, ", "needsSwitches: false, ")
                .replace("needsProfileInfo: true, ", "needsProfileInfo: false, ");
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public Single<WidgetData> refresh(final WidgetData widgetData) {
        // defer postpones the cast and the loaded check until subscription, so data of the wrong
        // type is reported as a ClassCastException error on the returned Single rather than thrown
        // by this call.
        return Single.defer(() -> {
            final ClockingWidgetData currentWidgetData = (ClockingWidgetData) widgetData;
            // A page that has not loaded cannot run the reload call, so the data comes back
            // unchanged with no command attached.
            if (!currentWidgetData.isLoaded()) {
                fastLogger.log("refresh: WIDGET IS IN WRONG STATE, NOT LOADED. SKIPPING.");
                return Single.just(currentWidgetData);
            }
            return Single.just(currentWidgetData
                    .toBuilder()
                    .commandEvent(SingleEvent.unit(ACTION_RELOAD))
                    .build());
        });
    }
}
