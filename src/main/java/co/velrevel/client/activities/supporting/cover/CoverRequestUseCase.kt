/*
 * Builds the cover request's list of the user's own shifts for the business week around a given
 * day. The week start chosen by the business week resolver keys two parallel fetches: the week's
 * schedule and the role config. zip combines them once both succeed, and mapToOptions then turns
 * the schedule's worker shifts into selectable rows marked as the user's own.
 */
package co.velrevel.client.activities.supporting.cover

import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.ICalendarWeekMapper
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.LocalDate
import tabs.schedule.view.utils.multirole.models.mapToOptions

/** The user's shifts of the week of a day, that a team member can be asked to cover. */
interface ICoverRequestUseCase {
    fun getOptions(localDate: LocalDate, preSelectedShiftId: String?): Single<List<ShiftSelectionItemModel>>
}

class CoverRequestUseCase @Inject constructor(
    private val legionService: LegionService,
    private val businessWeekResolver: IUltimateBusinessWeekResolver,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val stringResourcesResolver: IStringResourcesResolver,
) : ICoverRequestUseCase {

    override fun getOptions(localDate: LocalDate, preSelectedShiftId: String?): Single<List<ShiftSelectionItemModel>> {
        // Both requests are keyed by year and day of year; for example, a week starting on day 36
        // sends (year, 36) to each.
        val weekStart = businessWeekResolver.getWeekStartDayOfTheYear(localDate)
        return Single.zip(
            legionService.getWeekScheduleSingle(weekStart.year, weekStart.dayOfYear),
            scheduleRoleConfigRepository.getConfig(weekStart.year, weekStart.dayOfYear),
        ) { rest, config ->
            rest.workerShifts.orEmpty().mapToOptions(
                localDate, config, calendarWeekMapper, shiftSwapOfferSettingsRepository.getCachedSettings(),
                stringResourcesResolver, isMyShift = true
            )
        }
    }
}
