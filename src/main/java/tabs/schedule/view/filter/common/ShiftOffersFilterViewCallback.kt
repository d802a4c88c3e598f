/*
 * Adds the sheet's own events to the filter choices and text changes: location toggles by id,
 * dismissal, clearing and applying.
 */
package tabs.schedule.view.filter.common

import ui.AfterTextChangedListener

/** What the recommended offers filter sheet's rows and buttons tell. */
interface ShiftOffersFilterViewCallback : ShiftOffersFilterCallback, AfterTextChangedListener {
    fun onDismissed()
    fun onPlaceholderClicked()
    fun onMoreClicked()
    fun onLocationSelectionChanged(locationId: String, isChecked: Boolean)
    fun onClearAllClicked()
    fun onApplyClicked()
}
