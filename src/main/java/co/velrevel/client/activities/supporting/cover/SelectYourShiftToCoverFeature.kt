/*
 * Describes how to open the cover request screen: the Intent carrying CoverRequestArguments, the
 * request code the result returns with, and the slide animation pair.
 */
package co.velrevel.client.activities.supporting.cover

import android.content.Context
import android.content.Intent
import co.velrevel.client.R
import co.velrevel.client.base.features.IActivityFeature
import models.ScheduleWorkerShift
import models.WorkerKey
import org.threeten.bp.LocalDate

/**
 * Opens the choice of the user's shift a team member is asked to cover. The screen is named by
 * class name until it is in the build.
 */
class SelectYourShiftToCoverFeature(
    private val preSelectedShift: ScheduleWorkerShift?,
    private val workerKey: WorkerKey,
    private val localDate: LocalDate,
    private val fromHomePage: Boolean,
    private val fromAnotherPlace: Boolean,
    private val fromBusinessDayDetails: Boolean,
    private val requestCode: Int,
) : IActivityFeature {

    /**
     * The arguments travel as one parcel under the key the activity reads back in createViewModel.
     */
    override fun getIntent(context: Context): Intent = Intent()
        .setClassName(context, "co.velrevel.client.activities.supporting.cover.SelectYourShiftToCoverActivity")
        .putExtra("arguments", CoverRequestArguments(preSelectedShift, workerKey, localDate, fromHomePage, fromAnotherPlace, fromBusinessDayDetails))

    /**
     * The code the opened screen's result comes back with, as supplied by the caller.
     */
    override fun getRequestCode() = requestCode

    override fun isImplemented() = true

    override fun getAnimation() = intArrayOf(R.anim.right_to_left_in, R.anim.right_to_left_out)
}
