package tabs.schedule.view.utils.multirole.adapters

import co.velrevel.client.databinding.ItemScheduleWeekDayBinding
import co.velrevel.client.ui.shift.models.EmptyDayModel
import co.velrevel.client.ui.shift.models.WeekDaySchedule

/**
 * The day of an offered open shift, as a recommended offer row shows it: the day and its shift,
 * with the offer's expiration under it. The pick-up events, bottom line and time cue of the call
 * are not drawn by the day rows here.
 */
@Suppress("UNUSED_PARAMETER")
fun bindData(
    itemBinding: ItemScheduleWeekDayBinding,
    model: EmptyDayModel,
    event: WeekDaySchedule,
    posOpenShiftPickUpEventIds: List<String>?,
    hasBottomLine: Boolean,
    isOpenShiftOffer: Boolean,
    showTimeCue: Boolean,
    expirationLabel: String?
) = itemBinding.bindData(model, event, expiryLabel = expirationLabel)
