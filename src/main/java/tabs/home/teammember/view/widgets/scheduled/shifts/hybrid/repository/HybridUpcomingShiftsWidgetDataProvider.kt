/*
 * Loads five things in parallel: this week's and next week's schedules, this week's role config,
 * and the time offs and time-off requests from the start of today to the end of next business
 * week. build merges and dedups the shifts, drops the ones that have ended, sorts them by start,
 * and then splits today's shifts from those of the first later day that has any. provide turns any
 * failure, whether in loading or in build, into finished widget data that flags the issue and
 * carries a one-time error event.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.repository

import base.SingleEvent
import co.velrevel.client.R
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.base.interfaces.IWeekStartDayResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.models.rest.ScheduleWorkerShiftRest
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IFastLogger
import io.reactivex.Single
import io.reactivex.functions.Function5
import javax.inject.Inject
import models.ScheduleWorkerShift
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import tabs.home.manager.view.widgets.IWidgetDataProvider
import tabs.home.manager.view.widgets.WidgetData
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRepository
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRequestRepository
import tabs.home.teammember.view.widgets.scheduled.shifts.models.ShiftsComponentData
import tabs.home.teammember.view.widgets.scheduled.shifts.models.UpcomingShiftsWidgetData
import tabs.schedule.view.utils.multirole.models.mapToSingleShiftList

/**
 * Builds the hybrid upcoming shifts widget from the worker's shifts of this and next schedule
 * week: the first section holds today's shifts (or says there are none, or that the day is time
 * off), the second the shifts of the next day that has any. Failures come back as widget data
 * showing the network or the backend issue.
 */
