package co.velrevel.client.activities.profile

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import models.ScheduleWorkerShift
import models.Slot
import org.threeten.bp.LocalDate

/**
 * A team member's week as their profile shows it: the week's date, their shifts, their time off
 * slots and the role settings the shifts are drawn with.
 */
data class TeamMemberSchedule(
    val localDate: LocalDate,
    val shifts: List<ScheduleWorkerShift>,
    val timeOffSlots: List<Slot>,
    val workRoleConfigRest: ScheduleRoleConfigRest
)
