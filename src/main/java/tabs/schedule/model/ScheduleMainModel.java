/*
 * Immutable state of the schedule main screen: the selected date and today, the first day of the
 * week, the selected tab, visibility of the three views, a highlight flag, four optional success
 * events and an optional shift offers mode. A new state comes from builder() with its defaults or
 * from toBuilder() on the previous state, so every change produces a fresh instance rather than
 * mutating the old one.
 */
package tabs.schedule.model;

import androidx.annotation.Nullable;

import base.SingleEvent;

import com.google.auto.value.AutoValue;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import tabs.schedule.viewmodel.business.ShiftOffersMode;

@AutoValue
public abstract class ScheduleMainModel {
	public static Builder builder() {
		// Defaults here mean callers must still set today, first day of week and selected date,
		// or build() throws; the four success events stay null until one happens.
		return new AutoValue_ScheduleMainModel.Builder()
				.selectedTab(-1)
				.myScheduleViewVisible(false)
				.teamScheduleViewVisible(false)
				.shiftOffersViewVisible(false)
				.selectedDayHighlighted(false);
	}

	public abstract LocalDate getSelectedDate();

	public abstract LocalDate getToday();

	/**
	 * builder() sets -1 here, and nothing in this class checks the range, so callers decide which
	 * numbers stand for which tab.
	 */
	public abstract int getSelectedTab();

	public abstract boolean isMyScheduleViewVisible();

	public abstract boolean isTeamScheduleViewVisible();

	public abstract boolean isShiftOffersViewVisible();

	public abstract boolean isSelectedDayHighlighted();

	public abstract DayOfWeek getFirstDayOfWeek();

	/**
	 * Like the other three success events, this is left unset by builder(), so a state that has
	 * not yet recorded the event returns null and readers must check for it.
	 */
	@Nullable
	public abstract SingleEvent<Boolean> getMySwapSuccessEvent();

	@Nullable
	public abstract SingleEvent<Boolean> getMyCoverRequestSuccessEvent();
	@Nullable
	public abstract SingleEvent<Boolean> getTeamSwapSuccessEvent();
	@Nullable
	public abstract SingleEvent<Boolean> getTeamCoverRequestSuccessEvent();

	/**
	 * Also left unset by builder(), so a fresh model reports null until a caller sets a mode.
	 */
	@Nullable
	public abstract ShiftOffersMode getShiftOffersMode();

	/**
	 * Copies every current value into a builder, including events already set, so a derived state
	 * carries them over unless they are replaced explicitly.
	 */
	public abstract Builder toBuilder();

	@AutoValue.Builder
	public static abstract class Builder {

		public abstract Builder today(LocalDate value);

		public abstract Builder firstDayOfWeek(DayOfWeek value);

		public abstract Builder selectedDate(LocalDate value);

		public abstract Builder selectedTab(int value);

		public abstract Builder myScheduleViewVisible(boolean value);

		public abstract Builder teamScheduleViewVisible(boolean value);

		public abstract Builder shiftOffersViewVisible(boolean value);

		public abstract Builder selectedDayHighlighted(boolean selectedDayHighlighted);

		public abstract Builder mySwapSuccessEvent(SingleEvent<Boolean> value);

		public abstract Builder myCoverRequestSuccessEvent(SingleEvent<Boolean> value);

		public abstract Builder teamSwapSuccessEvent(SingleEvent<Boolean> value);

		public abstract Builder teamCoverRequestSuccessEvent(SingleEvent<Boolean> value);

		public abstract Builder shiftOffersMode(ShiftOffersMode value);

		/**
		 * Throws if today, firstDayOfWeek or selectedDate were never set, because those are the
		 * only required properties without a default in builder().
		 */
		public abstract ScheduleMainModel build();
	}
}
