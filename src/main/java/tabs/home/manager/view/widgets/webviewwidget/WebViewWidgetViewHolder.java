/*
 * Shows a widget's page in a web view and relays what the page reports. bind stores the data, sets
 * the title and progress, loads the html only when it differs from the last html loaded, and runs
 * the command once the data says the page has loaded. The web view client calls onContentConsumed
 * when the page finishes or its main frame fails. That hides the progress, runs a command still
 * waiting, and tells the screen. Calls made by the page go through ScriptInterface and are posted
 * to the main thread.
 */
package tabs.home.manager.view.widgets.webviewwidget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.ui.views.CustomWebView;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetViewHolder;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;

/**
 * A widget row that shows its page in a web view. The page is loaded when its html changes, the
 * progress shows until it has loaded, a command of the data is run in the page once, and the
 * page talks back to the screen through the "Android" script interface.
 */
public abstract class WebViewWidgetViewHolder extends WidgetViewHolder {

    /**
     * The global name under which the page sees ScriptInterface, so page scripts call, for
     * example, Android.onWidgetDismiss(true). Changing it breaks every page that uses it.
     */
    static final String SCRIPT_INTERFACE_NAME = "Android";

    /**
     * Protected so subclasses can use the view; the constructor configures its settings, client
     * and script interface.
     */
    protected final CustomWebView webView;
    /**
     * Null when the row layout has no progress bar; every use checks for null first.
     */
    @Nullable
    private final ProgressBar progressBar;
    /**
     * Null when the layout has no title view; bind then skips the title.
     */
    @Nullable
    private final TextView titleView;
    protected final IContentConsumptionCallback contentConsumptionCallback;
    protected final IFastLogger fastLogger;

    /**
     * The data last bound. onContentConsumed reads it for the widget type and any command still
     * waiting, and does nothing while it is null.
     */
    @Nullable
    private WebViewWidgetData widgetData;
    /**
     * The html this holder last gave the web view. Rebinding equal html, as when only the loaded
     * flag changes, does not reload the page. It is never reset, so one holder never loads the
     * same html twice.
     */
    @Nullable
    private String loadedHtml;

