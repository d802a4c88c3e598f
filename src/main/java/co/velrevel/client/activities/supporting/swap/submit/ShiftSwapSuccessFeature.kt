package co.velrevel.client.activities.supporting.swap.submit

import co.velrevel.client.base.features.IFeature
import models.ScheduleWorkerShift

/** The swap request for the shift was sent: the submit page shows so. */
class ShiftSwapSuccessFeature(val shift: ScheduleWorkerShift) : IFeature
