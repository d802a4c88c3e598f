/*
 * Reads its input data, picks the week keys and runs one sync per key. Each sync fetches that
 * week's schedule from the server, turns each shift into a UserShiftInfo and hands the list, with
 * the business week's bounds, to CalendarSyncUseCase. Weeks run one after another, and the result
 * is success only when all of them finish. Its helpers are built for each worker instance from the
 * application's dependency resolver.
 */
package co.velrevel.client.workers.calendar

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import app.LegionApplication

import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.impl.CalendarSyncAllowanceResolver
import co.velrevel.client.usecases.impl.CalendarSyncUseCase

import io.reactivex.Single

import models.ScheduleWorkerShift

import org.threeten.bp.LocalDate

/**
 * Copies the user's shifts of a business week into the device calendar the user picked (see
 * CalendarSynchronizationWorker for its arguments): the week given by year and start day of the
 * year, or without them the current business week and the next. Started by the app itself
 * (automatic) it does nothing while the user keeps shifts out of the calendar.
 */
class KtCalendarSynchronizationWorker(
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    private val dependencies = LegionApplication.sGetDependenciesResolver()
    private val fastLogger = dependencies.provideFastLogger().with(this)

    private val allowanceResolver = CalendarSyncAllowanceResolver(
        dependencies.provideApplicationContext(),
        dependencies.provideLegionPrefsManager()
    )

    private val calendarSyncUseCase = CalendarSyncUseCase(
        dependencies.provideApplicationContext(),
        dependencies.provideLegionPrefsManager(),
        allowanceResolver,
        dependencies.provideStringResourcesResolver(),
        dependencies.provideSerializer(),
        dependencies.provideFastLogger()
    )

    private val businessWeekResolver = UltimateBusinessWeekResolver(
        dependencies.provideUserRoleResolver(),
        dependencies.provideLegionPrefsManager(),
        dependencies.provideSerializer(),
        dependencies.provideUserIdResolver(),
        dependencies.provideFastLogger()
    )

    override fun createWork(): Single<Result> {
        val automatic = inputData.getBoolean(CalendarSynchronizationWorker.ARG_AUTOMATIC, false)
        val year = inputData.getInt(CalendarSynchronizationWorker.ARG_YEAR, -1)
        val weekStartDayOfTheYear = inputData.getInt(CalendarSynchronizationWorker.ARG_WEEK_START_DAY_OF_THE_YEAR, -1)

        fastLogger.log("createWork: automatic=$automatic year=$year weekStartDayOfTheYear=$weekStartDayOfTheYear")

        // An automatic run with no selected calendar (id -1) succeeds without calling the server.
        // A run the user started goes on even then.
        if (automatic && allowanceResolver.getSelectedCalendarId() == -1) {
            return Single.just(Result.success())
        }

        // Both values must be present; if either is still -1, the current and next weeks are used.
        // For example, day 7 of year Y gives one key: the seventh day of Y.
        val weekKeys = if (year != -1 && weekStartDayOfTheYear != -1) {
            listOf(LocalDate.ofYearDay(year, weekStartDayOfTheYear))
        } else {
            // The second key is the resolver's week start for the day 13 days after the current
            // key, that is one week plus six days.
            val current = businessWeekResolver.getWeekStartDayOfTheYear(LocalDate.now())
            listOf(current, businessWeekResolver.getWeekStartDayOfTheYear(current.plusWeeks(1).plusDays(6)))
        }

        // concat subscribes to a week's sync only after the previous one succeeds, and toList
        // waits for all of them; the Boolean results are dropped. An error in any week skips the
        // later ones, is logged and gives failure.
        return Single.concat(weekKeys.map { syncWeek(it) })
            .toList()
            .map { Result.success() }
            .onErrorReturn {
                fastLogger.log(this, "createWork", it)
                Result.failure()
            }
    }

    /**
     * The week is named by its key (the Sunday on or before its first day), so its sixth day after
     * the key always lies inside it.
     */
    private fun syncWeek(weekKey: LocalDate): Single<Boolean> {
        // The bounds given to the use case come from the resolver, not from the key. The business
        // week start is resolved from the key plus six days, and the end from that start.
        val intervalStart = businessWeekResolver.getBusinessWeekStart(weekKey.plusDays(6))
        val intervalEnd = businessWeekResolver.getBusinessWeekEnd(intervalStart)
        // The schedule is fetched by the key's year and day of the year. A missing shift list
        // becomes empty, so the use case is still called for that week.
        return LegionService.getInstance()
            .getWeekScheduleSingle(weekKey.year, weekKey.dayOfYear)
            .map { rest -> (rest.workerShifts ?: emptyList()).map { it.toUserShiftInfo() } }
            .flatMap { calendarSyncUseCase.handleUserShiftInfoList(it, intervalStart, intervalEnd) }
    }

    /**
     * The localized role is used when present, else the raw role. A shift with no business key
     * gets a null name and address.
     */
    private fun ScheduleWorkerShift.toUserShiftInfo() = UserShiftInfo(
        shiftId = shiftId,
        startDate = TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate),
        endDate = TimeOffUtils.parseIsoDateTimeFormat(shiftEndDate),
        role = localizedRole ?: role,
        businessDisplayName = businessKey?.displayName,
        address = businessKey?.address
    )
}
