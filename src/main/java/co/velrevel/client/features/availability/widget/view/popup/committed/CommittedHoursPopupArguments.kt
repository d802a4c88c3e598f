/*
 * Pairs a day index with the CommittedHours item that the committed-hours popup shows.
 */
package co.velrevel.client.features.availability.widget.view.popup.committed

import co.velrevel.client.ui.components.availability.view.chunks.models.CommittedHours

data class CommittedHoursPopupArguments(
  val dayIndex: Int,
  val item: CommittedHours
)
