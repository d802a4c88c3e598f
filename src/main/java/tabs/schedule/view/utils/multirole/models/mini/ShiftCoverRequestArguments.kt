package tabs.schedule.view.utils.multirole.models.mini

import models.OtherWorker
import org.threeten.bp.LocalDate

/**
 * What a cover request opens with: the worker asked to cover and the day.
 */
data class ShiftCoverRequestArguments(
    val otherWorker: OtherWorker,
    val localDate: LocalDate
)
