/*
 * Mutable builder for the OfferClaimModel that the claim dialog renders. It can start empty or as
 * a copy of an existing model, so a state change sets only the fields it needs and keeps the rest.
 * Setters return the builder for chaining and accept null for reference fields, which is how
 * one-shot events are cleared. build hands all twelve values to OfferClaimModel.create.
 */
package co.velrevel.client.shift.offer.claim.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.rateapp.HappyMoment;
import co.velrevel.client.shift.offer.claim.business.OfferClaimResult;

import models.PayNowOpenShift;

public class OfferClaimModelBuilder {
    private boolean isProgressViewVisible;
    /**
     * One-shot events are held as SingleEvent wrappers; a null field means the state carries no
     * such event.
     */
    private SingleEvent<HappyMoment> happyMomentEvent;
    private SingleEvent<Boolean> isIllegalState;
    private boolean isMessageViewVisible;
    private SingleEvent<LegionError> legionErrorEvent;
    private SingleEvent<String> errorMessageEvent;
    private String bottomLabel;
    private String middleLabel;
    private SingleEvent<OfferClaimResult> successEvent;
    private String topLabel;
    private SingleEvent<Boolean> dismissEvent;
    private PayNowOpenShift payNowOpenShift;

    /**
     * Every field is copied, events included, so an event set in an earlier state carries into the
     * new model unless the caller replaces it or sets it to null.
     */
    public OfferClaimModelBuilder(@NonNull OfferClaimModel offerClaimModel) {
        isProgressViewVisible = offerClaimModel.getIsProgressViewVisible();
        happyMomentEvent = offerClaimModel.getHappyMomentEvent();
        isIllegalState = offerClaimModel.getIsIllegalState();
        isMessageViewVisible = offerClaimModel.getIsMessageViewVisible();
        legionErrorEvent = offerClaimModel.getLegionErrorEvent();
        errorMessageEvent = offerClaimModel.getErrorMessageEvent();
        bottomLabel = offerClaimModel.getBottomLabel();
        middleLabel = offerClaimModel.getMiddleLabel();
        successEvent = offerClaimModel.getSuccessEvent();
        topLabel = offerClaimModel.getTopLabel();
        dismissEvent = offerClaimModel.getDismissEvent();
        payNowOpenShift = offerClaimModel.getPayNowOpenShift();
    }

    /**
     * Booleans start false and every reference starts null; the view model's default model begins
     * from this state.
     */
    public OfferClaimModelBuilder() {

    }

    public OfferClaimModelBuilder setIsProgressViewVisible(boolean isProgressViewVisible) {
        this.isProgressViewVisible = isProgressViewVisible;
        return this;
    }

    public OfferClaimModelBuilder setHappyMomentEvent(@Nullable SingleEvent<HappyMoment> happyMomentEvent) {
        this.happyMomentEvent = happyMomentEvent;
        return this;
    }

    public OfferClaimModelBuilder setIsIllegalState(@Nullable SingleEvent<Boolean> isIllegalState) {
        this.isIllegalState = isIllegalState;
        return this;
    }

    public OfferClaimModelBuilder setIsMessageViewVisible(boolean isMessageViewVisible) {
        this.isMessageViewVisible = isMessageViewVisible;
        return this;
    }

    public OfferClaimModelBuilder setLegionErrorEvent(@Nullable SingleEvent<LegionError> legionErrorEvent) {
        this.legionErrorEvent = legionErrorEvent;
        return this;
    }

    public OfferClaimModelBuilder setErrorMessageEvent(@Nullable SingleEvent<String> errorMessageEvent) {
        this.errorMessageEvent = errorMessageEvent;
        return this;
    }

    public OfferClaimModelBuilder setBottomLabel(@Nullable String bottomLabel) {
        this.bottomLabel = bottomLabel;
        return this;
    }

    public OfferClaimModelBuilder setMiddleLabel(@Nullable String middleLabel) {
        this.middleLabel = middleLabel;
        return this;
    }

    public OfferClaimModelBuilder setSuccessEvent(@Nullable SingleEvent<OfferClaimResult> successEvent) {
        this.successEvent = successEvent;
        return this;
    }

    public OfferClaimModelBuilder setTopLabel(@Nullable String topLabel) {
        this.topLabel = topLabel;
        return this;
    }

    public OfferClaimModelBuilder setDismissEvent(@Nullable SingleEvent<Boolean> dismissEvent) {
        this.dismissEvent = dismissEvent;
        return this;
    }

    /**
     * Stored unchanged; the view model passes null here for swap offers.
     */
    public OfferClaimModelBuilder setPayNowOpenShift(@Nullable PayNowOpenShift payNowOpenShift) {
        this.payNowOpenShift = payNowOpenShift;
        return this;
    }

    @NonNull
    public OfferClaimModel build() {
        // Arguments go in create's positional order, which differs from the field order: the two
        // visibility flags come first, message before progress. Swapping two arguments of the same
        // type here would still compile but would mix up the model.
        return OfferClaimModel.create(
                isMessageViewVisible,
                isProgressViewVisible,
                topLabel,
                middleLabel,
                bottomLabel,
                legionErrorEvent,
                isIllegalState,
                dismissEvent,
                successEvent,
                happyMomentEvent,
                errorMessageEvent,
                payNowOpenShift
        );
    }
}
