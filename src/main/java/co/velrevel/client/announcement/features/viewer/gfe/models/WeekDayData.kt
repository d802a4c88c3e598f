package co.velrevel.client.announcement.features.viewer.gfe.models

/** One day of an estimate's week, as shown: its label and shifts, or not working. */
data class WeekDayData(
    val isNotWorking: Boolean,
    val weekDayLabel: String,
    val dayShifts: List<DayShift>
)
