/*
 * Every method has an empty default body, so a screen that overrides none of them still compiles
 * and ignores every call. WebViewWidgetViewHolder calls onContentConsumed from its web view
 * client. It forwards the other calls from the page's script interface, always on the main thread.
 */
package tabs.home.manager.view.widgets.timesheet;

import tabs.home.manager.view.widgets.WidgetType;

/**
 * What the widgets report back to the screen that shows them (a web widget through its page's
 * script interface). Each screen handles the calls that concern it; the others are ignored.
 */
public interface IContentConsumptionCallback {

    /**
     * The widget's content was loaded (or failed to load) into its view.
     */
    default void onContentConsumed(WidgetType widgetType, boolean loaded) {
    }

    /**
     * The clocking page asks the app to confirm a clocking; json describes it.
     */
    default void onNativeConfirmationRequired(String json) {
    }

    default void onNativePermissionRequestDialogDismissRequired() {
    }

    default void onNativeSystemSettingsRequired() {
    }

    default void onWidgetInstantPayLaunchRequested() {
    }

    default void onWidgetOnRedirectFromInstantPayRequested(String redirectInfo) {
    }

    default void onBackToMainRequired() {
    }

    /**
     * Receives the number the page passed, unconverted.
     */
    default void onContentSizeChanged(int size) {
    }

    /**
     * hasError is the flag exactly as the page sent it.
     */
    default void onWidgetDismiss(boolean hasError) {
    }

    default void onOpenChatpilot() {
    }

    /**
     * jsonResult arrives as the raw string the page sent; it is not parsed here.
     */
    default void onChatCopilotRefreshSchedule(String jsonResult) {
    }

    default void onRecordingStart() {
    }

    default void onRecordingStop() {
    }
}
