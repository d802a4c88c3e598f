package co.velrevel.client.shift.details.dialogs

import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments

/**
 * The shift a manager offers as an open shift, with its render model.
 */
data class ShiftConvertDialogArguments(val arguments: ShiftDetailsFeatureArguments, val model: SimpleShiftModel)
