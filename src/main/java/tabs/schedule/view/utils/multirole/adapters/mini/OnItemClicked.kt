/*
 * A single-method interface, so a Kotlin lambda can implement it.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

/**
 * A click on a list row, told by the row's adapter position.
 */
fun interface OnItemClicked {
    fun onClicked(position: Int)
}
