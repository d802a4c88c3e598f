/*
 * Reads the business time zone and the first day of the week from the user settings; Java callers
 * reach these top-level functions through the class ProfileUtilsKt. Both first-day readers use
 * Calendar numbering, where "1" is Sunday. getFirstDayOfTheWeekForTMView counts from threeten's
 * Sunday, so "2" gives Monday and "7" Saturday, while unparsable or out-of-range text gives
 * Monday. The extension getFirstDayOfTheWeek compiles to a static method whose first parameter is
 * the resolver, the same JVM signature as the plain function of that name; that is why the plain
 * one carries its own JvmName.
 */
@file:JvmName("ProfileUtilsKt")

package co.velrevel.client.activities.profile

import app.IDependenciesResolver
import co.velrevel.client.repository.shift.IUserRoleResolver
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver
import helpers.LegionPrefsManager
import java.util.Calendar
import org.threeten.bp.DayOfWeek
import utils.wrappers.ISerializer

/**
 * The time zone the user's schedule is shown in: the one of the business they work at.
 */
fun IUserRoleResolver.getTimeZone(
    legionPrefsManager: LegionPrefsManager,
    serializer: ISerializer,
    userIdResolver: IUserIdResolver,
    fastLogger: IFastLogger
): String = userIdResolver.businessTimeZoneId

/**
 * The business's first day of the week as a java.util.Calendar day (Sunday is 1), kept in the
 * settings under "firstDayOfWeek"; Monday when it is missing or not a day.
 */
fun IUserRoleResolver.getFirstDayOfTheWeek(
    legionPrefsManager: LegionPrefsManager,
    serializer: ISerializer,
    userIdResolver: IUserIdResolver,
    fastLogger: IFastLogger
): Int {
    // The stored text is parsed and checked against Calendar's range of 1 to 7. "1" gives Sunday
    // (1) and "7" gives Saturday (7). "0" or "abc" is logged, and Monday (2) is returned. A
    // missing value takes the default "2", which is Monday, and is not logged.
    val stored = legionPrefsManager.get("firstDayOfWeek", Calendar.MONDAY.toString())
    val day = stored?.toIntOrNull()
    if (day == null || day < Calendar.SUNDAY || day > Calendar.SATURDAY) {
        fastLogger.log("getFirstDayOfTheWeek: '$stored' is no day, Monday taken")
        return Calendar.MONDAY
    }
    return day
}

/** The first day of the team member's week: the setting "firstDayOfWeek" (1 is Sunday), Monday by default. */
fun getFirstDayOfTheWeekForTMView(legionPrefsManager: LegionPrefsManager): DayOfWeek =
    legionPrefsManager.get("firstDayOfWeek", "2").toIntOrNull()?.takeIf { it in 1..7 }
        ?.let { DayOfWeek.SUNDAY.plus(it - 1L) } ?: DayOfWeek.MONDAY

/** The user's business time zone (the setting "businessTimezone"). */
fun getTimeZone(dependenciesResolver: IDependenciesResolver, fastLogger: IFastLogger): String {
    // Reads the setting through the one-argument get and logs what was found.
    val timeZone = dependenciesResolver.provideLegionPrefsManager().get("businessTimezone")
    fastLogger.log("getTimeZone $timeZone")
    return timeZone
}

/** getFirstDayOfTheWeek of the user's role resolver, for callers that hold it as an argument. */
@JvmName("getFirstDayOfTheWeekOf")
fun getFirstDayOfTheWeek(
    userRoleResolver: IUserRoleResolver,
    legionPrefsManager: LegionPrefsManager,
    serializer: ISerializer,
    userIdResolver: IUserIdResolver,
    fastLogger: IFastLogger
): Int = userRoleResolver.getFirstDayOfTheWeek(legionPrefsManager, serializer, userIdResolver, fastLogger)
