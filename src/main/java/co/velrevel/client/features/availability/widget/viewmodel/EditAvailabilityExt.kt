package co.velrevel.client.features.availability.widget.viewmodel

import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.account.repositories.model.availability.EmployeeOnboardingDefault
import co.velrevel.client.features.availability.widget.view.popup.granular.CustomAvailability
import co.velrevel.client.ui.components.availability.view.chunks.MINUTES_MINIMAL_AMOUNT
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItemType
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel

/** The week's available hours: the marked ones, or the unmarked ones where hours are available by default. */
internal fun computeAvailableHoursAmount(mode: AvailabilityMode, days: List<DayAvailabilityModel>): Int {
    val slots = days.flatMap { it.data }
    val minutes = { types: List<AvailabilityItemType> -> slots.filter { it.type in types }.sumOf { (it.end - it.start) * MINUTES_MINIMAL_AMOUNT } }
    return if (mode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
        7 * 24 - minutes(listOf(AvailabilityItemType.Unavailable, AvailabilityItemType.TimeOff)) / 60
    } else {
        minutes(listOf(AvailabilityItemType.Available, AvailabilityItemType.Preferred)) / 60
    }
}

/**
 * The day with the custom slot set, if the day is among those picked: the slot the popup was
 * opened on is replaced, and on the other days picked the slot takes the hours it overlaps, the
 * day's slots keeping their hours outside it.
 */
internal fun DayAvailabilityModel.updateWith(index: Int, customAvailability: CustomAvailability): DayAvailabilityModel {
    if (!customAvailability.weekDaySelection[index]) return this
    val item = customAvailability.arguments.item
    val start = customAvailability.updatedStart
    val end = customAvailability.updatedEnd
    val kept = data.filter { it != item }
        .flatMap { listOf(it.copy(end = minOf(it.end, start)), it.copy(start = maxOf(it.start, end))) }
        .filter { it.start < it.end }
    return copy(data = (kept + item.copy(start = start, end = end)).sortedBy { it.start })
}
