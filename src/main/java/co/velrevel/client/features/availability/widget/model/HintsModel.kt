package co.velrevel.client.features.availability.widget.model

/**
 * Model to store state of hints have to be visible for each day.
 */
data class HintsModel(
    val isExpanded: Boolean = true,
    val contextSpecificHint: String? = null,
    val commonHint: String? = null
)
