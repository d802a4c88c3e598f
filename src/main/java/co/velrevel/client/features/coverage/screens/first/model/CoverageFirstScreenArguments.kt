package co.velrevel.client.features.coverage.screens.first.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

/**
 * The first coverage screen opens on the shift with this id and start.
 */
@Parcelize
data class CoverageFirstScreenArguments(
    val screenName: String,
    val shiftId: String,
    val shiftStartDateTime: ZonedDateTime
) : Parcelable
