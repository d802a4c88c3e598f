/*
 * Immutable data class bundling an avatar's image URL, initials, placeholder drawable,
 * availability resource and visibility flags, with value equality and copy() generated by Kotlin.
 */
package tabs.schedule.view.utils.multirole.models.mini

import androidx.annotation.DrawableRes

data class AvatarModel(
        val imageUrl: String,
        val initials: String,
        @DrawableRes
        val placeHolderResId: Int,
        val isImageUrlApplicable: Boolean,
        val isImageViewVisible: Boolean,
        val isInitialsViewVisible: Boolean,
        val isAvailabilityIconVisible: Boolean,
        val availabilityResourceId: Int,
        val isVisible: Boolean)
