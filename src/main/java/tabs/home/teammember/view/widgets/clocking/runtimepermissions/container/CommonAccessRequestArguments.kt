package tabs.home.teammember.view.widgets.clocking.runtimepermissions.container

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail

/**
 * Why the access request page is shown: the clocking failed for want of the location permission
 * or the location service.
 */
@Parcelize
data class CommonAccessRequestArguments(
    val clockingFailReason: ClockingFail
) : Parcelable
