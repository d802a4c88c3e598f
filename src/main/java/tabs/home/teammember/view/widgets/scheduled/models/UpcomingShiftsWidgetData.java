/*
 * Widget data for the upcoming shifts widget, as an AutoValue value. builder() presets the loading
 * state, and a provider then overrides the visibility flags, the message label and the row list to
 * show content, a message or an issue. The widget type is fixed, and only the error event may stay
 * null.
 */
package tabs.home.teammember.view.widgets.scheduled.models;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

import tabs.home.manager.view.widgets.NativeWidgetData;
import tabs.home.manager.view.widgets.WidgetType;

/**
 * The upcoming shifts widget as a list of event rows, with its loading, message and issue views.
 */
@AutoValue
public abstract class UpcomingShiftsWidgetData extends NativeWidgetData {

    /**
     * A fresh builder is the initial, loading state: no rows and every other view hidden.
     */
    public static Builder builder() {
        // Every property except legionErrorSingleEvent gets a value here, and that one is
        // Nullable, so build succeeds on this builder as it stands. Example:
        // builder().initial(false).progressViewVisible(false).recyclerViewVisible(true).scheduledEventRenderDataList(rows).build()
        // gives a loaded list with every other view hidden.
        return new AutoValue_UpcomingShiftsWidgetData.Builder()
                .initial(true)
                .progressViewVisible(true)
                .networkIssueViewVisible(false)
                .backendIssueViewVisible(false)
                .metaMessageViewVisible(false)
                .metaMessageViewLabel("")
                .recyclerViewVisible(false)
                .scheduledEventRenderDataList(Collections.emptyList());
    }

    /**
     * Fixed to UpcomingShifts rather than stored as a property, so the builder can't change it.
     */
    @Override
    public WidgetType getWidgetType() {
        return WidgetType.UpcomingShifts;
    }

    /**
     * These overrides redeclare NativeWidgetData's accessors so AutoValue generates them as
     * properties of this value.
     */
    @Override
    public abstract boolean isInitial();

    @Nullable
    @Override
    public abstract SingleEvent<LegionError> getLegionErrorSingleEvent();

    @Override
    public abstract boolean isProgressViewVisible();

    @Override
    public abstract boolean isNetworkIssueViewVisible();

    @Override
    public abstract boolean isBackendIssueViewVisible();

    public abstract boolean isMetaMessageViewVisible();

    /**
     * Non-null; builder() presets a value, so callers only set it when the message is shown.
     */
    public abstract String getMetaMessageViewLabel();

    public abstract boolean isRecyclerViewVisible();

    public abstract List<ScheduledEventRenderData> getScheduledEventRenderDataList();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder initial(boolean val);

        public abstract Builder legionErrorSingleEvent(@Nullable SingleEvent<LegionError> val);

        public abstract Builder progressViewVisible(boolean val);

        public abstract Builder networkIssueViewVisible(boolean val);

        public abstract Builder backendIssueViewVisible(boolean val);

        public abstract Builder metaMessageViewVisible(boolean val);

        public abstract Builder metaMessageViewLabel(String val);

        public abstract Builder recyclerViewVisible(boolean val);

        public abstract Builder scheduledEventRenderDataList(List<ScheduledEventRenderData> val);

        public abstract UpcomingShiftsWidgetData build();
    }
}
