/*
 * Mutable view state of the shift details screen, rebuilt through a builder whenever something
 * changes. getBuilder copies every field into a new model, one-time events included, so a derived
 * model shows everything the old one did plus the setters applied. A new Builder instead starts
 * from the defaults, where every field is false or null except offerContainerVisibility. The view
 * reads the public fields directly.
 */
package co.velrevel.client.shift.details.viewmodel;

import base.SingleEvent;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.shift.details.dialogs.PublishScheduleWarningDialog;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.shift.details.models.WarningDialogArgs;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;

/**
 * What the shift details screen shows: its action buttons and their labels, progress, and the
 * one-time events (errors, dialogs, the candidates page). A builder copies the model it starts from;
 * the offer banner shows unless it is turned off.
 */
public class ShiftDetailsModel {

    /**
     * Each SingleEvent field is copied by reference into derived models, so the same event object
     * can appear on several models in a row.
     */
    public SingleEvent<LegionError> legionErrorEvent;
    public boolean badgeContainerVisibility;
    /**
     * Defaults to true in both a fresh model and a new Builder. Only an explicit
     * setOfferContainerVisibility(false) hides the offers.
     */
    public boolean offerContainerVisibility = true;
    public boolean isInProgress;
    public SingleEvent<GreatDialogArgs> showGreatDialogEvent;
    public SingleEvent<Boolean> showCandidatesEvent;
    public SingleEvent<Boolean> showOpenShiftCandidatesEvent;
    public SingleEvent<ShiftDetailsFeatureArguments> showDeleteConfirmationDialog;
    public SingleEvent<ShiftDetailsFeatureArguments> showScheduleUpdateConfirmationDialog;
    public SingleEvent<ShiftDetailsFeatureArguments> showDialogConfirmConvert;
    /**
     * Carries WarningDialogArgs, which holds both the action and the arguments to run once the
     * warning is confirmed.
     */
    public SingleEvent<WarningDialogArgs> showEditingFinalizedScheduleDialogEvent;
    public SingleEvent<SimpleGreatDialogArguments> greatDialogArgumentsEvent;
    public SingleEvent<PublishScheduleWarningDialog.Arguments> warningDialogArgumentsEvent;
    /**
     * Labels stay null until set, and a derived model keeps the previous labels.
     */
    public String leftActionViewLabel;
    public String rightActionViewLabel;
    public String extraActionViewLabel;
    /**
     * Visibility flags start false, so a button stays hidden until a setter shows it.
     */
    public boolean isLeftActionViewVisible;
    public boolean isRightActionViewVisible;
    public boolean isExtraActionViewVisible;
    public boolean isActionButtonsContainerVisible;
    public boolean isActionsContainerVisible;
    public boolean isViewInScheduleViewVisible;
    public boolean isGenAIContainerVisible;

    /**
     * Copies field by field instead of sharing this object, so setters on the returned builder
     * never change this model. For example, for a model with isInProgress true,
     * getBuilder().setIsInProgress(false).build() gives a new model that is not in progress, while
     * this one still is.
     */
    public Builder getBuilder() {
        // Any field added to the model has to be copied here too, or derived models fall back to
        // that field's default.
        ShiftDetailsModel copy = new ShiftDetailsModel();
        copy.legionErrorEvent = legionErrorEvent;
        copy.badgeContainerVisibility = badgeContainerVisibility;
        copy.offerContainerVisibility = offerContainerVisibility;
        copy.isInProgress = isInProgress;
        copy.showGreatDialogEvent = showGreatDialogEvent;
        copy.showCandidatesEvent = showCandidatesEvent;
        copy.showOpenShiftCandidatesEvent = showOpenShiftCandidatesEvent;
        copy.showDeleteConfirmationDialog = showDeleteConfirmationDialog;
        copy.showScheduleUpdateConfirmationDialog = showScheduleUpdateConfirmationDialog;
        copy.showDialogConfirmConvert = showDialogConfirmConvert;
        copy.showEditingFinalizedScheduleDialogEvent = showEditingFinalizedScheduleDialogEvent;
        copy.greatDialogArgumentsEvent = greatDialogArgumentsEvent;
        copy.warningDialogArgumentsEvent = warningDialogArgumentsEvent;
        copy.leftActionViewLabel = leftActionViewLabel;
        copy.rightActionViewLabel = rightActionViewLabel;
        copy.extraActionViewLabel = extraActionViewLabel;
        copy.isLeftActionViewVisible = isLeftActionViewVisible;
        copy.isRightActionViewVisible = isRightActionViewVisible;
        copy.isExtraActionViewVisible = isExtraActionViewVisible;
        copy.isActionButtonsContainerVisible = isActionButtonsContainerVisible;
        copy.isActionsContainerVisible = isActionsContainerVisible;
        copy.isViewInScheduleViewVisible = isViewInScheduleViewVisible;
        copy.isGenAIContainerVisible = isGenAIContainerVisible;
        // The private constructor lets the builder edit the copy in place.
        return new Builder(copy);
    }

