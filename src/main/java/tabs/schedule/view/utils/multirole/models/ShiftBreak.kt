/*
 * One break in a shift, with its type, whether it is paid, and its integer start and end.
 */
package tabs.schedule.view.utils.multirole.models

data class ShiftBreak(
    val type: BreakType,
    val isPaid: Boolean,
    val start: Int,
    val end: Int,
)
