package co.velrevel.client.features.availability.model

import base.SingleEvent

/** What the screen shown asks of the availability screen's toolbar. */
data class ScreenContextModel(
    val title: String = "",
    val closeActionMenuIconResourceId: Int = 0,
    val isContinueAvailabilityActionMenuItemVisible: Boolean = false,
    val targetScreenId: Int = 0,
    val isEditMode: Boolean = false,
    val rightMenuActionIconResourceId: Int = 0,
    val leftMenuActionIcon: Int = 0,
    val playdoughButtonClickEvent: SingleEvent<Unit>? = null
)
