package co.velrevel.client.announcement.features.viewer.gfe.models

/** One shift of an estimate's day, as shown: its hours, location and break. */
data class DayShift(
    val hoursLabel: String,
    val locationName: String,
    val breakDurationLabel: String,
    val isLocationNameHidden: Boolean
)
