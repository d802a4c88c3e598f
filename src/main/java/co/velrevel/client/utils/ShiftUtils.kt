package co.velrevel.client.utils

import co.velrevel.client.timeoff.models.TimeOffUtils
import models.ScheduleWorkerShift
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
        val endOffset = nextRoleInfo?.offset?.toLong() ?: ChronoUnit.MINUTES.between(
            TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate),
            TimeOffUtils.parseIsoDateTimeFormat(shift.shiftEndDate)
        )
        return endOffset - roleInfo.offset
    }
}
