/*
 * Computes week boundaries in a business time zone: a date-time is moved to that zone's local
 * date, then walked back a day at a time to midnight of the configured first weekday. Overloads
 * without an explicit zone or first day read both through IUserRoleResolver extensions on every
 * call. The week end, the UTC-relabelled string, the Sunday-aligned start and the month's first
 * week start all come from that one week-start calculation.
 */
package co.velrevel.client.repository.shift.implementation

import co.velrevel.client.activities.profile.getFirstDayOfTheWeek
import co.velrevel.client.activities.profile.getTimeZone
import co.velrevel.client.repository.shift.IUserRoleResolver
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver
import co.velrevel.client.utils.constants.Constants

import helpers.LegionPrefsManager

import java.util.Calendar

import javax.inject.Inject

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

import utils.wrappers.ISerializer

class UltimateBusinessWeekResolver @Inject constructor(private val userRoleResolver: IUserRoleResolver,
                                                       private val legionPrefsManager: LegionPrefsManager,
                                                       private val serializer: ISerializer,
                                                       private val userIdResolver: IUserIdResolver,
                                                       fastLogger: IFastLogger)
                                                       : IUltimateBusinessWeekResolver {

    /**
     * The result is the last microsecond before the next week start, so a Monday 00:00 start gives
     * Sunday 23:59:59.999999. plusDays works on local time, so a DST change inside the week still
     * lands on midnight.
     */
    override fun getBusinessWeekEnd(date: ZonedDateTime): ZonedDateTime =
            getBusinessWeekStart(date)
                    .plusDays(7)
                    .minus(1, ChronoUnit.MICROS)

    override fun getBusinessWeekStart(date: ZonedDateTime): ZonedDateTime {
        val businessTimeZone = this.businessTimeZone

        return getBusinessWeekStart(date, businessTimeZone, dayIndex)
    }

    override fun getBusinessWeekStart(localDate: LocalDate): ZonedDateTime {
        val businessTimeZone = this.businessTimeZone
        val zoneId = ZoneId.of(businessTimeZone)
        val date = ZonedDateTime.of(localDate, LocalTime.MIN, zoneId)
        return getBusinessWeekStart(date)
    }

    /**
     * The wall-clock start is relabelled as UTC rather than converted, so 00:00 in the business
     * zone formats as 00:00 UTC.
     */
    override fun getAdjustedBusinessWeekStart(date: ZonedDateTime, businessTimeZone: String, firstDayOfTheWeek: Int): String {
        val businessWeekStart = getBusinessWeekStart(date, businessTimeZone, firstDayOfTheWeek)
                .withZoneSameLocal(ZoneOffset.UTC)
        return businessWeekStart.format(Constants.ISO_DATE_TIME_FORMATTER)
    }

    override fun getWeekStartDayOfTheYear(date: ZonedDateTime): LocalDate = getWeekStartDayOfTheYear(date, businessTimeZone, dayIndex)

    override fun getBusinessWeekStart(date: ZonedDateTime,
                                      businessTimeZone: String,
                                      firstDayOfTheWeek: Int): ZonedDateTime {
        val instant = date.toInstant()
        // The business zone's local day, not the input's, decides the week: late Sunday in UTC may
        // already be Monday in that zone.
        val localDate = ZonedDateTime.ofInstant(instant, ZoneId.of(businessTimeZone)).toLocalDate()
        return getFirstDayOfTheWeekDate(localDate, businessTimeZone, firstDayOfTheWeek)
    }

    /**
     * Returns the Sunday on or before the business week start. With a Thursday first day and a
     * Monday date, the Sunday-based start falls after Thursday, so the date steps back a day at a
     * time. At Saturday, the Sunday-based start precedes Thursday and is returned. A Sunday first
     * day returns at once.
     */
    override fun getWeekStartDayOfTheYear(date: ZonedDateTime,
                                          businessTimeZone: String,
                                          firstDayOfTheWeek: Int): LocalDate {
        val zonedDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of(businessTimeZone))
        val ultimateBusinessWeekStart = getBusinessWeekStart(date, businessTimeZone, firstDayOfTheWeek)
        val zonedFirstTurn = getFirstDayOfTheWeekDate(zonedDateTime.toLocalDate(), businessTimeZone, 1)
        if (zonedFirstTurn.isAfter(ultimateBusinessWeekStart)) {
            val previousDayDate = date.minusDays(1)
            return getWeekStartDayOfTheYear(previousDayDate, businessTimeZone, firstDayOfTheWeek)
        }
        return zonedFirstTurn.toLocalDate()
    }

    override fun getWeekStartDayOfTheYear(localDate: LocalDate): LocalDate {
        val timeZone = userRoleResolver.getTimeZone(legionPrefsManager, serializer, userIdResolver, fastLogger)
        val zoneId = ZoneId.of(timeZone)
        val dateTime = ZonedDateTime.of(localDate, LocalTime.MIN, zoneId)
        return getWeekStartDayOfTheYear(dateTime, timeZone, userRoleResolver.getFirstDayOfTheWeek(legionPrefsManager, serializer, userIdResolver, fastLogger))
    }

    override fun getMonthStartWeekDate(localDate: LocalDate, firstDayOfTheWeek: Int): LocalDate {
        // The midnight date uses the profile time zone, while the week start is resolved in the
        // zone id from userIdResolver.
        val date = ZonedDateTime.of(localDate, LocalTime.MIN, ZoneId.of(businessTimeZone))
        val businessTimeZoneId = userIdResolver.businessTimeZoneId
        var weekStartDate = getBusinessWeekStart(date, businessTimeZoneId, firstDayOfTheWeek)
                .toLocalDate()
        // Steps back whole weeks until the start is the 1st or leaves localDate's month. A start
        // on the 16th goes to the 9th, then the 2nd, then a date in the previous month, which is
        // returned.
        while (weekStartDate.dayOfMonth != 1 && weekStartDate.month == localDate.month) {
            weekStartDate = weekStartDate.minusWeeks(1)
        }

        return weekStartDate
    }

    /**
     * @return First day of the week date
     */
    private fun getFirstDayOfTheWeekDate(localDate: LocalDate,
                                         businessTimeZone: String,
                                         firstDayOfTheWeek: Int): ZonedDateTime {
        val zoneId = ZoneId.of(businessTimeZone)
        val date = ZonedDateTime.of(localDate, LocalTime.MIN, zoneId)

        val dayOfWeek = date.dayOfWeek
        // Each call goes one day back, so a valid first day is reached within six steps. An
        // invalid value throws from isSame on the first call.
        if (dayOfWeek.isSame(firstDayOfTheWeek)) {
            return date
        }
        val previousDay = localDate.minusDays(1)
        return getFirstDayOfTheWeekDate(previousDay, businessTimeZone, firstDayOfTheWeek)
    }

    /**
     * Takes java.util.Calendar weekday constants, 1 for Sunday through 7 for Saturday, not
     * DayOfWeek values where Monday is 1. Any other value throws.
     */
    private fun DayOfWeek.isSame(firstDayOfTheWeek: Int) = when (firstDayOfTheWeek) {
        Calendar.SUNDAY -> this == DayOfWeek.SUNDAY
        Calendar.MONDAY -> this == DayOfWeek.MONDAY
        Calendar.TUESDAY -> this == DayOfWeek.TUESDAY
        Calendar.WEDNESDAY -> this == DayOfWeek.WEDNESDAY
        Calendar.THURSDAY -> this == DayOfWeek.THURSDAY
        Calendar.FRIDAY -> this == DayOfWeek.FRIDAY
        Calendar.SATURDAY -> this == DayOfWeek.SATURDAY
        else -> throw RuntimeException()
    }

    /**
     * Re-read on each access, so every call sees the current profile time zone.
     */
    private val businessTimeZone: String
        get() = userRoleResolver.getTimeZone(legionPrefsManager, serializer, userIdResolver, fastLogger)

    private val dayIndex: Int
        get() = userRoleResolver.getFirstDayOfTheWeek(legionPrefsManager, serializer, userIdResolver, fastLogger)

    private val fastLogger: IFastLogger = fastLogger.with(this)
}
