package co.velrevel.client.activities.supporting.common

/**
 * A shift offered for choice in a list (swap or cover request); a shift with a swap or cover
 * already pending is marked so.
 */
data class ShiftSelectionItemModel(
    val simpleShiftModel: SimpleShiftModel,
    val isPending: Boolean,
    val isSelected: Boolean = false
)
