/*
 * Holds one break entry for display: a drawable resource id and its text.
 */
package co.velrevel.client.ui.breaks.models

import androidx.annotation.DrawableRes

data class BreakModel(
    @DrawableRes val icon: Int,
    val label: String
)
