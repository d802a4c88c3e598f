/*
 * Declares no method of its own and only holds StartDayOfTheWeek, the immutable pair that
 * IWeekStartDayResolver returns. The pair defines no equals or hashCode, so two instances for the
 * same week compare by identity, and only toString shows their values.
 */
package co.velrevel.client.base.interfaces;

/**
 * Resolves the schedule week that holds a date, named the way the schedule endpoints take it: the
 * year and the day of the year the week starts on.
 */
public interface IComplexWeekStartDayOfTheYearResolver {

    /**
     * A schedule week: its start day as year and day of the year (1 to 366).
     */
    final class StartDayOfTheWeek {

        public final int year;
        public final int dayOfTheYear;

        public StartDayOfTheWeek(int year, int dayOfTheYear) {
            this.year = year;
            this.dayOfTheYear = dayOfTheYear;
        }

        @Override
        public String toString() {
            return "StartDayOfTheWeek{" + year + "/" + dayOfTheYear + "}";
        }
    }
}
