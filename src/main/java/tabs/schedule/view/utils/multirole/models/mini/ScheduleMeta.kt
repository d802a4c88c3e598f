package tabs.schedule.view.utils.multirole.models.mini

import co.velrevel.client.ui.notes.models.UniversalNotesModel

/**
 * What the list shows about the whole day above its shifts: the schedule notes, as a row only
 * while they are visible.
 */
data class ScheduleMeta(
    val universalNotesModel: UniversalNotesModel = UniversalNotesModel()
)
