/*
 * Produces the week day picker's model and, for each event, a changed copy; it never mutates the
 * model it is given. Each page is a run of seven consecutive dates starting at the mapper's week
 * start. There are 53 pages in all, with the built date's week in the middle. Day selection goes
 * through select, which also turns the highlight back on. A week change keeps the selected day's
 * position within the week.
 */
package co.velrevel.client.ui.views.calendar.weekdaypicker

import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.usecases.ICalendarWeekMapper
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * Builds and updates the week day picker's model. The pages run [WEEKS_AROUND] weeks before and
 * after the week of the date it is built for. In the legacy shift offers flow a whole-week
 * selection highlights no day, since the offers list the whole week.
 */
class LegionWeekDayPickerModelBuilder @Inject constructor(
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val calendarProvider: ICalendarProvider
) {

    /**
     * Centres the pages on localDate's week. With WEEKS_AROUND = 26 the offsets run from -26 to
     * 26, giving 53 pages, and selectedWeek = 26 points at the middle one, which holds localDate's
     * week.
     */
    fun build(localDate: LocalDate, isLegacyShiftOffersFlow: Boolean): LegionWeekDayPickerModel {
        val weekStart = weekStart(localDate)
        // Each page is its start plus 0 to 6 days. For example, if the week start is a Sunday S,
        // page 26 holds S to S+6, page 25 starts 7 days before S, and page 0 starts 182 days
        // before S.
        val weeks = (-WEEKS_AROUND..WEEKS_AROUND).map { offset ->
            val start = weekStart.plusWeeks(offset.toLong())
            (0L until 7L).map { start.plusDays(it) }
        }
        // Selection level, highlight and arrow visibility take their defaults: Day, highlighted,
        // arrows shown.
        return LegionWeekDayPickerModel(
            weeks = weeks,
            selectedWeek = WEEKS_AROUND,
            selectedDate = localDate,
            today = calendarProvider.getNow().toLocalDate()
        )
    }

    /**
     * Sets the level and recomputes the highlight. At Day level a day is always highlighted; at
     * Week level it is highlighted only outside the legacy flow. For example, Week with the legacy
     * flow gives false, and Week without it gives true.
     */
    fun onSelectionLevelChanged(
        model: LegionWeekDayPickerModel,
        selectionLevel: SelectionLevel,
        isLegacyShiftOffersFlow: Boolean
    ): LegionWeekDayPickerModel = model.copy(
        selectionLevel = selectionLevel,
        isDayHighlighted = selectionLevel == SelectionLevel.Day || !isLegacyShiftOffersFlow
    )

    /**
     * A date found on no page still becomes selectedDate, but the current page stays shown (see
     * select).
     */
    fun updateOnDaySelected(
        model: LegionWeekDayPickerModel,
        localDate: LocalDate,
        isLegacyShiftOffersFlow: Boolean
    ): LegionWeekDayPickerModel = select(model, localDate, isLegacyShiftOffersFlow)

    /**
     * A date outside the pages rebuilds them around it.
     */
    fun updateOnDayForceSelected(
        model: LegionWeekDayPickerModel,
        localDate: LocalDate,
        isLegacyShiftOffersFlow: Boolean
    ): LegionWeekDayPickerModel {
        // weekIndexOf returns -1 when no page holds the date. In that case the pages are rebuilt
        // around the date, carrying over only the selection level; every other field takes build's
        // values.
        val current = if (weekIndexOf(model, localDate) < 0) {
            build(localDate, isLegacyShiftOffersFlow).copy(selectionLevel = model.selectionLevel)
        } else {
            model
        }
        // select then points the page at the week holding the date, stores the date and highlights
        // it.
        return select(current, localDate, isLegacyShiftOffersFlow)
    }

    /**
     * The new week keeps the selected day of the week.
     */
    fun updateOnWeekSelected(
        model: LegionWeekDayPickerModel,
        week: Int,
        isLegacyShiftOffersFlow: Boolean
    ): LegionWeekDayPickerModel {
        // An index with no page returns the model unchanged instead of throwing.
        val dates = model.weeks.getOrNull(week) ?: return model
        // The selected date's position within its current page, for example 2 for the third day.
        // indexOf gives -1 if the date is not on that page, and coerceIn below clamps that to 0.
        // The ?: 0 covers a selectedWeek that has no page.
        val dayIndex = model.weeks.getOrNull(model.selectedWeek)?.indexOf(model.selectedDate) ?: 0
        // Moving from page 26 with index 2 selected to page 27 selects page 27's index 2, seven
        // days later. The highlight and level are untouched.
        return model.copy(
            selectedWeek = week,
            selectedDate = dates[dayIndex.coerceIn(0, dates.size - 1)]
        )
    }

    /**
     * Drops the day selection: the whole week stays selected, no day highlighted.
     */
    fun resetSelection(model: LegionWeekDayPickerModel, isLegacyShiftOffersFlow: Boolean): LegionWeekDayPickerModel =
        model.copy(isDayHighlighted = false)

    /**
     * Reads the stored flag; the highlight rule is applied when the model is built or changed, not
     * here.
     */
    fun isSelectedDayHighlighted(model: LegionWeekDayPickerModel, isLegacyShiftOffersFlow: Boolean): Boolean =
        model.isDayHighlighted

    /**
     * Shared path for day selection. It moves to the page holding the date, or keeps the current
     * page if none does, stores the date, and always turns the highlight back on, even after
     * resetSelection or a legacy week-level change.
     */
    private fun select(
        model: LegionWeekDayPickerModel,
        localDate: LocalDate,
        isLegacyShiftOffersFlow: Boolean
    ): LegionWeekDayPickerModel {
        val week = weekIndexOf(model, localDate)
        return model.copy(
            selectedWeek = if (week < 0) model.selectedWeek else week,
            selectedDate = localDate,
            isDayHighlighted = true
        )
    }

    /**
     * Index of the first page containing the date, or -1. Pages start whole weeks apart and hold
     * seven days each, so they never overlap and at most one page matches.
     */
    private fun weekIndexOf(model: LegionWeekDayPickerModel, localDate: LocalDate): Int =
        model.weeks.indexOfFirst { it.contains(localDate) }

    /**
     * Takes the first date of the mapper's logical week for localDate. Every page is built by
     * adding whole weeks to it, so all pages start on that same weekday.
     */
    private fun weekStart(localDate: LocalDate): LocalDate =
        calendarWeekMapper.mapWithDeviceTimeZone(localDate).logicalWeek[0].date

    companion object {
        /**
         * The number of pages on each side of the centre week. The total is 2 * 26 + 1 = 53, and
         * the centre page's index equals this value.
         */
        const val WEEKS_AROUND = 26
    }
}
