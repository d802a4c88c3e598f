package co.velrevel.client.features.coverage

import base.SingleEvent

/**
 * What the user did on the coverage screen's own interface (its toolbar), for the screen shown in it.
 */
data class MainInterfaceInteractions(
    val openNavigationDrawer: SingleEvent<Unit>? = null
)
