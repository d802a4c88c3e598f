/*
 * Describes one shifts section of the widget: a description resource and its visibility, an
 * optional title, a location-transition flag and the shift list; the defaults give an empty
 * section.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.models

import androidx.annotation.StringRes
import co.velrevel.client.R
import co.velrevel.client.ui.shift.models.SingleShift

data class ShiftsComponentData(
    @StringRes val descriptionLabel: Int = R.string.empty_string,
    val isDescriptionLabelVisible: Boolean = false,
    val isLocationTransitionEnabled: Boolean = false,
    val titleLabel: String? = null,
    val shifts: List<SingleShift> = listOf()
)
