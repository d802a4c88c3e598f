package co.velrevel.client.features.coverage.model

/**
 * What a coverage screen asks of the screen around it: the toolbar's title, while
 * isCallMainInterfaceRequired holds.
 */
data class ScreenContextModel(
    val actionBarTitle: String = "",
    val isCallMainInterfaceRequired: Boolean = true
)
