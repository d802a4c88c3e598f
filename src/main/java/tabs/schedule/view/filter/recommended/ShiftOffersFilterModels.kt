package tabs.schedule.view.filter.recommended

/** A location of the user's the offers can be narrowed to. */
data class ShiftOffersLocation(val locationId: String, val name: String, val isSelected: Boolean = false)

/** The offer types chosen; none chosen means all offers. */
data class TypesModel(val isOpenShiftsSelected: Boolean = false, val isCoversAndSwapsSelected: Boolean = false)

/** The text typed in the location search row. */
data class TextFilterModel(val text: String = "")
