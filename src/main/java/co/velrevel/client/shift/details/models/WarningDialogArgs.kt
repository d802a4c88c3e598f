/*
 * Immutable data for the warning shown before a finalized schedule changes. create is the
 * Java-callable static form of the constructor and adds nothing to it; daysThreshold is stored
 * without any range check.
 */
package co.velrevel.client.shift.details.models

import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter

/**
 * The warning before changing a finalized schedule: the action to perform when confirmed.
 */
data class WarningDialogArgs(
    val action: IShiftDetailsFeatureStarter.Action,
    val arguments: ShiftDetailsFeatureArguments,
    val daysThreshold: Int
) {
    companion object {
        @JvmStatic
        fun create(action: IShiftDetailsFeatureStarter.Action, arguments: ShiftDetailsFeatureArguments, daysThreshold: Int) =
            WarningDialogArgs(action, arguments, daysThreshold)
    }
}
