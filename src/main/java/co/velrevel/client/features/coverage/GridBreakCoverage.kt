/*
 * Turns a schedule shift into an activity feature for FeatureCoverageActivity; the feature only
 * carries the arguments and puts them into the intent.
 */
package co.velrevel.client.features.coverage

import android.content.Context
import android.content.Intent

import co.velrevel.client.R
import co.velrevel.client.base.features.IActivityFeature
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.features.coverage.model.FeatureCoverageArguments
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.IFastLogger

import models.ScheduleWorkerShift

/**
 * Opens the break coverage details of the shift (FeatureCoverageActivity). Null, and logged, when the shift has no id or no readable start date.
 */
fun getFeatureGridBreakCoverage(shift: ScheduleWorkerShift, fastLogger: IFastLogger): IFeature? {
    // A null shiftId, through !!, and a failed parse both throw, and both land in the catch.
    val arguments = try {
        FeatureCoverageArguments(
            shiftId = shift.shiftId!!,
            shiftStartDateTime = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
        )
    } catch (e: Exception) {
        // The log names the shift id, which reads "null" when it was missing, along with the
        // exception.
        fastLogger.log("getFeatureGridBreakCoverage: cannot open for ${shift.shiftId} $e")
        return null
    }
    return FeatureGridBreakCoverage(arguments)
}

private class FeatureGridBreakCoverage(private val arguments: FeatureCoverageArguments) : IActivityFeature {

    /**
     * The extra key must match the one FeatureCoverageActivity reads.
     */
    override fun getIntent(context: Context): Intent =
        Intent(context, FeatureCoverageActivity::class.java).putExtra("arguments", arguments)

    override fun getRequestCode(): Int = 0

    override fun isImplemented(): Boolean = true

    override fun getAnimation(): IntArray = intArrayOf(R.anim.right_to_left_in, R.anim.right_to_left_out)
}
