/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.view

/** A row of a list was tapped, at this adapter position. */
fun interface ItemClickListener {
    fun onClicked(position: Int)
}
