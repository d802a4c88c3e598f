/*
 * Mutable state of the candidates page, with a builder. Progress carries from one model to the
 * next through getBuilder, but the one-time events do not. Each derived model starts with no
 * events, so an event appears only on the model it was set on.
 */
package co.velrevel.client.shift.details.viewmodel;

import base.SingleEvent;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.shift.details.models.CandidateData;
import co.velrevel.client.shift.details.models.DialogConfirmOfferArguments;
import co.velrevel.client.shift.details.models.GreatDialogArgs;

/**
 * The candidates page's progress and one-time events: the confirmation of the offer, its success,
 * a candidate whose assignment needs attention, an error.
 */
public class ShiftCandidatesModel {

    public boolean isInProgress;
    public SingleEvent<DialogConfirmOfferArguments> showDialogConfirmOffer;
    public SingleEvent<GreatDialogArgs> showGreatDialogEvent;
    public SingleEvent<LegionError> legionErrorEvent;
    public SingleEvent<CandidateData> problemCandidateEvent;

    /**
     * For example, a model that is in progress and holds an error event gives, through
     * getBuilder().build(), a model still in progress with a null error event.
     */
    public Builder getBuilder() {
        Builder builder = new Builder();
        builder.model.isInProgress = isInProgress;
        return builder;
    }

    public static class Builder {
        /**
         * build returns this same object, so setters called after build change the built model.
         */
        private final ShiftCandidatesModel model = new ShiftCandidatesModel();

        public Builder setIsInProgress(boolean v) { model.isInProgress = v; return this; }
        public Builder setShowDialogConfirmOffer(SingleEvent<DialogConfirmOfferArguments> v) { model.showDialogConfirmOffer = v; return this; }
        public Builder setShowGreatDialogEvent(SingleEvent<GreatDialogArgs> v) { model.showGreatDialogEvent = v; return this; }
        public Builder setLegionErrorEvent(SingleEvent<LegionError> v) { model.legionErrorEvent = v; return this; }
        public Builder setProblemCandidateEvent(SingleEvent<CandidateData> v) { model.problemCandidateEvent = v; return this; }

        public ShiftCandidatesModel build() {
            return model;
        }
    }
}
