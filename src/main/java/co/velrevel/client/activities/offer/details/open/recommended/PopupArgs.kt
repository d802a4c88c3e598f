/*
 * Holds the title, message and icon value a popup displays.
 */
package co.velrevel.client.activities.offer.details.open.recommended

data class PopupArgs(
    val title: String,
    val message: String,
    val icon: Int
)