    /**
     * Each setter changes the builder's model and returns the builder for chaining.
     */
    public static class Builder {
        private final ShiftDetailsModel model;

        /**
         * Starts from a fresh model, so every field takes its declared default.
         */
        public Builder() {
            this(new ShiftDetailsModel());
        }

        private Builder(ShiftDetailsModel model) {
            this.model = model;
        }

        public Builder setLegionErrorEvent(SingleEvent<LegionError> value) { model.legionErrorEvent = value; return this; }
        public Builder setBadgeContainerVisibility(boolean value) { model.badgeContainerVisibility = value; return this; }
        public Builder setOfferContainerVisibility(boolean value) { model.offerContainerVisibility = value; return this; }
        public Builder setIsInProgress(boolean value) { model.isInProgress = value; return this; }
        public Builder setShowGreatDialogEvent(SingleEvent<GreatDialogArgs> value) { model.showGreatDialogEvent = value; return this; }
        public Builder setShowCandidatesEvent(SingleEvent<Boolean> value) { model.showCandidatesEvent = value; return this; }
        public Builder setShowOpenShiftCandidatesEvent(SingleEvent<Boolean> value) { model.showOpenShiftCandidatesEvent = value; return this; }
        public Builder setShowDeleteConfirmationDialog(SingleEvent<ShiftDetailsFeatureArguments> value) { model.showDeleteConfirmationDialog = value; return this; }
        public Builder setShowScheduleUpdateConfirmationDialog(SingleEvent<ShiftDetailsFeatureArguments> value) { model.showScheduleUpdateConfirmationDialog = value; return this; }
        public Builder setShowDialogConfirmConvert(SingleEvent<ShiftDetailsFeatureArguments> value) { model.showDialogConfirmConvert = value; return this; }
        public Builder setShowEditingFinalizedScheduleDialogEvent(SingleEvent<WarningDialogArgs> value) { model.showEditingFinalizedScheduleDialogEvent = value; return this; }
        public Builder setGreatDialogArgumentsEvent(SingleEvent<SimpleGreatDialogArguments> value) { model.greatDialogArgumentsEvent = value; return this; }
        public Builder setWarningDialogArgumentsEvent(SingleEvent<PublishScheduleWarningDialog.Arguments> value) { model.warningDialogArgumentsEvent = value; return this; }
        public Builder setLeftActionViewLabel(String value) { model.leftActionViewLabel = value; return this; }
        public Builder setRightActionViewLabel(String value) { model.rightActionViewLabel = value; return this; }
        public Builder setExtraActionViewLabel(String value) { model.extraActionViewLabel = value; return this; }
        public Builder setIsLeftActionViewVisible(boolean value) { model.isLeftActionViewVisible = value; return this; }
        public Builder setIsRightActionViewVisible(boolean value) { model.isRightActionViewVisible = value; return this; }
        public Builder setIsExtraActionViewVisible(boolean value) { model.isExtraActionViewVisible = value; return this; }
        public Builder setIsActionButtonsContainerVisible(boolean value) { model.isActionButtonsContainerVisible = value; return this; }
        public Builder setIsActionsContainerVisible(boolean value) { model.isActionsContainerVisible = value; return this; }
        public Builder setIsViewInScheduleViewVisible(boolean value) { model.isViewInScheduleViewVisible = value; return this; }
        public Builder setIsGenAIContainerVisible(boolean value) { model.isGenAIContainerVisible = value; return this; }

        /**
         * Returns the builder's own model, not a copy, so setters called on the builder afterwards
         * change the model already built.
         */
        public ShiftDetailsModel build() {
            return model;
        }
    }
}
