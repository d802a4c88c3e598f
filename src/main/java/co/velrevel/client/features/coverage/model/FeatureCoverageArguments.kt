package co.velrevel.client.features.coverage.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.ZonedDateTime

/**
 * What the break coverage screen opens with: the shift whose break coverage is shown.
 */
@Parcelize
data class FeatureCoverageArguments(
    val shiftId: String,
    val shiftStartDateTime: ZonedDateTime
) : Parcelable
