/*
 * An immutable AutoValue value for one list row, built only through getBuilder. AutoValue's build
 * throws when any property is left unset. None of the properties is marked Nullable, so the event
 * and the three labels must be given non-null.
 */
package tabs.home.teammember.view.widgets.scheduled.models;

import com.google.auto.value.AutoValue;

/**
 * One row of the upcoming shifts list: the event, its place in its run of events of one kind,
 * the header above it (label, colour, shown or not), the delimiter, and its date/time label.
 */
@AutoValue
public abstract class ScheduledEventRenderData {

    /**
     * Hands out the AutoValue-generated builder. Each of the nine setters below must be called
     * before build.
     */
    public static Builder getBuilder() {
        return new AutoValue_ScheduledEventRenderData.Builder();
    }

    public abstract ScheduledEvent getScheduledEvent();

    public abstract boolean isFirst();

    public abstract boolean isFirstInGroup();

    public abstract boolean isLastInGroup();

    public abstract boolean isHeaderVisible();

    public abstract boolean isDelimiterVisible();

    /**
     * A colour int for the header text, passed to the view as it stands.
     */
    public abstract int getHeaderTextColor();

    public abstract String getHeaderLabel();

    public abstract String getStartEndLabel();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder scheduledEvent(ScheduledEvent val);

        public abstract Builder first(boolean val);

        public abstract Builder firstInGroup(boolean val);

        public abstract Builder lastInGroup(boolean val);

        public abstract Builder headerVisible(boolean val);

        public abstract Builder delimiterVisible(boolean val);

        public abstract Builder headerTextColor(int val);

        public abstract Builder headerLabel(String val);

        public abstract Builder startEndLabel(String val);

        public abstract ScheduledEventRenderData build();
    }
}
