/*
 * Gives a colleague's profile, and their week of shifts around a date, as RxJava Singles keyed by
 * worker id.
 */
package co.velrevel.client.activities.profile

import io.reactivex.Single
import org.threeten.bp.LocalDate

/** A colleague's profile and their week of the given date. */
interface ITeamMemberProfileRepository {
    fun getTeamMemberProfile(workerId: String): Single<TeamMemberProfile>

    fun getTeamMemberSchedule(workerId: String, localDate: LocalDate): Single<TeamMemberSchedule>
}
