/*
 * Holds the my schedule page's state as an immutable value that is changed by copying through
 * toBuilder. The event fields stay null when there is nothing to act on.
 */
package tabs.schedule.model;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.ui.shift.models.EmptyDayModel;

import com.google.auto.value.AutoValue;

import org.threeten.bp.LocalDate;

/**
 * Immutable state of the my schedule page: the selected date and the first day of its week
 * (null until the first fetch), whether a fetch is running, and the one-time events that scroll
 * the week to a day or ask for a day's open shifts.
 */
@AutoValue
public abstract class MyScheduleModel {
	/**
	 * Only inProgress has a default (false). The dates and events are nullable and start as null,
	 * so a new model is idle with no selection.
	 */
	public static Builder builder() {
		return new AutoValue_MyScheduleModel.Builder()
				.inProgress(false);
	}

	@Nullable
	public abstract LocalDate getSelectedLocalDate();

	@Nullable
	public abstract LocalDate getFirstDayOfTheWeekLocalDate();

	public abstract boolean isInProgress();

	/**
	 * The index, inside the logical week, of the day to scroll to.
	 */
	@Nullable
	public abstract SingleEvent<Integer> getScrollToDateEvent();

	/**
	 * Carries the day to show open shifts for; MyScheduleFragment hands it to the schedule tab's
	 * view model.
	 */
	@Nullable
	public abstract SingleEvent<EmptyDayModel> getShowOffersEvent();

	public abstract Builder toBuilder();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder selectedLocalDate(LocalDate selectedLocalDate);

		public abstract Builder firstDayOfTheWeekLocalDate(LocalDate firstDayOfTheWeekLocalDate);

		public abstract Builder inProgress(boolean inProgress);

		public abstract Builder scrollToDateEvent(SingleEvent<Integer> scrollToDateEvent);

		public abstract Builder showOffersEvent(SingleEvent<EmptyDayModel> showOffersEvent);

		public abstract MyScheduleModel build();
	}
}
