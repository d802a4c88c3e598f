/*
 * Builds the list of colleagues' shifts the user's shift could be swapped for. Two requests run in
 * parallel: the swap candidates for the shift id, and the role config for its start date in its
 * business time zone. zip maps the candidates' worker shifts to selectable rows once both succeed.
 */
package co.velrevel.client.activities.supporting.swap.my

import co.velrevel.client.activities.supporting.common.ShiftBasicInfo
import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.ICalendarWeekMapper
import io.reactivex.Single
import javax.inject.Inject
import tabs.schedule.view.utils.multirole.models.mapToOptions

/** The colleagues' shifts of the week that the user's shift can be swapped with. */
interface IMyShiftSwapRequestUseCase {
    fun getOptions(shift: ShiftBasicInfo): Single<List<ShiftSelectionItemModel>>
}

class MyShiftSwapRequestUseCase @Inject constructor(
    private val legionService: LegionService,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val stringResourcesResolver: IStringResourcesResolver,
) : IMyShiftSwapRequestUseCase {

    /**
     * If either request fails, the result fails. A missing shift list gives no rows, and the swap
     * offer settings come from cache at combine time.
     */
    override fun getOptions(shift: ShiftBasicInfo): Single<List<ShiftSelectionItemModel>> = Single.zip(
        legionService.getSwapRequestList(shift.shiftId),
        scheduleRoleConfigRepository.getConfig(shift.shiftStartDate, shift.timeZone),
    ) { rest, config ->
        rest.workerShifts.orEmpty().mapToOptions(
            shift.shiftStartDate, config, calendarWeekMapper,
            shiftSwapOfferSettingsRepository.getCachedSettings(), stringResourcesResolver
        )
    }
}
