/*
 * Immutable data of the native shifts widget, generated by AutoValue. ShiftsWidgetViewHolder reads
 * only the mini shift rows from it.
 */
package tabs.home.manager.view.widgets.shifts;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import tabs.home.manager.view.widgets.NativeWidgetData;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.schedule.model.TeamScheduleData;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData;

/**
 * The shifts widget: the team's schedule of the day and its rows as the mini shift list shows
 * them; both are missing in the placeholder.
 */
@AutoValue
public abstract class ShiftsWidgetData extends NativeWidgetData {

    public static Builder builder() {
        // Every builder starts as initial. A builder that sets nothing else yields the placeholder
        // with both schedule values null. Loaded data sets initial(false).
        return new AutoValue_ShiftsWidgetData.Builder().initial(true);
    }

    @Override
    public WidgetType getWidgetType() {
        // Fixed here rather than stored, so the builder has no type setter.
        return WidgetType.Shifts;
    }

    @Override
    public abstract boolean isInitial();

    @Nullable
    public abstract TeamScheduleData getTeamScheduleData();

    @Nullable
    public abstract MiniShiftAdapterData getMiniShiftAdapterData();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder initial(boolean value);

        public abstract Builder teamScheduleData(TeamScheduleData value);

        public abstract Builder miniShiftAdapterData(MiniShiftAdapterData value);

        public abstract ShiftsWidgetData build();
    }
}
