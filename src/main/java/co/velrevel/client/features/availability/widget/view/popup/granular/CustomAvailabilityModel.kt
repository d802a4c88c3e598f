package co.velrevel.client.features.availability.widget.view.popup.granular

/**
 * Holds display state for the custom availability dialog: title and underline colour values,
 * weekday labels with their flags, left and right options with their selections, and whether apply
 * is enabled.
 */
data class CustomAvailabilityModel(
  val title: Int,
  val titleUnderlineColor: Int,
  val weekDayLabels: List<String>,
  val leftSelectorOptions: List<String>,
  val rightSelectorOptions: List<String>,
  val leftSelection: Int,
  val rightSelection: Int,
  val weekDaySelection: List<Boolean>,
  val isApplyButtonEnabled: Boolean
)
