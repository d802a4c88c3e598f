/*
 * Unlike the features that name their screen as a string, this one builds the Intent from the
 * activity's Class. It packs the shift, the chosen shifts and fromYourAvailabilityDetails into one
 * ShiftRequestSubmitArguments under the arguments key.
 */
package co.velrevel.client.base.features

import android.content.Context
import android.content.Intent
import co.velrevel.client.R
import co.velrevel.client.activities.supporting.swap.submit.ShiftRequestSubmitActivity
import co.velrevel.client.activities.supporting.swap.submit.ShiftRequestSubmitArguments
import models.ScheduleWorkerShift

/**
 * Opens the submit page of a swap of the user's shift for the chosen shifts (ShiftRequestSubmitActivity);
 * a sent request comes back as an OK result of request code 100.
 */
class SwapShiftSubmitFeature(
    val shift: ScheduleWorkerShift,
    val receiveShifts: List<ScheduleWorkerShift>,
    val fromYourAvailabilityDetails: Boolean = false,
    val fromBusinessDayDetails: Boolean = false,
    val fromAnotherPlace: Boolean = false,
    val fromShiftOffers: Boolean = false,
    val fromHomePage: Boolean = false,
) : IActivityFeature {

    /**
     * ArrayList(receiveShifts) copies the list when getIntent runs, so the arguments hold the list
     * as it was at that moment. An empty list yields an empty copy.
     */
    override fun getIntent(context: Context): Intent = Intent(context, ShiftRequestSubmitActivity::class.java)
        .putExtra("arguments", ShiftRequestSubmitArguments(shift, ArrayList(receiveShifts), fromYourAvailabilityDetails))

    /**
     * 100 differs from the 0 and 1199 used by the other shift features, so the caller can match
     * the result to this launch.
     */
    override fun getRequestCode() = 100

    override fun isImplemented() = true

    override fun getAnimation() = intArrayOf(R.anim.right_to_left_in, R.anim.right_to_left_out)
}
