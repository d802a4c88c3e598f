/*
 * Builds the update body from local preferences and posts it. The use case emits true on success
 * and passes any service error on as the Single's error.
 */
package co.velrevel.client.schedulepreferences

import co.velrevel.client.models.local.schedule.SchedulePreferences
import co.velrevel.client.services.LegionService

import io.reactivex.Single

import javax.inject.Inject

interface IUpdateSchedulePreferencesUseCase {
    /** Saves the preferences; true once the server took them. */
    fun updateSchedulePreferences(preferences: UpdateSchedulePreferencesRest): Single<Boolean>
}

class UpdateSchedulePreferencesUseCase @Inject constructor(
    private val legionService: LegionService
) : IUpdateSchedulePreferencesUseCase {
    /**
     * The server's reply is dropped: any successful response maps to true, so false is never
     * emitted.
     */
    override fun updateSchedulePreferences(preferences: UpdateSchedulePreferencesRest): Single<Boolean> =
        legionService.updateSchedulePreferences(preferences).map { true }
}

/**
 * The preferences as the update call takes them, with the comment. The legacy update holds for
 * every week from now on, so the week (its year and first day of the year) is not sent.
 */
fun SchedulePreferences.toPostSchedulePreferences(
    year: Int,
    weekStartDayOfYear: Int,
    applyToFollowingWeeks: Boolean,
    comment: String
) = UpdateSchedulePreferencesRest().also {
    // Worker, business and limits are copied straight from the local preferences, so the body
    // always names the same worker and business as the preferences it came from.
    it.businessId = businessId
    it.workerId = workerId
    it.numHoursPerWeekMin = numHoursPerWeekMin
    it.numHoursPerWeek = numHoursPerWeek
    it.numShiftsPerWeekMin = numShiftsPerWeekMin
    it.numShiftsPerWeek = numShiftsPerWeek
    it.shiftMinLength = shiftMinLength
    it.shiftMaxLength = shiftMaxLength
    it.volunteerMoreHours = volunteerMoreHours
    it.otherLocationsPreference = otherLocationsPreference
    it.comment = comment
}
