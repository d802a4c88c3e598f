package co.velrevel.client.di.modules.starter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The announcement the viewer shows, by id and type.
 */
@Parcelize
data class AnnouncementViewerArguments(
    val announcementId: String,
    val announcementType: String?
) : Parcelable
