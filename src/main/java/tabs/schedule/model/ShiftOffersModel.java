/*
 * Holds the legacy offers page's state as an immutable value, built through Builder and changed by
 * copying with toBuilder. The seven non-null properties are what the page draws each time. Each
 * nullable SingleEvent field carries one request and is null when there is none: a feature to
 * open, the filter, the decline, claim or cancel-claim dialogs, a simple dialog or a status change
 * dialog.
 */
package tabs.schedule.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import base.SingleEvent;

import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;

import com.google.auto.value.AutoValue;

import org.threeten.bp.LocalDate;

import tabs.schedule.view.filter.legacy.LegacyShiftOffersFilterModel;

/**
 * State of the legacy shift offers page: the filter and its label, the date, progress, the empty
 * list view, and the one-time events.
 */
@AutoValue
public abstract class ShiftOffersModel {
    /**
     * No defaults are set here. build throws unless filterLabel, progress, swipeToRefreshProgress,
     * debugViewLabel, emptyListIcon, emptyListMessage and emptyListViewVisible are all given; the
     * nullable properties may be left out and stay null.
     */
    public static Builder getBuilder() {
        return new AutoValue_ShiftOffersModel.Builder();
    }

    public abstract Builder toBuilder();

    public abstract String filterLabel();

    public abstract boolean progress();

    public abstract boolean swipeToRefreshProgress();

    public abstract String debugViewLabel();

    /**
     * emptyListIcon and emptyListMessage hold resource ids, a drawable and a string, not the image
     * or the text.
     */
    @DrawableRes
    public abstract int emptyListIcon();

    @StringRes
    public abstract int emptyListMessage();

    public abstract boolean emptyListViewVisible();

    @Nullable
    public abstract LocalDate localDate();

    @Nullable
    public abstract LegacyShiftOffersFilterModel shiftOffersFilterModel();

    /**
     * Typed as Object, so it accepts any value; whoever reads it must check the type before acting
     * on it.
     */
    @Nullable
    public abstract SingleEvent<Object> featureSingleEvent();

    @Nullable
    public abstract SingleEvent<Boolean> filterRequestEvent();

    @Nullable
    public abstract SingleEvent<OfferDeclineArguments> offerDeclineArgumentsEvent();

    @Nullable
    public abstract SingleEvent<OfferClaimArguments> offerClaimArgumentsEvent();

    @Nullable
    public abstract SingleEvent<OfferClaimCancelArguments> offerClaimCancelArgumentsEvent();

    @Nullable
    public abstract SingleEvent<SimpleGreatDialogArguments> simpleGreatDialogArgumentsEvent();

    @Nullable
    public abstract SingleEvent<ShiftOfferStatusChangeDialogArguments> shiftOfferStatusChangeDialogArgumentsEvent();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder filterLabel(String value);

        public abstract Builder progress(boolean value);

        public abstract Builder swipeToRefreshProgress(boolean value);

        public abstract Builder debugViewLabel(String value);

        /**
         * Takes the drawable resource id that emptyListIcon returns; this parameter carries no
         * resource annotation.
         */
        public abstract Builder emptyListIcon(int value);

        public abstract Builder emptyListMessage(int value);

        public abstract Builder emptyListViewVisible(boolean value);

        public abstract Builder localDate(LocalDate value);

        public abstract Builder shiftOffersFilterModel(LegacyShiftOffersFilterModel value);

        public abstract Builder featureSingleEvent(SingleEvent<Object> value);

        public abstract Builder filterRequestEvent(SingleEvent<Boolean> value);

        public abstract Builder offerDeclineArgumentsEvent(SingleEvent<OfferDeclineArguments> value);

        public abstract Builder offerClaimArgumentsEvent(SingleEvent<OfferClaimArguments> value);

        public abstract Builder offerClaimCancelArgumentsEvent(SingleEvent<OfferClaimCancelArguments> value);

        public abstract Builder simpleGreatDialogArgumentsEvent(SingleEvent<SimpleGreatDialogArguments> value);

        public abstract Builder shiftOfferStatusChangeDialogArgumentsEvent(SingleEvent<ShiftOfferStatusChangeDialogArguments> value);

        public abstract ShiftOffersModel build();
    }
}
