package co.velrevel.client.shift.offer.claim.models;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.rateapp.HappyMoment;
import co.velrevel.client.shift.offer.claim.business.OfferClaimResult;

import com.google.auto.value.AutoValue;

import models.PayNowOpenShift;

/**
 * What the claim dialog shows: its labels, the progress or message view, and the one-shot events of
 * the claim (success, error, dismiss, happy moment).
 */
@AutoValue
public abstract class OfferClaimModel {
    public static OfferClaimModel create(boolean isMessageViewVisible, boolean isProgressViewVisible,
                                         @Nullable String topLabel, @Nullable String middleLabel,
                                         @Nullable String bottomLabel,
                                         @Nullable SingleEvent<LegionError> legionErrorEvent,
                                         @Nullable SingleEvent<Boolean> isIllegalState,
                                         @Nullable SingleEvent<Boolean> dismissEvent,
                                         @Nullable SingleEvent<OfferClaimResult> successEvent,
                                         @Nullable SingleEvent<HappyMoment> happyMomentEvent,
                                         @Nullable SingleEvent<String> errorMessageEvent,
                                         @Nullable PayNowOpenShift payNowOpenShift) {
        return new AutoValue_OfferClaimModel(isMessageViewVisible, isProgressViewVisible, topLabel,
                middleLabel, bottomLabel, legionErrorEvent, isIllegalState, dismissEvent, successEvent,
                happyMomentEvent, errorMessageEvent, payNowOpenShift);
    }

    public abstract boolean getIsMessageViewVisible();

    public abstract boolean getIsProgressViewVisible();

    @Nullable
    public abstract String getTopLabel();

    @Nullable
    public abstract String getMiddleLabel();

    @Nullable
    public abstract String getBottomLabel();

    @Nullable
    public abstract SingleEvent<LegionError> getLegionErrorEvent();

    @Nullable
    public abstract SingleEvent<Boolean> getIsIllegalState();

    @Nullable
    public abstract SingleEvent<Boolean> getDismissEvent();

    @Nullable
    public abstract SingleEvent<OfferClaimResult> getSuccessEvent();

    @Nullable
    public abstract SingleEvent<HappyMoment> getHappyMomentEvent();

    @Nullable
    public abstract SingleEvent<String> getErrorMessageEvent();

    @Nullable
    public abstract PayNowOpenShift getPayNowOpenShift();
}
