/*
 * Parcelize generates the Parcelable code, so the id survives the fragment's argument Bundle.
 */
package co.velrevel.client.chat.messageannouncementfeature.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The message announcement to view, by its id.
 */
@Parcelize
data class MessageAnnouncementsViewerArguments(val id: String) : Parcelable {
    companion object {
        /**
         * JvmStatic lets Java call create without going through Companion.
         */
        @JvmStatic
        fun create(id: String) = MessageAnnouncementsViewerArguments(id)
    }
}
