package co.velrevel.client.features.availability.utils

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import helpers.LegionPrefsManager
import java.text.DateFormatSymbols

/** The short names of the week's days, Sunday first, in the app's language. */
fun computeDayOfWeekLabels(stringResourcesResolver: IStringResourcesResolver, legionPrefsManager: LegionPrefsManager): List<String> =
    DateFormatSymbols.getInstance(stringResourcesResolver.selectedLocale).shortWeekdays.filter { it.isNotEmpty() }

/** The seven days of a week that starts on [firstDay]. */
fun createWeek(firstDay: org.threeten.bp.DayOfWeek): List<org.threeten.bp.DayOfWeek> = (0L until 7L).map { firstDay.plus(it) }

/** A day's number as the server counts it: 1 is Monday. */
fun map(day: org.threeten.bp.DayOfWeek): Int = day.value

/** The day's full name in the app's language. */
fun getWeekDayLabel(day: org.threeten.bp.DayOfWeek, stringResourcesResolver: IStringResourcesResolver): String =
    day.getDisplayName(org.threeten.bp.format.TextStyle.FULL, stringResourcesResolver.selectedLocale)
