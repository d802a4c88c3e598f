package co.velrevel.client.account.repositories.model.availability

import co.velrevel.client.features.availability.widget.model.DayHourRulerModel
import co.velrevel.client.features.availability.widget.repository.ChunkingModel
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel
import org.threeten.bp.ZonedDateTime

/** The worker's availability of one business week, as the editor shows it. */
data class WorkerAvailability(
    val selectedWeek: ZonedDateTime,
    val availabilityMode: AvailabilityMode,
    val chunkingModel: ChunkingModel,
    val dayAvailabilityModelList: List<DayAvailabilityModel>,
    val isLocked: Boolean,
    val isPassed: Boolean,
    val weeklySchedulePreferences: WeeklySchedulePreferences,
    val dayHourRulerModel: DayHourRulerModel
)

/** How the week's availability locks: `availabilityLockMode`, and the weeks ahead that lock (-1: none given). */
data class WeeklySchedulePreferences(val availabilityLockMode: String, val schedulingWindow: Int)
