/*
 * Holds, as a Parcelable, the clocking JSON that the confirmation sheet is opened with.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation.container

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The clocking the clocking page asks the user to confirm, as the JSON the page sent.
 */
@Parcelize
data class ClockingConfirmationArguments(
    val json: String
) : Parcelable {

    companion object {
        /**
         * Lets Java call ClockingConfirmationArguments.create(json) without going through
         * Companion.
         */
        @JvmStatic
        fun create(json: String): ClockingConfirmationArguments = ClockingConfirmationArguments(json)
    }
}