    /**
     * Script and DOM storage are switched on before any page loads, because the pages run script
     * and call back through the interface.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected WebViewWidgetViewHolder(@NonNull View itemView,
                                      CustomWebView webView,
                                      @Nullable ProgressBar progressBar,
                                      @Nullable TextView titleView,
                                      IContentConsumptionCallback contentConsumptionCallback,
                                      IFastLogger fastLogger) {
        super(itemView);
        this.webView = webView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.contentConsumptionCallback = contentConsumptionCallback;
        this.fastLogger = fastLogger.with(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new ScriptInterface(), SCRIPT_INTERFACE_NAME);
        // A finished page counts as loaded. Only a main-frame error counts as a failure, so a
        // broken image or subresource does not report the widget as failed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onContentConsumed(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    onContentConsumed(false);
                }
            }
        });
    }

    @Override
    public void bind(final WidgetData data) {
        // Throws ClassCastException if the row is bound with data that isn't web view data.
        final WebViewWidgetData webViewWidgetData = (WebViewWidgetData) data;
        // Stored first, so a page that finishes later reports against the latest data.
        widgetData = webViewWidgetData;

        if (titleView != null) {
            final String title = webViewWidgetData.getTitle();
            titleView.setText(title);
            // A null or empty title hides the view instead of leaving a blank line.
            titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (progressBar != null) {
            // Shown until the data says loaded. onContentConsumed also hides it directly when the
            // page reports.
            progressBar.setVisibility(webViewWidgetData.isLoaded() ? View.GONE : View.VISIBLE);
        }

        final String html = webViewWidgetData.getHtml();
        // Placeholders and null html load nothing. Example: binding html A loads A; binding A
        // again with loaded true loads nothing; binding B then loads B.
        if (!webViewWidgetData.isInitial() && html != null && !html.equals(loadedHtml)) {
            fastLogger.log("bind: loading the page of " + webViewWidgetData.getWidgetType());
            // Recorded before the call, so a rebind while the page is still loading does not start
            // it again.
            loadedHtml = html;
            // No history url is given.
            webView.loadDataWithBaseURL(webViewWidgetData.getBaseUrl(), html,
                    webViewWidgetData.getMimeType(), webViewWidgetData.getEncoding(), null);
        }

        // The event is read only when the data says loaded. Before that it is left alone, so
        // onContentConsumed can read it when the page finishes.
        final String command = webViewWidgetData.getCommandEvent() == null || !webViewWidgetData.isLoaded()
                ? null
                : webViewWidgetData.getCommandEvent().getValue();
        // The loaded test repeats the one above. evaluateJavascript gets no result callback, so
        // the command's return value is discarded.
        if (command != null && webViewWidgetData.isLoaded()) {
            fastLogger.log("bind: running " + command);
            webView.evaluateJavascript(command, null);
        }
    }

    /**
     * Runs on the main thread from the web view client. Both outcomes hide the progress bar; only
     * a successful load runs the command.
     */
    private void onContentConsumed(final boolean loaded) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (widgetData != null) {
            // A command bound before the page finished loading runs now.
            final String command = loaded && widgetData.getCommandEvent() != null
                    ? widgetData.getCommandEvent().getValue()
                    : null;
            if (command != null) {
                fastLogger.log("onContentConsumed: running " + command);
                webView.evaluateJavascript(command, null);
            }
            // The screen is told even on failure, with loaded false and the type of the data last
            // bound.
            contentConsumptionCallback.onContentConsumed(widgetData.getWidgetType(), loaded);
        }
    }

    /**
     * What the page may call; each call is handed to the screen on the main thread.
     */
    private final class ScriptInterface {

        /**
         * Bound to the main looper because the page calls the methods below on a web view
         * background thread. Posting makes every screen callback run on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void onNativeConfirmationRequired(final String json) {
            handler.post(() -> contentConsumptionCallback.onNativeConfirmationRequired(json));
        }

        @JavascriptInterface
        public void onNativePermissionRequestDialogDismissRequired() {
            handler.post(contentConsumptionCallback::onNativePermissionRequestDialogDismissRequired);
        }

        @JavascriptInterface
        public void onNativeSystemSettingsRequired() {
            handler.post(contentConsumptionCallback::onNativeSystemSettingsRequired);
        }

        @JavascriptInterface
        public void onWidgetInstantPayLaunchRequested() {
            handler.post(contentConsumptionCallback::onWidgetInstantPayLaunchRequested);
        }

        @JavascriptInterface
        public void onWidgetOnRedirectFromInstantPayRequested(final String redirectInfo) {
            handler.post(() -> contentConsumptionCallback.onWidgetOnRedirectFromInstantPayRequested(redirectInfo));
        }

        @JavascriptInterface
        public void onBackToMainRequired() {
            handler.post(contentConsumptionCallback::onBackToMainRequired);
        }

        @JavascriptInterface
        public void onContentSizeChanged(final int size) {
            // The number is passed on exactly as the page gave it.
            handler.post(() -> contentConsumptionCallback.onContentSizeChanged(size));
        }

        @JavascriptInterface
        public void onWidgetDismiss(final boolean hasError) {
            handler.post(() -> contentConsumptionCallback.onWidgetDismiss(hasError));
        }

        @JavascriptInterface
        public void onOpenChatpilot() {
            handler.post(contentConsumptionCallback::onOpenChatpilot);
        }

        @JavascriptInterface
        public void onChatCopilotRefreshSchedule(final String jsonResult) {
            handler.post(() -> contentConsumptionCallback.onChatCopilotRefreshSchedule(jsonResult));
        }

        @JavascriptInterface
        public void onRecordingStart() {
            handler.post(contentConsumptionCallback::onRecordingStart);
        }

        @JavascriptInterface
        public void onRecordingStop() {
            handler.post(contentConsumptionCallback::onRecordingStop);
        }
    }
}
