/*
 * Opens the activity where the user picks a shift to swap. It packs one worker shift, an optional
 * role config and three flags for where the flow began into arguments. It hands back the same
 * request code it was given, and returns a right-to-left slide pair as its animation.
 */
package tabs.utils

import android.content.Context
import android.content.Intent
import co.velrevel.client.R
import co.velrevel.client.activities.supporting.swap.your.SelectYourShiftToSwapActivity
import co.velrevel.client.activities.supporting.swap.your.YourShiftSwapRequestArguments
import co.velrevel.client.base.features.IActivityFeature
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import models.ScheduleWorkerShift

/**
 * Opens the choice of the user's shifts to offer for a colleague's shift.
 */
class SelectWorkerShiftForSwapFeature(
    private val shift: ScheduleWorkerShift,
    private val scheduleRoleConfigRest: ScheduleRoleConfigRest?,
    private val fromBusinessDayDetails: Boolean,
    private val fromHomePage: Boolean,
    private val fromAnotherPlace: Boolean,
    private val requestCode: Int,
) : IActivityFeature {

    /**
     * A null role config becomes a fresh default instance, so the arguments never carry null. The
     * home-page flag goes before the business-day flag here, which is the reverse of the
     * constructor's order.
     */
    override fun getIntent(context: Context): Intent = Intent()
        .setClass(context, SelectYourShiftToSwapActivity::class.java)
        .putExtra("arguments", YourShiftSwapRequestArguments(
            shift, scheduleRoleConfigRest ?: ScheduleRoleConfigRest(), fromHomePage, fromBusinessDayDetails, fromAnotherPlace, requestCode))

    /**
     * This is the same value packed into the arguments above.
     */
    override fun getRequestCode() = requestCode

    override fun isImplemented() = true

    override fun getAnimation() = intArrayOf(R.anim.right_to_left_in, R.anim.right_to_left_out)
}
