/*
 * Fetches the worker's schedules starting from the week whose first day is the given date, sent as
 * year and day of year.
 */
package co.velrevel.client.repository.schedule

import co.velrevel.client.services.LegionService
import io.reactivex.Single
import models.Schedule
import org.threeten.bp.LocalDate
import javax.inject.Inject

/** The worker's published schedules from a week on. */
interface IScheduleRepository {
    fun getSchedule(weekStartDayOfTheYear: LocalDate): Single<List<Schedule>>
}

class ScheduleRepository @Inject constructor(private val legionService: LegionService) : IScheduleRepository {
    /**
     * A missing schedules list becomes empty, so subscribers never get null. For example, a date
     * on day 36 of its year asks for (year, 36).
     */
    override fun getSchedule(weekStartDayOfTheYear: LocalDate): Single<List<Schedule>> =
        legionService.getSchedules(weekStartDayOfTheYear.year, weekStartDayOfTheYear.dayOfYear).map { it.schedules.orEmpty() }
}

/** The business's weekly schedule preferences (the availability repository holds one). */
class WeeklySchedulePreferencesRepository @Inject constructor()
