/*
 * Builds one day of a location's team schedule for a manager. get loads the day's details and the
 * week's role configuration together, merges and sorts the shifts, splits off the workers who have
 * no shift, and maps the result to adapter rows. filter and invertExpanded work from data already
 * loaded, with no network call. They narrow only the rows and keep the full data for the next
 * pass.
 */
package co.velrevel.client.fragments.locationschedule

import co.velrevel.client.activities.day.BusinessDayDetailsDataSet
import co.velrevel.client.base.interfaces.IColorResolver
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.MyLocation
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import co.velrevel.client.usecases.IUserIdResolver
import io.reactivex.Single
import javax.inject.Inject
import models.WorkerKey
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import tabs.schedule.model.TeamScheduleData
import tabs.schedule.view.utils.multirole.models.mini.map

/**
 * One day of a location's team schedule as a manager sees it: every shift (assigned and open) with
 * its swipe actions, then the workers with no shift behind the delimiter, shown while expanded. A
 * filter keeps the shifts and workers whose name or role contains it (any case).
 */
class ManagerViewBusinessDayDetailsUseCase @Inject constructor(
    private val legionService: LegionService,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val businessWeekResolver: IUltimateBusinessWeekResolver,
    private val userIdResolver: IUserIdResolver,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val colorResolver: IColorResolver,
) {

    /**
     * The day index is the day's distance from the week start; for example, a date 3 days after
     * the week start is day 3. The week is identified by the week start's year and day of year. If
     * either request fails, zip fails the whole Single.
     */
    fun get(location: MyLocation, date: LocalDate, isExpanded: Boolean): Single<BusinessDayDetailsDataSet> {
        // The week is named by the day before its first day, so a day's distance from it is its place.
        val weekStart = businessWeekResolver.getWeekStartDayOfTheYear(date)
        return Single.zip(
            legionService.getBusinessDayDetailByDateSingle(
                location.businessId, weekStart.year, weekStart.dayOfYear,
                ChronoUnit.DAYS.between(weekStart, date).toInt(), false
            ),
            scheduleRoleConfigRepository.getConfig(weekStart.year, weekStart.dayOfYear),
        ) { rest, config ->
            val others = rest.otherWorkerList.orEmpty()
            // The order before sorting is assigned shifts, then other workers' shifts, then open
            // shifts; the comparator decides the final order. Other workers without a shift go to
            // the worker list instead.
            val shifts = rest.workerShiftList.orEmpty() + others.mapNotNull { it.workerShift } + rest.openShiftsList.orEmpty()
            TeamScheduleData.create(
                shifts.sortedWith(ScheduleWorkerShiftComparator()), others.filter { it.workerShift == null },
                date, config, UniversalNotesModel()
            )
        }.map { dataSet(it, isExpanded) }
    }

    /**
     * Filtering always shows the expanded view.
     */
    fun filter(teamScheduleData: TeamScheduleData, filter: String): Single<BusinessDayDetailsDataSet> =
        invertExpanded(teamScheduleData, true, filter)

    /** No data (nothing loaded yet) fails. */
    fun invertExpanded(teamScheduleData: TeamScheduleData?, isExpanded: Boolean, filter: String): Single<BusinessDayDetailsDataSet> =
        Single.fromCallable {
            // Throwing inside fromCallable makes the Single emit an error instead of throwing to
            // the caller.
            val data = teamScheduleData ?: throw IllegalStateException("no day loaded")
            val shown = TeamScheduleData.create(
                data.shifts.filter { it.workerKey.matches(filter, it.role) },
                data.workers.filter { it.worker.matches(filter, it.worker?.role) },
                data.localDate, data.scheduleRoleConfigRest, data.universalNotesModel
            )
            // The result keeps the unfiltered data, so the next filter or toggle starts from
            // everything; only the rows are narrowed.
            BusinessDayDetailsDataSet(data, dataSet(shown, isExpanded).miniShiftAdapterData)
        }

    /**
     * A blank filter matches everything. Otherwise the trimmed filter is searched for in the
     * display name, the first name and the role, ignoring case and skipping nulls, so "cash"
     * matches the role "Cashier". A null key can still match on its role.
     */
    private fun WorkerKey?.matches(filter: String, role: String?): Boolean = filter.isBlank() ||
        listOfNotNull(this?.displayName, this?.firstName, role).any { it.contains(filter.trim(), ignoreCase = true) }

    /**
     * A null user id becomes "". The flags passed to map are positional.
     */
    private fun dataSet(data: TeamScheduleData, isExpanded: Boolean) = BusinessDayDetailsDataSet(
        data,
        map(
            data, true, true, false, true, userIdResolver.userId.orEmpty(), stringResourcesResolver,
            colorResolver, true, isExpanded, true, true, true, true
        )
    )
}
