/*
 * Passes the profile request straight to LegionService, and builds the week from two backend calls
 * joined into one TeamMemberSchedule.
 */
package co.velrevel.client.activities.profile

import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.ICalendarWeekMapper
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.LocalDate

/** Reads a colleague's profile and week's shifts (with the week's role settings) from the backend. */
class TeamMemberProfileRepository @Inject constructor(
    private val legionService: LegionService,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository
) : ITeamMemberProfileRepository {

    override fun getTeamMemberProfile(workerId: String): Single<TeamMemberProfile> =
        legionService.getTeamMemberProfile(workerId)

    override fun getTeamMemberSchedule(workerId: String, localDate: LocalDate): Single<TeamMemberSchedule> {
        // The date is mapped to its calendar week in the device time zone, and both calls use that
        // week's year and the day of the year it starts on. Single.zip emits only once both calls
        // succeed and fails if either one fails. Missing shifts become an empty list, and time off
        // slots are always empty.
        val week = calendarWeekMapper.mapWithDeviceTimeZone(localDate)
        return Single.zip(
            legionService.getWorkerShifts(workerId, week.year(), week.weekCalendarStartDayOfTheYear()),
            scheduleRoleConfigRepository.getConfig(week.year(), week.weekCalendarStartDayOfTheYear())
        ) { shifts, config -> TeamMemberSchedule(localDate, shifts.workerShifts.orEmpty(), emptyList(), config) }
    }
}
