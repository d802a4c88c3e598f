/*
 * Assembles a widget page in four steps. createListenersBlock reads the listeners script, and
 * createEnvironmentVariables writes the environment literal. createIntegrationBlock puts both,
 * plus the action, into the integration script, and createHtml puts that script into the page
 * draft. Missing assets or drafts read as empty strings, so a page still builds, only with an
 * empty or absent script.
 */
package co.velrevel.client.news.common;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IUserIdResolver;

import org.json.JSONObject;

/**
 * Builds the pages of the web widgets from the app's assets: the page draft gets a script block
 * that declares the environment (session, user, location, language, backend URL), wires the
 * page's events to the app's "Android" script interface, and runs the widget's action once the
 * page has loaded.
 */
public final class WebAppInterface {

    private static final String LISTENERS_FILE = "js/listeners.js";
    private static final String INTEGRATION_FILE = "js/integration.js";

    /**
     * Each placeholder must appear in the asset text exactly as written here. String.replace swaps
     * every occurrence, and a placeholder that is absent leaves the text unchanged.
     */
    private static final String LISTENERS_PLACEHOLDER = "{listeners}";
    private static final String ENVIRONMENT_PLACEHOLDER = "{environment}";
    private static final String ACTION_PLACEHOLDER = "{action}";
    /**
     * The HTML comment markers are part of the match, so the draft stays valid HTML until the
     * script goes in.
     */
    private static final String SCRIPT_PLACEHOLDER = "<!-- {script} -->";

    private WebAppInterface() {
    }

    /**
     * The script that hands the page's events to the app.
     */
    public static String createListenersBlock(IAssetFileReader assetFileReader) {
        return nonNull(assetFileReader.read(LISTENERS_FILE));
    }

    /**
     * The environment of an embedded widget: it shows the location switches and the profile
     * info.
     */
    public static String createEnvironmentVariables(ISessionIdProvider sessionIdProvider,
                                                    IUserIdResolver userIdResolver,
                                                    IApplicationLocaleProvider applicationLocaleProvider,
                                                    IBuildTypeManager buildTypeManager) {
        return createEnvironmentVariables(sessionIdProvider, userIdResolver, applicationLocaleProvider,
                buildTypeManager, false);
    }

    /**
     * The environment as a script object literal; fullPage tells a page that fills the screen
     * (as the timesheet does) from one embedded in the widget list.
     */
    public static String createEnvironmentVariables(ISessionIdProvider sessionIdProvider,
                                                    IUserIdResolver userIdResolver,
                                                    IApplicationLocaleProvider applicationLocaleProvider,
                                                    IBuildTypeManager buildTypeManager,
                                                    boolean fullPage) {
        // The keys are unquoted, so this is a script object literal, not JSON. Values go through
        // quote, and fullPage prints as true or false.
        return "{ "
                + "needsSwitches: true, "
                + "needsProfileInfo: true, "
                + "fullPage: " + fullPage + ", "
                + "sessionId: " + quote(sessionIdProvider.getSessionId()) + ", "
                + "userId: " + quote(userIdResolver.getUserId()) + ", "
                + "businessId: " + quote(userIdResolver.getEffectiveLocationId()) + ", "
                + "locale: " + quote(applicationLocaleProvider.getApplicationLocale()) + ", "
                + "baseUrl: " + quote(buildTypeManager.getBuildType().getBaseUrl())
                + " }";
    }

    /**
     * The integration script with its listeners, environment and the action run once the page
     * has loaded (none when the action is empty).
     */
    public static String createIntegrationBlock(IAssetFileReader assetFileReader,
                                                String listenersBlock,
                                                String environmentVariablesBlock,
                                                String action) {
        // The replacements run in this order, each on the previous one's output, so placeholder
        // text inside an inserted block, such as {action} inside the listeners, is replaced too.
        // listenersBlock and environmentVariablesBlock must not be null, since String.replace
        // throws on a null replacement; only action is guarded.
        return nonNull(assetFileReader.read(INTEGRATION_FILE))
                .replace(LISTENERS_PLACEHOLDER, listenersBlock)
                .replace(ENVIRONMENT_PLACEHOLDER, environmentVariablesBlock)
                .replace(ACTION_PLACEHOLDER, action == null ? "" : action);
    }

    /**
     * The page draft with the script block put in its place.
     */
    public static String createHtml(String htmlDraft, String scriptBlock) {
        // A draft without the placeholder comes back unchanged, with no script.
        return nonNull(htmlDraft).replace(SCRIPT_PLACEHOLDER, "<script>\n" + scriptBlock + "\n</script>");
    }

    private static String quote(String value) {
        // JSONObject.quote gives a double-quoted, escaped string literal, so abc becomes "abc".
        // Null becomes the bare word null, so the page sees a null value rather than the text
        // null.
        return value == null ? "null" : JSONObject.quote(value);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
