package co.velrevel.client.activities.supporting.swap.submit

import java.io.Serializable
import models.ScheduleWorkerShift

/**
 * The user's shift and the colleagues' shifts it is offered in swap for; from a colleague's shift
 * (fromYourAvailabilityDetails) the other way round: that shift, and the user's shifts offered for it.
 */
data class ShiftRequestSubmitArguments(
    val shift: ScheduleWorkerShift,
    val receiveShifts: ArrayList<ScheduleWorkerShift>,
    val fromYourAvailabilityDetails: Boolean = false,
) : Serializable
