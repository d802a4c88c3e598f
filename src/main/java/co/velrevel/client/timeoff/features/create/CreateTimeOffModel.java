/*
 * Holds one immutable snapshot of the request form: visibility and enabled flags, the chosen dates
 * with their labels, and nullable one-shot events. CreateTimeOffViewModel derives each new
 * snapshot from the last one through toBuilder, and CreateTimeOffFragment applies every snapshot
 * in full.
 */
package co.velrevel.client.timeoff.features.create;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.timeoff.models.DatesRequest;
import co.velrevel.client.timeoff.models.DatesSelectionResult;

import com.google.auto.value.AutoValue;

/** What the time off request page shows, as CreateTimeOffViewModel builds it. */
@AutoValue
public abstract class CreateTimeOffModel {
    /**
     * While this is true the fragment keeps Submit disabled, whatever isSubmitEnabled says.
     */
    public abstract boolean isProgress();
    public abstract boolean isReasonSelectorVisible();
    public abstract boolean isDatesContainerViewVisible();
    public abstract boolean isSelectDatesContainerViewVisible();
    public abstract boolean isCustomMessageContainerViewVisible();
    public abstract boolean isDateSelectorEnabled();
    public abstract boolean isSubmitEnabled();
    @Nullable public abstract DatesSelectionResult getDatesSelectionResult();
    @Nullable public abstract String getStartDayLabel();
    @Nullable public abstract String getStartHourLabel();
    @Nullable public abstract String getEndDayLabel();
    @Nullable public abstract String getEndHourLabel();
    /**
     * Each event is null when there is nothing to act on, and the fragment checks every one of
     * them on each snapshot.
     */
    @Nullable public abstract SingleEvent<DatesRequest> getDatesRequestEvent();
    @Nullable public abstract SingleEvent<Boolean> getSuccessEvent();
    @Nullable public abstract SingleEvent<ErrorDialogArguments> getErrorDialogArgumentsEvent();
    @Nullable public abstract SingleEvent<LegionError> getLegionErrorEvent();
    @Nullable public abstract SingleEvent<Boolean> getUnrecoverableErrorEvent();

    /**
     * The builder starts with every property of this snapshot, events included. An event set once
     * therefore stays in later snapshots until a builder sets it to null.
     */
    public abstract Builder toBuilder();

    /**
     * AutoValue's build throws for any unset property that is not nullable, so every boolean
     * starts false here; the result, labels and events start null.
     */
    public static Builder getBuilder() {
        return new AutoValue_CreateTimeOffModel.Builder().progress(false).reasonSelectorVisible(false)
                .datesContainerViewVisible(false).selectDatesContainerViewVisible(false)
                .customMessageContainerViewVisible(false).dateSelectorEnabled(false).submitEnabled(false);
    }

    /**
     * Holds one setter per property, and AutoValue generates the implementation.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder progress(boolean value);
        public abstract Builder reasonSelectorVisible(boolean value);
        public abstract Builder datesContainerViewVisible(boolean value);
        public abstract Builder selectDatesContainerViewVisible(boolean value);
        public abstract Builder customMessageContainerViewVisible(boolean value);
        public abstract Builder dateSelectorEnabled(boolean value);
        public abstract Builder submitEnabled(boolean value);
        public abstract Builder datesSelectionResult(@Nullable DatesSelectionResult value);
        public abstract Builder startDayLabel(@Nullable String value);
        public abstract Builder startHourLabel(@Nullable String value);
        public abstract Builder endDayLabel(@Nullable String value);
        public abstract Builder endHourLabel(@Nullable String value);
        public abstract Builder datesRequestEvent(@Nullable SingleEvent<DatesRequest> value);
        public abstract Builder successEvent(@Nullable SingleEvent<Boolean> value);
        public abstract Builder errorDialogArgumentsEvent(@Nullable SingleEvent<ErrorDialogArguments> value);
        public abstract Builder legionErrorEvent(@Nullable SingleEvent<LegionError> value);
        public abstract Builder unrecoverableErrorEvent(@Nullable SingleEvent<Boolean> value);
        public abstract CreateTimeOffModel build();
    }
}
