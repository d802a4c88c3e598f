/*
 * Holds the team schedule page's state as an immutable value, replaced whole through toBuilder.
 * The four SingleEvent fields each carry one request and stay null otherwise.
 */
package tabs.schedule.model;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.shift.details.dialogs.PublishScheduleWarningDialog;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;

import com.google.auto.value.AutoValue;

import org.threeten.bp.LocalDate;

/**
 * Immutable state of the team schedule page: the selected date, whether a fetch or a pull to
 * refresh runs, and the one-time events (navigation, error, dialogs).
 */
@AutoValue
public abstract class TeamScheduleModel {
	/**
	 * inProgress and refreshing both default to false, so a new model shows no indicator; the date
	 * and the events start as null.
	 */
	public static Builder builder() {
		return new AutoValue_TeamScheduleModel.Builder()
				.inProgress(false)
				.refreshing(false);
	}

	@Nullable
	public abstract LocalDate getSelectedLocalDate();

	public abstract boolean isInProgress();

	/**
	 * Kept apart from isInProgress, so the page has one flag for a running fetch and another for a
	 * pull to refresh.
	 */
	public abstract boolean isRefreshing();

	@Nullable
	public abstract SingleEvent<IFeature> getNavigationSingleEvent();

	/**
	 * Carries an error for the page to report; null when there is none.
	 */
	@Nullable
	public abstract SingleEvent<LegionError> getLegionErrorEvent();

	@Nullable
	public abstract SingleEvent<SimpleGreatDialogArguments> getSimpleGreatDialogArgumentsEvent();

	@Nullable
	public abstract SingleEvent<PublishScheduleWarningDialog.Arguments> getWarningDialogArgumentsEvent();

	public abstract Builder toBuilder();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder selectedLocalDate(LocalDate selectedLocalDate);

		public abstract Builder inProgress(boolean inProgress);

		public abstract Builder refreshing(boolean refreshing);

		public abstract Builder navigationSingleEvent(SingleEvent<IFeature> navigationSingleEvent);

		public abstract Builder legionErrorEvent(SingleEvent<LegionError> legionErrorEvent);

		public abstract Builder simpleGreatDialogArgumentsEvent(SingleEvent<SimpleGreatDialogArguments> event);

		public abstract Builder warningDialogArgumentsEvent(SingleEvent<PublishScheduleWarningDialog.Arguments> event);

		public abstract TeamScheduleModel build();
	}
}
