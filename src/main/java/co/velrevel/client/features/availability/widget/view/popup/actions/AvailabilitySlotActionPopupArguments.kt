/*
 * Pairs a day index with the AvailabilityItem that the slot action popup works on.
 */
package co.velrevel.client.features.availability.widget.view.popup.actions

import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem

data class AvailabilitySlotActionPopupArguments(
  val dayIndex: Int,
  val item: AvailabilityItem
)
