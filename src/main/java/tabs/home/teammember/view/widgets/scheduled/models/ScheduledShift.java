/*
 * An AutoValue shift row, always typed Shift. The builder sets the ScheduledEvent strings along
 * with the business, role and rest fields. The builder's locationTimeZoneId fills the inherited
 * getLocationTimeZoneId, which ScheduledEvent uses to place the start and end, while
 * businessTimeZone is a separate stored value.
 */
package tabs.home.teammember.view.widgets.scheduled.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import models.ScheduleWorkerShift;

/**
 * A shift of the user in the upcoming shifts list, its dates in the business's time zone, with
 * the minutes the user is scheduled for in the week of the shift.
 */
@AutoValue
public abstract class ScheduledShift extends ScheduledEvent {

    public static Builder getBuilder() {
        return new AutoValue_ScheduledShift.Builder();
    }

    @Override
    public ScheduledEventType getScheduledEventType() {
        return ScheduledEventType.Shift;
    }

    /**
     * objectId, start and end are redeclared here so AutoValue treats the Kotlin abstract
     * properties as its own and the builder can set them.
     */
    @Override
    public abstract String getObjectId();

    @Override
    public abstract String getStart();

    @Override
    public abstract String getEnd();

    public abstract String getBusinessDisplayName();

    public abstract String getBusinessTimeZone();

    /**
     * The only nullable property; every other one must be set non-null before build.
     */
    @Nullable
    public abstract String getRoleName();

    public abstract int getRoleColor();

    public abstract ScheduleWorkerShift getRestObject();

    public abstract int getScheduledShiftsHoursAmount();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder objectId(String val);

        public abstract Builder start(String val);

        public abstract Builder end(String val);

        /**
         * Fills getLocationTimeZoneId. An invalid zone id makes getStartDate and getEndDate throw.
         */
        public abstract Builder locationTimeZoneId(String val);

        public abstract Builder businessDisplayName(String val);

        public abstract Builder businessTimeZone(String val);

        public abstract Builder roleName(@Nullable String val);

        public abstract Builder roleColor(int val);

        public abstract Builder restObject(ScheduleWorkerShift val);

        /**
         * Stored as given; nothing in this class derives or checks it.
         */
        public abstract Builder scheduledShiftsHoursAmount(int val);

        public abstract ScheduledShift build();
    }
}
