/*
 * Declares one callback for each filter choice, three offer types and five offer states, so filter
 * views report choices alike.
 */
package tabs.schedule.view.filter.common

/** The offer type and offer state choices of a shift offers filter. */
interface ShiftOffersFilterCallback {
    fun onAllOffersSelected()
    fun onOpenShiftsSelected()
    fun onCoversAndSwapsSelected()
    fun onUnclaimedOffersSelected()
    fun onPendingOffersSelected()
    fun onApprovedOffersSelected()
    fun onRejectedOffersSelected()
    fun onUnclaimedPayNowOffersSelected()
}
