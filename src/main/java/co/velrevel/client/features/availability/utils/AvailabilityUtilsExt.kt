package co.velrevel.client.features.availability.utils

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import helpers.LegionPrefsManager
import java.text.DateFormatSymbols

/** The short names of the week's days, Sunday first, in the app's language. */
fun computeDayOfWeekLabels(stringResourcesResolver: IStringResourcesResolver, legionPrefsManager: LegionPrefsManager): List<String> =
    DateFormatSymbols.getInstance(stringResourcesResolver.selectedLocale).shortWeekdays.filter { it.isNotEmpty() }
