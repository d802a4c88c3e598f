/*
 * Reads the worker's schedule preferences from the service, using the user and home location ids
 * from the resolver, and converts the response into the local SchedulePreferences model.
 */
package co.velrevel.client.account.repositories

import co.velrevel.client.models.local.schedule.SchedulePreferences
import co.velrevel.client.models.rest.preferences.schedule.SchedulePreferencesResponse
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.IUserIdResolver

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

/** Keeps the worker's schedule preferences in step with the server (the availability repository holds one). */
interface ISchedulePreferencesSynchronizer {
    /** The worker's preferences at the home location as the server holds them now. */
    fun getSchedulePreferences(week: ZonedDateTime): Single<SchedulePreferences>
}

/** The legacy preferences call takes no week: the preferences read hold for every week. */
class SchedulePreferencesSynchronizer @javax.inject.Inject constructor(
    private val legionService: LegionService,
    private val userIdResolver: IUserIdResolver
) : ISchedulePreferencesSynchronizer {
    /**
     * The week argument is ignored. Both ids are read when this method is called, and a failed
     * call reaches the subscriber unchanged.
     */
    override fun getSchedulePreferences(week: ZonedDateTime): Single<SchedulePreferences> =
        legionService.getSchedulePreferences(userIdResolver.userId, userIdResolver.homeLocationId)
            .map(SchedulePreferencesResponse::toSchedulePreferences)
}
