package co.velrevel.client.activities.supporting.swap.submit

import java.io.Serializable
import models.ScheduleWorkerShift

/** The user's shift and the colleagues' shifts it is offered in swap for. */
data class ShiftRequestSubmitArguments(
    val shift: ScheduleWorkerShift,
    val receiveShifts: ArrayList<ScheduleWorkerShift>,
) : Serializable
