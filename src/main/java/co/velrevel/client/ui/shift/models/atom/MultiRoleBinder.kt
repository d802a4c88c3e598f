/*
 * Fills one row of a shift list from a MultiRoleItemModel; every view is set on each call, so a
 * recycled row keeps nothing from its previous model.
 */
package co.velrevel.client.ui.shift.models.atom

import android.view.View

import co.velrevel.client.databinding.SingleRoleShiftItemBinding

/**
 * Shows one role segment of a shift in its row: start and end, length, the role with its
 * color, the location and, where the location has one, the sub-location. Segments of a
 * multi-role shift are joined by lines of the role colors: a middle or last segment draws the
 * previous role's color above it, a first or middle one its own color below it.
 */
class MultiRoleBinder(private val binding: SingleRoleShiftItemBinding) {

    fun bind(model: MultiRoleItemModel) {
        binding.run {
            shiftTimeLabel.text = "${model.startShift} - ${model.endShift}"
            shiftDurationLabel.text = model.duration
            startWorkRole.workRoleNameLabelView.text = model.workRoleLabel
            startWorkRole.workRoleIndicator.visibility = View.VISIBLE
            startWorkRole.workRoleIndicator.setBackgroundColor(model.workRoleColor)
            locationName.text = model.locationName
            childLocationName.text = model.subLocationName
            // GONE rather than INVISIBLE, so a row without a sub-location takes no space for it.
            childLocationName.visibility =
                if (model.subLocationNameVisible && !model.subLocationName.isNullOrEmpty()) View.VISIBLE else View.GONE

            // For a three-role shift, the first segment (top mode) shows only the bottom line, the
            // middle one shows both, and the last (bottom mode) shows only the top line. A segment
            // in none of these modes, as in a single-role shift, shows neither.
            val hasPrevious = model.isMultiRoleMiddleMode || model.isMultiRoleBottomMode
            workRoleColorTopLine.visibility = if (hasPrevious) View.VISIBLE else View.GONE
            workRoleColorTopLine.setBackgroundColor(model.previousWorkRoleColor)

            val hasNext = model.isMultiRoleTopMode || model.isMultiRoleMiddleMode
            workRoleColorBottomLine.visibility = if (hasNext) View.VISIBLE else View.GONE
            workRoleColorBottomLine.setBackgroundColor(model.workRoleColor)
        }
    }
}
