/*
 * Lets a slot's action popup hand the user's delete or custom-hours choice, with the popup's
 * arguments, to its host.
 */
package co.velrevel.client.features.availability.widget.view.popup.actions

/** The actions of a slot's popup. */
interface AvailabilitySlotActionPopupCallback {
    fun onDeleteAvailabilitySlot(arguments: AvailabilitySlotActionPopupArguments)
    fun onCustomAvailabilitySlot(arguments: AvailabilitySlotActionPopupArguments)
}
