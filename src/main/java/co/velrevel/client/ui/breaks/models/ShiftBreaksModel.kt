/*
 * Holds the break entries shown for a shift and whether that section is visible.
 */
package co.velrevel.client.ui.breaks.models

data class ShiftBreaksModel(
    val isVisible: Boolean = true,
    val labels: List<BreakModel> = emptyList(),
)
