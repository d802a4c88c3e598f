/*
 * Immutable state of the team member home header, generated by AutoValue: labels, image urls,
 * visibility flags, progress and two single events. HomeTabWidgetFragment renders every value and
 * hands the events to the host activity. toBuilder gives a copy in which single values can be
 * changed.
 */
package tabs.home.teammember.models;

import androidx.annotation.Nullable;

import base.SingleEvent;

import com.google.auto.value.AutoValue;

import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;

/**
 * The header of the team member home tab (greeting, date, images, announcements bell) and the
 * one-time requests the tab hands to its screen.
 */
@AutoValue
public abstract class TeamMemberHomeScreenModel {

    public static Builder getBuilder() {
        return new AutoValue_TeamMemberHomeScreenModel.Builder();
    }

    public abstract String getGreetingsLabel();

    public abstract String getDateLabel();

    @Nullable
    public abstract String getBusinessImageUrl();

    @Nullable
    public abstract String getProfileImageUrl();

    public abstract boolean isAnnouncementsViewVisible();

    /**
     * The fragment shows the count only when this and isAnnouncementsViewVisible are both true.
     */
    public abstract boolean isAnnouncementsCountViewVisible();

    /**
     * Set as the count text even while the count is hidden; null clears it.
     */
    @Nullable
    public abstract String getAnnouncementsCountLabel();

    public abstract boolean isEmptyScheduleTextViewVisible();

    public abstract boolean isScheduleListVisible();

    /**
     * True while the widgets load for the first time.
     */
    public abstract boolean isProgress();

    /**
     * A clocking the user is asked to confirm.
     */
    @Nullable
    public abstract SingleEvent<ClockingConfirmationArguments> getClockingConfirmationEvent();

    /**
     * A request to show the shift offers.
     */
    @Nullable
    public abstract SingleEvent<Boolean> getOpenShiftOffers();

    /**
     * The copy keeps every value, the two events included.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder greetingsLabel(String value);

        public abstract Builder dateLabel(String value);

        public abstract Builder businessImageUrl(@Nullable String value);

        public abstract Builder profileImageUrl(@Nullable String value);

        public abstract Builder announcementsViewVisible(boolean value);

        public abstract Builder announcementsCountViewVisible(boolean value);

        public abstract Builder announcementsCountLabel(@Nullable String value);

        public abstract Builder emptyScheduleTextViewVisible(boolean value);

        public abstract Builder scheduleListVisible(boolean value);

        public abstract Builder progress(boolean value);

        public abstract Builder clockingConfirmationEvent(@Nullable SingleEvent<ClockingConfirmationArguments> value);

        public abstract Builder openShiftOffers(@Nullable SingleEvent<Boolean> value);

        public abstract TeamMemberHomeScreenModel build();
    }
}
