/*
 * An immutable AutoValue model of the copilot web page: base URL, HTML, MIME type, encoding, an
 * optional title, and a one-shot script command. It also carries two flags, initial and loaded.
 * Changes never mutate an instance; loaded and any builder use go through toBuilder, which copies
 * every field into a new instance. getWidgetType always answers ChatCopilot, so the adapter can
 * route this data to the copilot view holder.
 */
package tabs.home.teammember.view.widgets.chatcopilot;

import base.SingleEvent;

import com.google.auto.value.AutoValue;

import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetData;

/**
 * The chat copilot page and the script command to run in it next.
 */
@AutoValue
public abstract class ChatCopilotWidgetData extends WebViewWidgetData {

    /**
     * A fresh builder starts as initial and not loaded; the provider clears initial once real HTML
     * is set.
     */
    public static Builder builder() {
        return new AutoValue_ChatCopilotWidgetData.Builder().initial(true).loaded(false);
    }

    @Override
    public WidgetType getWidgetType() {
        return WidgetType.ChatCopilot;
    }

    /**
     * Returns a copy with only the loaded flag changed; the receiver stays as it was. For example,
     * x.loaded(true) leaves x.loaded false.
     */
    @Override
    public ChatCopilotWidgetData loaded(final boolean isLoaded) {
        return toBuilder().loaded(isLoaded).build();
    }

    public abstract Builder toBuilder();

    /**
     * Redeclared abstract so AutoValue generates it as a property set through commandEvent on the
     * builder.
     */
    @Override
    public abstract SingleEvent<String> getCommandEvent();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder title(String title);

        public abstract Builder baseUrl(String baseUrl);

        public abstract Builder html(String html);

        public abstract Builder mimeType(String mimeType);

        public abstract Builder encoding(String encoding);

        public abstract Builder commandEvent(SingleEvent<String> commandEvent);

        /**
         * Set to true by builder() and to false by the provider once real HTML exists; build()
         * needs it set.
         */
        public abstract Builder initial(boolean initial);

        public abstract Builder loaded(boolean loaded);

        public abstract ChatCopilotWidgetData build();
    }
}
