/*
 * Shared base for widgets shown in a web view. provide and provideWithArguments run the same
 * pipeline: a listeners block, environment variables, an integration script carrying an action,
 * then the HTML asset. Both hand the finished HTML to the subclass's provideWidgetData. Subclasses
 * must supply getAction and provideWidgetData, and may override the HTML asset path, the
 * argument-aware action and both environment-variable methods. Both entry points return deferred
 * Singles, so work and errors happen at subscription.
 */
package tabs.home.manager.view.widgets.webviewwidget;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.news.common.WebAppInterface;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import java.util.Map;

import tabs.home.manager.view.widgets.WidgetData;

public abstract class WebViewWidgetDataProvider implements IWebViewWidgetDataProvider {
    protected final IFastLogger fastLogger;
    protected final ISessionIdProvider sessionIdProvider;
    protected final IUserIdResolver userIdResolver;
    protected final IApplicationLocaleProvider applicationLocaleProvider;
    protected final IBuildTypeManager buildTypeManager;
    private final IAssetFileReader assetFileReader;

    protected WebViewWidgetDataProvider(IAssetFileReader assetFileReader,
                                        ISessionIdProvider sessionIdProvider,
                                        IUserIdResolver userIdResolver,
                                        IApplicationLocaleProvider applicationLocaleProvider,
                                        IBuildTypeManager buildTypeManager,
                                        IFastLogger fastLogger) {
        this.assetFileReader = assetFileReader;
        this.sessionIdProvider = sessionIdProvider;
        this.userIdResolver = userIdResolver;
        this.applicationLocaleProvider = applicationLocaleProvider;
        this.buildTypeManager = buildTypeManager;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<WidgetData> provide() {
        return Single.defer(() -> {
            fastLogger.log(this, "provide...");
            String listenersBlock =
                    WebAppInterface.createListenersBlock(assetFileReader);
            // Goes through the overridable method, so a subclass can change the variables for the
            // no-argument path as well.
            String envVariablesBlock = createEnvironmentVariables();
            String scriptBlock =
                    WebAppInterface.createIntegrationBlock(assetFileReader,
                            listenersBlock,
                            envVariablesBlock,
                            getAction());
            String html =
                    WebAppInterface.createHtml(assetFileReader.read(getWidgetHtmlDraft()), scriptBlock);
            return Single.just(provideWidgetData(html));
        });
    }

    /**
     * Calls the four-argument WebAppInterface overload, unlike the timesheet providers, which pass
     * an extra true flag.
     */
    public String createEnvironmentVariables() {
        return
                WebAppInterface.createEnvironmentVariables(
                        sessionIdProvider, userIdResolver, applicationLocaleProvider, buildTypeManager);
    }

    // Arguments are ignored by default; subclasses may override to use them.
    public String createEnvironmentVariables(Map<String, Object> arguments) {
        return
                WebAppInterface.createEnvironmentVariables(
                        sessionIdProvider, userIdResolver, applicationLocaleProvider, buildTypeManager);
    }

    @Override
    public Single<WidgetData> provideWithArguments(Map<String, Object> arguments) {
        return Single.defer(() -> {
            fastLogger.log(this, "provideWithArguments: " + arguments);
            String listenersBlock = WebAppInterface.createListenersBlock(assetFileReader);
            // The arguments reach only the environment variables and the action; the listeners
            // block and HTML asset are the same as in provide.
            String envVariablesBlock = createEnvironmentVariables(arguments);
            String scriptBlock =
                    WebAppInterface.createIntegrationBlock(assetFileReader, listenersBlock, envVariablesBlock, getActionWithArguments(arguments));
            String html =
                    WebAppInterface.createHtml(assetFileReader.read(getWidgetHtmlDraft()), scriptBlock);
            return Single.just(provideWidgetData(html));
        });
    }

    /**
     * Receives the fully built HTML and decides the concrete WidgetData type and its remaining
     * fields.
     */
    abstract public WidgetData provideWidgetData(String html);

    /**
     * Default asset path handed to the asset reader; override it to load a different page
     * skeleton.
     */
    protected String getWidgetHtmlDraft() {
        return "js/widget.html";
    }


    /**
     * By default it ignores the arguments, so provideWithArguments sends the same action as
     * provide unless a subclass overrides it.
     */
    public String getActionWithArguments(Map<String, Object> arguments) {
        return getAction();
    }

    /**
     * Action placed in the integration block by both provide paths, unless getActionWithArguments
     * is overridden.
     */
    abstract public String getAction();
}
