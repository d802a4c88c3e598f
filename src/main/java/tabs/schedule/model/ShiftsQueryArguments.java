/*
 * Immutable arguments for one business day query, built field by field through Builder.
 */
package tabs.schedule.model;

import com.google.auto.value.AutoValue;

/**
 * What the business day query asks for: the location, the week (its year and the day of the year
 * it starts on) and the day in it.
 */
@AutoValue
public abstract class ShiftsQueryArguments {

    /**
     * Nothing has a default: build throws unless all five properties are set, the int and boolean
     * ones included.
     */
    public static Builder builder() {
        return new AutoValue_ShiftsQueryArguments.Builder();
    }

    public abstract String getBusinessId();

    public abstract int getYear();

    /**
     * A week starting on the 36th day of its year is passed as week 36, not as the sixth week.
     */
    public abstract int getWeek();

    public abstract int getDay();

    public abstract boolean isAdjustDayOfTheWeek();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder businessId(String value);

        public abstract Builder year(int value);

        public abstract Builder week(int value);

        public abstract Builder day(int value);

        public abstract Builder adjustDayOfTheWeek(boolean value);

        public abstract ShiftsQueryArguments build();
    }
}
