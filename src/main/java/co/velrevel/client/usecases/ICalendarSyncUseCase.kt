/*
 * One call takes the user's shifts together with the start and end of the interval they cover, and
 * returns a Single that emits a Boolean once the calendar work finishes.
 */
package co.velrevel.client.usecases

import co.velrevel.client.workers.calendar.UserShiftInfo

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

/**
 * Puts the user's shifts of an interval into the device calendar the user picked, in place of
 * the app's earlier events of that interval.
 */
interface ICalendarSyncUseCase {

    fun handleUserShiftInfoList(
        userShiftList: List<UserShiftInfo>,
        intervalStart: ZonedDateTime,
        intervalEnd: ZonedDateTime
    ): Single<Boolean>
}
