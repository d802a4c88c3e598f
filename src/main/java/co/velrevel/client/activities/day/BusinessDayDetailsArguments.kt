/*
 * Carries what picks the business day to show: a date, a shift or an offer, plus a worker to
 * single out and whether the home page opened it. extractLocalDate resolves the day that the use
 * case loads. The other two data classes carry that load's result and the screen state built from
 * it.
 */
package co.velrevel.client.activities.day

import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver
import models.ScheduleWorkerShift
import models.ShiftOffer
import models.WorkerKey
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The business day to show: of a shift (with a team member picked out), of an offer or of a date. */
data class BusinessDayDetailsArguments(
    val shift: ScheduleWorkerShift?,
    val workerKey: WorkerKey? = null,
    val localDate: LocalDate? = null,
    val offer: ShiftOffer? = null,
    val fromHomePage: Boolean = false,
) {
    /** The day: the given date, else the shift's start day in its business's time zone. */
    fun extractLocalDate(userIdResolver: IUserIdResolver, fastLogger: IFastLogger): LocalDate? =
        localDate ?: shift?.let {
            // The parsed instant is moved into the business's zone before the date is taken,
            // because a late shift can fall on another calendar day in UTC. For example, 02:00Z at
            // UTC-5 is 21:00 the day before. Without a business key, the user's business zone is
            // used.
            TimeOffUtils.parseIsoDateTimeFormat(it.shiftStartDate)
                .withZoneSameInstant(ZoneId.of(it.businessKey?.timeZone ?: userIdResolver.businessTimeZoneId))
                .toLocalDate()
        } ?: null.also { fastLogger.log("extractLocalDate: no date in $this") }
}

/** The business day screen's state; singleEvent is the next screen to open, once. */
data class BusinessDayDetailsModel(
    val title: String,
    val isShiftsTabSelected: Boolean,
    val isUnscheduledTabSelected: Boolean,
    val miniShiftAdapterData: tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData,
    val showShifts: Boolean,
    val showEmptyState: Boolean,
    val isLoading: Boolean,
    val singleEvent: base.SingleEvent<co.velrevel.client.base.features.IFeature>?,
)

/** The day's team schedule and its rows for the selected tab. */
data class BusinessDayDetailsDataSet(
    val teamScheduleData: tabs.schedule.model.TeamScheduleData,
    val miniShiftAdapterData: tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData,
)
