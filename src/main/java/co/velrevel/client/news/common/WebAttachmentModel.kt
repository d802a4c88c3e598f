package co.velrevel.client.news.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An attachment shown in the in-app web viewer: its address and its name.
 */
@Parcelize
data class WebAttachmentModel(
    val url: String,
    val name: String? = null
) : Parcelable
