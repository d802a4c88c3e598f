/*
 * A shift tap hands over just that SingleShift, a day tap the full WeekDaySchedule; callers may
 * invoke either on any listener without checking which one it overrides.
 */
package tabs.schedule.view.utils.multirole

import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDaySchedule

/**
 * Told of a tap on a shift of a schedule row: the single shift tapped, or the whole day it
 * belongs to. A listener overrides the one it handles; the other does nothing.
 */
interface SingleShiftClickListener {

    fun onSingleShiftClicked(shift: SingleShift) {
    }

    fun onMyShiftClicked(data: WeekDaySchedule) {
    }
}
