/*
 * Finds the user's shifts that can be offered for a given shift. The shift's ISO start date-time
 * is turned into a local date and handed to the cover-request use case, whose result is returned
 * unchanged.
 */
package co.velrevel.client.activities.supporting.swap.your

import co.velrevel.client.activities.supporting.common.ShiftBasicInfo
import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.activities.supporting.cover.ICoverRequestUseCase
import co.velrevel.client.timeoff.models.TimeOffUtils
import io.reactivex.Single
import javax.inject.Inject

/** The user's shifts of the week of a colleague's shift, that can be offered for it. */
interface IYourShiftSwapRequestUseCase {
    fun getOptions(shift: ShiftBasicInfo): Single<List<ShiftSelectionItemModel>>
}

class YourShiftSwapRequestUseCase @Inject constructor(
    private val coverRequestUseCase: ICoverRequestUseCase,
) : IYourShiftSwapRequestUseCase {

    override fun getOptions(shift: ShiftBasicInfo): Single<List<ShiftSelectionItemModel>> =
        coverRequestUseCase.getOptions(TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate).toLocalDate(), null)
}
