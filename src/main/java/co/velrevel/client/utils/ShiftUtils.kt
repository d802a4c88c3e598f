/*
 * Shift helpers: one gives the length in minutes of one role segment of a multi-role shift, and
 * the others decide whether a shift or an offer shows its estimated pay.
 */
package co.velrevel.client.utils

import co.velrevel.client.timeoff.models.TimeOffUtils
import helpers.LegionPrefsManager
import models.ScheduleWorkerShift
import models.ShiftOffer
import org.threeten.bp.temporal.ChronoUnit
import tabs.schedule.view.utils.multirole.models.RoleInfo

object ShiftUtils {

    /**
     * Minutes a role segment of a multi-role shift lasts: from its offset to the offset of the
     * next segment, or to the end of the shift for the last one.
     */
    @JvmStatic
    fun getWorkRoleDurationMinutes(
        shift: ScheduleWorkerShift,
        roleInfo: RoleInfo,
        nextRoleInfo: RoleInfo?
    ): Long {
        // Offsets count minutes from the shift start, and the last segment ends at the shift's
        // length. For a 9:00 to 17:00 shift with roles at offsets 0 and 240, the first role gets
        // 240 minus 0 = 240. The second, with no next role, gets the 480 minutes between start and
        // end minus 240 = 240.
        val endOffset = nextRoleInfo?.offset?.toLong() ?: ChronoUnit.MINUTES.between(
            TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate),
            TimeOffUtils.parseIsoDateTimeFormat(shift.shiftEndDate)
        )
        return endOffset - roleInfo.offset
    }

    /**
     * Whether the shift screen shows the estimated pay row: only when the shift carries an
     * estimated pay (the settings the preferences hold name no switch for it).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isEstimatedPayVisible(shift: ScheduleWorkerShift, prefsManager: LegionPrefsManager): Boolean =
        shift.estimatedPay != null

    /** The same for an offer's shift: only when the offer carries an estimated pay. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isEstimatedPayVisible(offer: ShiftOffer, prefsManager: LegionPrefsManager): Boolean =
        offer.estimatedPay != null
}