class HybridUpcomingShiftsWidgetDataProvider @Inject constructor(
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val weekStartDayResolver: IWeekStartDayResolver,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val legionService: LegionService,
    private val calendarProvider: ICalendarProvider,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val scheduledTimeOffRepository: IScheduledTimeOffRepository,
    private val scheduledTimeOffRequestRepository: IScheduledTimeOffRequestRepository,
    private val ultimateBusinessWeekResolver: IUltimateBusinessWeekResolver,
    fastLogger: IFastLogger
) : IWidgetDataProvider {

    private val fastLogger: IFastLogger = fastLogger.with(this)

    /**
     * Pattern and locale are read once, when the provider is built. dayLabel formats every date
     * that isn't tomorrow with it.
     */
    private val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        stringResourcesResolver.getString(R.string.day_month_format),
        stringResourcesResolver.selectedLocale
    )

    /**
     * onErrorReturn maps any error to widget data, so the Single never fails for subscribers.
     * isNetwork alone decides between the network issue view and the backend issue view.
     */
    override fun provide(): Single<WidgetData> =
        provideImpl().onErrorReturn { throwable ->
            val legionError = legionErrorGenerator.generate(throwable)
            fastLogger.log("provide: failed with $legionError")
            UpcomingShiftsWidgetData(
                initial = false,
                progress = false,
                isNetworkIssue = legionError.isNetwork,
                isBackEndIssue = !legionError.isNetwork,
                errorEvent = SingleEvent.unit(legionError)
            )
        }

    /**
     * defer reads the clock at subscription, so each subscription gets a fresh now and a fresh
     * week range.
     */
    private fun provideImpl(): Single<WidgetData> = Single.defer {
        val now = calendarProvider.zonedDateTime
        // The resolved week start days supply the year and dayOfTheYear that select each schedule
        // week for the service and config calls.
        val thisWeek = weekStartDayResolver.resolve(now.toLocalDateTime())
        val nextWeek = weekStartDayResolver.resolve(now.toLocalDateTime().plusWeeks(1))
        val startOfToday = now.toLocalDate().atStartOfDay(now.zone)
        // The time off window runs from midnight today, in now's zone, to the business week end of
        // the date one week from now.
        val endOfNextWeek = ultimateBusinessWeekResolver.getBusinessWeekEnd(now.plusWeeks(1))

        // zip waits for all five results; if any one errors, the whole load errors and provide's
        // fallback applies. Time offs and requests are simply concatenated, not deduplicated.
        Single.zip(
            legionService.getWeekScheduleSingle(thisWeek.year, thisWeek.dayOfTheYear),
            legionService.getWeekScheduleSingle(nextWeek.year, nextWeek.dayOfTheYear),
            scheduleRoleConfigRepository.getConfig(thisWeek.year, thisWeek.dayOfTheYear),
            scheduledTimeOffRepository.fetch(startOfToday, endOfNextWeek),
            scheduledTimeOffRequestRepository.fetch(startOfToday, endOfNextWeek),
            Function5<ScheduleWorkerShiftRest, ScheduleWorkerShiftRest, ScheduleRoleConfigRest,
                List<ScheduledTimeOff>, List<ScheduledTimeOff>, WidgetData> { currentWeek, followingWeek, config, timeOffs, timeOffRequests ->
                build(now, currentWeek, followingWeek, config, timeOffs + timeOffRequests)
            }
        )
    }

    private fun build(
        now: ZonedDateTime,
        currentWeek: ScheduleWorkerShiftRest,
        followingWeek: ScheduleWorkerShiftRest,
        config: ScheduleRoleConfigRest,
        timeOffs: List<ScheduledTimeOff>
    ): WidgetData {
        // Null shift lists count as empty. distinctBy keeps the first shift for each shiftId, so a
        // shift returned in both weeks appears once. isAfter compares instants, so a shift ending
        // exactly now is dropped.
        val shifts = ((currentWeek.workerShifts ?: listOf()) + (followingWeek.workerShifts ?: listOf()))
            .distinctBy { shift -> shift.shiftId }
            .filter { shift -> shift.endDate().isAfter(now) }
            .sortedBy { shift -> shift.startDate().toInstant() }
        fastLogger.log("build: ${shifts.size} shifts ahead, ${timeOffs.size} time offs")

        val today = now.toLocalDate()
        // Any shift that does not start after today counts for today. Because ended shifts were
        // already removed, this takes in a shift still running from yesterday, such as 22:00
        // yesterday to 06:00 today viewed at 05:00.
        val todayShifts = shifts.filter { shift -> !shift.startDate().toLocalDate().isAfter(today) }
        // shifts is sorted by start, so this is the nearest later day with a shift, or null when
        // there is none.
        val nextDay = shifts
            .map { shift -> shift.startDate().toLocalDate() }
            .firstOrNull { date -> date.isAfter(today) }
        // When nextDay is null this matches nothing, since a LocalDate never equals null.
        val nextDayShifts = shifts.filter { shift -> shift.startDate().toLocalDate() == nextDay }

        // The widget shows as empty only when no shifts remain and no time off covers today. A
        // covering time off keeps the sections, so the widget can say that today is off.
        if (shifts.isEmpty() && timeOffs.none { timeOff -> timeOff.covers(today) }) {
            return UpcomingShiftsWidgetData(initial = false, progress = false, isEmptyList = true)
        }

        // covers compares calendar days in each time off's own zone against today in now's zone.
        val isTimeOffToday = timeOffs.any { timeOff -> timeOff.covers(today) }
        // The description shows only when today has no shifts, and then names either approved time
        // off or no shifts. descriptionLabel takes a resource id, unlike titleLabel, which takes a
        // resolved string.
        val firstComponent = ShiftsComponentData(
            titleLabel = stringResourcesResolver.getString(R.string.today),
            descriptionLabel = if (isTimeOffToday) R.string.approved_timeoff else R.string.home_no_shifts_today,
            isDescriptionLabelVisible = todayShifts.isEmpty(),
            shifts = todayShifts.mapToSingleShiftList(config, now)
        )
        // There is no second section when no later shift was loaded. In that case the widget gets
        // an empty ShiftsComponentData and the second section's visibility is off.
        val secondComponent = nextDay?.let { date ->
            ShiftsComponentData(
                titleLabel = dayLabel(date, today),
                shifts = nextDayShifts.mapToSingleShiftList(config, now)
            )
        }

        return UpcomingShiftsWidgetData(
            initial = false,
            progress = false,
            isFirstComponentVisible = true,
            isSecondComponentVisible = secondComponent != null,
            firstComponentData = firstComponent,
            secondComponentData = secondComponent ?: ShiftsComponentData()
        )
    }

    /**
     * Example: with today the 4th, the 5th reads as tomorrow and the 7th is formatted with
     * dayFormatter.
     */
    private fun dayLabel(date: LocalDate, today: LocalDate): String =
        if (date == today.plusDays(1)) {
            stringResourcesResolver.getString(R.string.tomorrow)
        } else {
            date.format(dayFormatter)
        }

    /**
     * Shift times are moved into the business's own zone, so toLocalDate gives the day where the
     * business is. An invalid zone or date makes build throw, and provide reports that as an
     * issue.
     */
    private fun ScheduleWorkerShift.startDate(): ZonedDateTime =
        TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate).withZoneSameInstant(ZoneId.of(businessKey.timeZone))

    private fun ScheduleWorkerShift.endDate(): ZonedDateTime =
        TimeOffUtils.parseIsoDateTimeFormat(shiftEndDate).withZoneSameInstant(ZoneId.of(businessKey.timeZone))

    /**
     * Inclusive at both ends: a time off from the 3rd to the 5th covers the 3rd, the 4th and the
     * 5th.
     */
    private fun ScheduledTimeOff.covers(date: LocalDate): Boolean =
        !getStartDate().toLocalDate().isAfter(date) && !getEndDate().toLocalDate().isBefore(date)
}
