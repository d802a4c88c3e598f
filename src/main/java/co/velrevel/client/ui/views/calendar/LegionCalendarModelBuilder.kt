/*
 * For one month, lists the start date of each calendar row, with every row starting on the
 * reference date's weekday.
 */
package co.velrevel.client.ui.views.calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import javax.inject.Inject

/** The rows of a month calendar. */
class LegionCalendarModelBuilder @Inject constructor() {

    /** The start days of the weeks that hold a day of [month], weeks starting on [weekStartOf]'s day of the week. */
    fun buildWeekStarts(month: YearMonth, weekStartOf: LocalDate): List<LocalDate> {
        // mod keeps the offset in 0..6 even when weekStartOf lies after the 1st. For example, a
        // Monday reference and a Thursday 1st give 3, so row one starts three days before the 1st.
        val offset = ChronoUnit.DAYS.between(weekStartOf, month.atDay(1)).mod(7L)
        val first = month.atDay(1).minusDays(offset)
        // The open-ended weekly sequence stops at the first start past the month's last day, so a
        // month gives 4 to 6 rows.
        return generateSequence(first) { it.plusWeeks(1) }.takeWhile { !it.isAfter(month.atEndOfMonth()) }.toList()
    }
}
