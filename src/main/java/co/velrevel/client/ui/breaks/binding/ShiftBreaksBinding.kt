/*
 * Rebuilds the breaks container from a ShiftBreaksModel, inflating one text row per label into
 * workingContainer.
 */
package co.velrevel.client.ui.breaks.binding

import android.view.LayoutInflater

import androidx.core.view.isVisible

import co.velrevel.client.databinding.ItemBreaksContainerBinding
import co.velrevel.client.databinding.ItemShiftBreakBinding
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel

/**
 * Shows the breaks of a shift, one row per label with its icon at the start; the old rows go first.
 */
fun ItemBreaksContainerBinding.bind(model: ShiftBreaksModel) {
    root.isVisible = model.isVisible
    // Clearing first keeps a rebound view from stacking rows left from a previous shift.
    workingContainer.removeAllViews()

    val inflater = LayoutInflater.from(root.context)
    model.labels.forEach { breakModel ->
        val row = ItemShiftBreakBinding.inflate(inflater, workingContainer, false)
        row.root.text = breakModel.label
        // Icon 0 leaves the start drawable empty, as for rest breaks.
        row.root.setCompoundDrawablesRelativeWithIntrinsicBounds(breakModel.icon, 0, 0, 0)
        workingContainer.addView(row.root)
    }
}
