/*
 * An immutable screen state generated by AutoValue: getBuilder starts an empty state and toBuilder
 * copies an existing one, so a change to one field keeps all the others. The plain properties hold
 * what is drawn on every render. The nullable SingleEvent properties carry one-off requests, such
 * as opening a feature, placing a call or opening the decline-message sheet, and are null when
 * there is nothing to do.
 */
package co.velrevel.client.activities.scheduled.shift;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.shift.offer.cancelswaprequest.models.CancelSwapRequestArguments;

import com.google.auto.value.AutoValue;

import java.util.List;

import kotlin.Unit;

import models.ScheduleWorkerShift;
import models.ShiftOffer;

/**
 * What the scheduled shift screen shows: the shift, its swap or cover offers, the progress and
 * label states, and the one-time events (dialogs, navigation) the screen acts on.
 */
@AutoValue
public abstract class ScheduleShiftModel {

    public abstract boolean isProgress();

    public abstract boolean isPendingOffersLabelVisible();

    public abstract boolean isScheduleChangeConsentContainerVisible();

    public abstract ScheduleWorkerShift getScheduleWorkerShift();

    public abstract List<ShiftOffer> getShiftOfferList();

    /**
     * Nullable, so build() succeeds without it; null means there is no event to handle on this
     * render.
     */
    @Nullable
    public abstract SingleEvent<Boolean> getInvalidShiftEvent();

    @Nullable
    public abstract SingleEvent<IFeature> getFeatureEvent();

    @Nullable
    public abstract SingleEvent<String> getPhoneCallEvent();

    @Nullable
    public abstract SingleEvent<CancelSwapRequestArguments> getCancelSwapRequestArgumentsEvent();

    /**
     * Asks the screen to open the sheet that collects the decline message; the type is Unit
     * because only the fact that the event happened matters.
     */
    @Nullable
    public abstract SingleEvent<Unit> getCollectScheduleChangeDeclineMessageEvent();

    /**
     * The counterpart of the event above: it asks the screen to close that sheet.
     */
    @Nullable
    public abstract SingleEvent<Unit> getDismissCollectScheduleChangeDeclineMessageEvent();

    /**
     * Copies every current value, pending events included, so a state rebuilt from it still
     * carries an event that was already set.
     */
    public abstract Builder toBuilder();

    /**
     * Each call returns a new, empty Builder; every non-nullable property, the booleans included,
     * must be set before build() or build() fails.
     */
    public static Builder getBuilder() {
        return new AutoValue_ScheduleShiftModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder progress(boolean progress);

        public abstract Builder pendingOffersLabelVisible(boolean pendingOffersLabelVisible);

        public abstract Builder scheduleChangeConsentContainerVisible(boolean visible);

        public abstract Builder scheduleWorkerShift(ScheduleWorkerShift scheduleWorkerShift);

        public abstract Builder shiftOfferList(List<ShiftOffer> shiftOfferList);

        public abstract Builder invalidShiftEvent(@Nullable SingleEvent<Boolean> event);

        public abstract Builder featureEvent(@Nullable SingleEvent<IFeature> event);

        public abstract Builder phoneCallEvent(@Nullable SingleEvent<String> event);

        public abstract Builder cancelSwapRequestArgumentsEvent(@Nullable SingleEvent<CancelSwapRequestArguments> event);

        public abstract Builder collectScheduleChangeDeclineMessageEvent(@Nullable SingleEvent<Unit> event);

        public abstract Builder dismissCollectScheduleChangeDeclineMessageEvent(@Nullable SingleEvent<Unit> event);

        public abstract ScheduleShiftModel build();
    }
}
