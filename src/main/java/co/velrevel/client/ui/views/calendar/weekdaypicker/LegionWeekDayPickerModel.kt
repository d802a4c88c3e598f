/*
 * Read-only state of the week day picker, plus two helpers that derive values from it without
 * changing it. All fields are vals, so every change is a new copy, and the view draws exactly the
 * instance it is given. getTargetSelection looks only at the page that selectedWeek points to and
 * compares each date's day of the month, as text, with the empty day's number. It returns null
 * when that index has no page or no date matches.
 */
package co.velrevel.client.ui.views.calendar.weekdaypicker

import co.velrevel.client.ui.shift.models.EmptyDayModel
import org.threeten.bp.LocalDate

/**
 * What the week day picker shows: its pages of weeks (seven dates each, in the business's day
 * order), the page shown, the selected date, whether a day or the whole week is selected, whether
 * the selected day is highlighted, and whether the back and forward buttons show.
 */
data class LegionWeekDayPickerModel(
    val weeks: List<List<LocalDate>>,
    val selectedWeek: Int,
    val selectedDate: LocalDate,
    val today: LocalDate,
    val selectionLevel: SelectionLevel = SelectionLevel.Day,
    val isDayHighlighted: Boolean = true,
    val isNavigationButtonsVisible: Boolean = true
)

/**
 * The date of the shown week whose day of the month is the empty day's, or null when the week
 * has none.
 */
fun getTargetSelection(model: LegionWeekDayPickerModel, emptyDayModel: EmptyDayModel): LocalDate? =
    model.weeks.getOrNull(model.selectedWeek)
        ?.firstOrNull { it.dayOfMonth.toString() == emptyDayModel.monthDayNumber }

/**
 * Returns a copy with both arrows hidden; the pages and the selection stay as they were.
 */
fun hideNavigationButtons(model: LegionWeekDayPickerModel): LegionWeekDayPickerModel =
    model.copy(isNavigationButtonsVisible = false)
