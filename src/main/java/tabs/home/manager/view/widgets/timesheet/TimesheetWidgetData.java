/*
 * Immutable AutoValue type holding what a web view needs to show the timesheet widget: page HTML,
 * base URL, MIME type and encoding, plus an optional start-up command and an optional refresh
 * command.
 */
package tabs.home.manager.view.widgets.timesheet;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;

import com.google.auto.value.AutoValue;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetType;

@AutoValue
public abstract class TimesheetWidgetData extends WidgetData {
    /**
     * Presets initial=true and loaded=false. html, baseUrl, mimeType and encoding have no
     * defaults, so the generated build() throws IllegalStateException unless callers set them.
     * refreshCommand and command are nullable and may be left unset.
     */
    public static Builder builder() {
        return new AutoValue_TimesheetWidgetData.Builder()
                .initial(true)
                .loaded(false);
    }

    @Override
    public WidgetType getWidgetType() {
        return WidgetType.Timesheet;
    }

    public abstract String getHtml();

    public abstract String getBaseUrl();

    public abstract String getMimeType();

    public abstract String getEncoding();

    @Nullable
    public abstract SingleEvent<String> getRefreshCommand();

    @Nullable
    public abstract String getCommand();

    public abstract Builder toBuilder();

    public abstract boolean isLoaded();

    @Override
    public SingleEvent<LegionError> getLegionErrorSingleEvent() {
        // Always null: this widget data carries no error event.
        return null;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder html(String value);

        public abstract Builder refreshCommand(SingleEvent<String> value);

        public abstract Builder baseUrl(String value);

        public abstract Builder mimeType(String value);

        public abstract Builder encoding(String value);

        public abstract Builder initial(boolean value);

        public abstract Builder loaded(boolean loaded);

        public abstract Builder command(String value);

        public abstract TimesheetWidgetData build();
    }
}
