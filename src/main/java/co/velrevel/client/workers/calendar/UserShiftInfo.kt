package co.velrevel.client.workers.calendar

import org.threeten.bp.ZonedDateTime

/**
 * A shift of the user as the device calendar shows it: when, the role, where.
 */
data class UserShiftInfo(
    val shiftId: String,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val role: String?,
    val businessDisplayName: String?,
    val address: String?
)
