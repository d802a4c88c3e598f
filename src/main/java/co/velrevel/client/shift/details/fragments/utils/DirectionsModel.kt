/*
 * Immutable state of a shift's directions widget. It starts from getDefault before anything is
 * prepared and is replaced by copies as the preparation moves on.
 */
package co.velrevel.client.shift.details.fragments.utils

/**
 * The directions widget of a shift: its label, whether it can be tapped, and the address the
 * directions go to once it is prepared.
 */
data class DirectionsModel(
    val label: String,
    val isWidgetEnabled: Boolean,
    val isPreparationInProgress: Boolean,
    val isPrepared: Boolean,
    val effectiveAddress: String?,
    val isEffectiveAddressValid: Boolean
) {

    /** The forms Java view models use. */
    object KotlinJava {

        /** Nothing prepared yet; a tap starts the preparation. */
        @JvmStatic
        fun getDefault(label: String) = DirectionsModel(
            label = label,
            isWidgetEnabled = true,
            isPreparationInProgress = false,
            isPrepared = false,
            effectiveAddress = null,
            isEffectiveAddressValid = false
        )

        /**
         * Marks a preparation as running. The label, the enabled flag, the address and its
         * validity all stay as they were.
         */
        @JvmStatic
        fun setInProgress(model: DirectionsModel) = model.copy(isPreparationInProgress = true)
    }
}
