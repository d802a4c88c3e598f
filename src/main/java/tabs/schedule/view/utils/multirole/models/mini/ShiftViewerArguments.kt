package tabs.schedule.view.utils.multirole.models.mini

import models.ScheduleWorkerShift
import models.WorkerKey

/**
 * What the shift viewer opens with: the shift, the workers whose shifts overlap it, and which
 * gesture asked for it. A tap gives isFromSwipeOption false and isLeftOption true; a swipe option
 * gives isFromSwipeOption true, and isLeftOption tells the left option from the right one.
 */
data class ShiftViewerArguments(
    val shift: ScheduleWorkerShift,
    val overlappingWorkers: ArrayList<WorkerKey>,
    val isFromSwipeOption: Boolean,
    val isLeftOption: Boolean
)
