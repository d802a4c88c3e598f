/*
 * Both callbacks receive the same EmptyDayModel; only the method called tells the two taps apart.
 */
package tabs.schedule.view.utils.multirole

import co.velrevel.client.ui.shift.models.EmptyDayModel

/**
 * Told of taps on a day of the user's week that has no shift: the day itself, or its
 * "view open shifts" label.
 */
interface EmptyDayClickListener {

    fun onDayClicked(emptyDayModel: EmptyDayModel)

    fun onViewOpenShiftsClicked(emptyDayModel: EmptyDayModel)
}
