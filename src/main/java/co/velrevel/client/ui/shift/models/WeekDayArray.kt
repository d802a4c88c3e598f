package co.velrevel.client.ui.shift.models

/**
 * Days of a week (or a single day) side by side: the date cells and, at the same index, what
 * each day holds.
 */
data class WeekDayArray(
    val emptyDays: List<EmptyDayModel>,
    val scheduledEvent: List<WeekDaySchedule>
)
