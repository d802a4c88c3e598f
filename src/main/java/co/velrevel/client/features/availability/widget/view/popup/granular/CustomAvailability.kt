/*
 * Holds a selection flag for each weekday, updated start and end values, and the dialog arguments
 * they go with.
 */
package co.velrevel.client.features.availability.widget.view.popup.granular

data class CustomAvailability(
  val weekDaySelection: List<Boolean>,
  val updatedStart: Int,
  val updatedEnd: Int,
  val arguments: CustomAvailabilityDialogArguments
)
