package tabs.schedule.view.multirole.common

import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.ui.shift.models.WeekDayArray
import tabs.schedule.view.utils.multirole.models.SwapShiftsModel

/**
 * A shift offer as the offers list shows it: its meta and the render data of its type (the other
 * two are null).
 */
data class MultiRoleShiftOffer(
    val offerMeta: MultiRoleShiftOfferMeta,
    val openShiftRenderData: WeekDayArray?,
    val coverShiftRenderData: SimpleShiftModel?,
    val swapShiftRenderData: SwapShiftsModel?
) {
    /** The open shift's day, under the name the recommended offer row reads. */
    val openShiftOfferRenderData: WeekDayArray? = openShiftRenderData
}
