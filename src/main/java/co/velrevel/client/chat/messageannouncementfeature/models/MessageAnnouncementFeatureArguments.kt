package co.velrevel.client.chat.messageannouncementfeature.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the announcement screen opens: a new announcement or poll, or the announcement with id.
 */
@Parcelize
data class MessageAnnouncementFeatureArguments(
    val type: MessageAnnouncementFeatureType,
    val id: String? = null
) : Parcelable
