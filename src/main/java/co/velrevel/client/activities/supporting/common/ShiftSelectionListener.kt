/*
 * The one callback ShiftSelectionAdapter uses to report a tapped row by its position.
 */
package co.velrevel.client.activities.supporting.common

/**
 * Told which row of a shift selection list was tapped.
 */
interface ShiftSelectionListener {
    fun onItemClicked(position: Int)
}
