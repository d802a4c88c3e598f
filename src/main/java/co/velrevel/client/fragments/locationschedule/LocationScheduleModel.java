/*
 * Holds an immutable snapshot of the location schedule screen's flags and events. Fields are
 * public and final, and the private constructor lets only Builder.build create one. To change a
 * value, call getBuilder, set the field and build; the old snapshot stays as it was. Copies share
 * the same event objects, so an event is carried over, not recreated.
 */
package co.velrevel.client.fragments.locationschedule;

import base.SingleEvent;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.shift.details.models.WarningDialogArgs;

/**
 * What the location schedule screen shows besides its rows: progress and the one-time events
 * (errors, dialogs, the team member selector). It is not changed once built; getBuilder starts a
 * builder from a copy of it.
 */
public class LocationScheduleModel {

    public final boolean isInProgress;
    public final SingleEvent<LegionError> legionErrorEvent;
    public final SingleEvent<GreatDialogArgs> showGreatDialogEvent;
    public final SingleEvent<ShiftDetailsFeatureArguments> navigateTeamMemberSelector;
    public final SingleEvent<ShiftDetailsFeatureArguments> showDeleteConfirmationDialog;
    public final SingleEvent<ShiftDetailsFeatureArguments> showScheduleUpdateConfirmationDialog;
    public final SingleEvent<WarningDialogArgs> showEditingFinalizedScheduleDialogEvent;

    /**
     * Private, so every instance goes through the Builder.
     */
    private LocationScheduleModel(Builder builder) {
        isInProgress = builder.isInProgress;
        legionErrorEvent = builder.legionErrorEvent;
        showGreatDialogEvent = builder.showGreatDialogEvent;
        navigateTeamMemberSelector = builder.navigateTeamMemberSelector;
        showDeleteConfirmationDialog = builder.showDeleteConfirmationDialog;
        showScheduleUpdateConfirmationDialog = builder.showScheduleUpdateConfirmationDialog;
        showEditingFinalizedScheduleDialogEvent = builder.showEditingFinalizedScheduleDialogEvent;
    }

    /**
     * Every field is copied. A field added to the model must also be added here, in the
     * constructor and in the Builder, or copies will silently drop it.
     */
    public Builder getBuilder() {
        Builder builder = new Builder();
        builder.isInProgress = isInProgress;
        builder.legionErrorEvent = legionErrorEvent;
        builder.showGreatDialogEvent = showGreatDialogEvent;
        builder.navigateTeamMemberSelector = navigateTeamMemberSelector;
        builder.showDeleteConfirmationDialog = showDeleteConfirmationDialog;
        builder.showScheduleUpdateConfirmationDialog = showScheduleUpdateConfirmationDialog;
        builder.showEditingFinalizedScheduleDialogEvent = showEditingFinalizedScheduleDialogEvent;
        return builder;
    }

    /**
     * A new Builder starts with no progress and every event null.
     */
    public static class Builder {
        private boolean isInProgress;
        private SingleEvent<LegionError> legionErrorEvent;
        private SingleEvent<GreatDialogArgs> showGreatDialogEvent;
        private SingleEvent<ShiftDetailsFeatureArguments> navigateTeamMemberSelector;
        private SingleEvent<ShiftDetailsFeatureArguments> showDeleteConfirmationDialog;
        private SingleEvent<ShiftDetailsFeatureArguments> showScheduleUpdateConfirmationDialog;
        private SingleEvent<WarningDialogArgs> showEditingFinalizedScheduleDialogEvent;

        /**
         * Each setter returns the builder so calls can be chained.
         */
        public Builder setIsInProgress(boolean value) { isInProgress = value; return this; }
        public Builder setLegionErrorEvent(SingleEvent<LegionError> value) { legionErrorEvent = value; return this; }
        public Builder setShowGreatDialogEvent(SingleEvent<GreatDialogArgs> value) { showGreatDialogEvent = value; return this; }
        public Builder setNavigateTeamMemberSelector(SingleEvent<ShiftDetailsFeatureArguments> value) { navigateTeamMemberSelector = value; return this; }
        public Builder setShowDeleteConfirmationDialog(SingleEvent<ShiftDetailsFeatureArguments> value) { showDeleteConfirmationDialog = value; return this; }
        public Builder setShowScheduleUpdateConfirmationDialog(SingleEvent<ShiftDetailsFeatureArguments> value) { showScheduleUpdateConfirmationDialog = value; return this; }
        public Builder setShowEditingFinalizedScheduleDialogEvent(SingleEvent<WarningDialogArgs> value) { showEditingFinalizedScheduleDialogEvent = value; return this; }

        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several models.
         */
        public LocationScheduleModel build() {
            return new LocationScheduleModel(this);
        }
    }
}
