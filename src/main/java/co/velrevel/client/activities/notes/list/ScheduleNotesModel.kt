/*
 * Notes screen state: title, rows, progress flag and an optional one-shot editor event.
 */
package co.velrevel.client.activities.notes.list

import base.SingleEvent
import co.velrevel.client.ui.notes.models.NoteModel

data class ScheduleNotesModel(
    val title: String,
    val data: List<NoteModelContainer>,
    val progress: Boolean = false,
    val editorEvent: SingleEvent<NoteModel>? = null,
)
