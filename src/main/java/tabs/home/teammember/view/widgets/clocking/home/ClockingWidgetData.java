/*
 * Immutable data for the clocking web-view widget, built by AutoValue through its generated
 * builder. It carries the page HTML, base URL, MIME type, encoding, a one-shot command string and
 * the initial and loaded flags, and every state change makes a new instance through toBuilder.
 */
package tabs.home.teammember.view.widgets.clocking.home;

import base.SingleEvent;

import com.google.auto.value.AutoValue;

import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetData;

@AutoValue
public abstract class ClockingWidgetData extends WebViewWidgetData {

    public static Builder builder() {
        // New builders start as initial and not loaded, so callers only need to set the page
        // fields and the command event.
        return new AutoValue_ClockingWidgetData.Builder().initial(true).loaded(false);
    }

    @Override
    public WidgetType getWidgetType() {
        return WidgetType.Clocking;
    }

    @Override
    public ClockingWidgetData loaded(final boolean isLoaded) {
        return toBuilder().loaded(isLoaded).build();
    }

    public abstract Builder toBuilder();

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

        public abstract Builder initial(boolean initial);

        public abstract Builder loaded(boolean loaded);

        public abstract ClockingWidgetData build();
    }
}
