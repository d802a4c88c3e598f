/*
 * Two callback contracts of the availability week: one for taps on slots, one handing each day row
 * its touch listener.
 */
package co.velrevel.client.ui.components.availability.view.chunks

import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem
import co.velrevel.client.ui.components.availability.view.chunks.models.CommittedHours

/** Taps on a day's slots that open a popup. */
interface AvailabilityItemCallback {
    fun onAvailabilityItemClicked(item: AvailabilityItem, dayIndex: Int)
    fun onCommittedItemClicked(dayIndex: Int, item: CommittedHours)
}

/** The touch listener of each day's row, by the day's index in the week. */
interface UserInteractionListenerProvider {
    /**
     * Must return a listener for each day index it is asked for; the return type allows no null.
     */
    fun getListener(index: Int): UserInteractionListener
}
