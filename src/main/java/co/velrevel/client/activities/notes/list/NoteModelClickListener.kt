/*
 * Single-method callback, usable as a lambda, for a tap on one note.
 */
package co.velrevel.client.activities.notes.list

import co.velrevel.client.ui.notes.models.NoteModel

/**
 * A tap on a note of the notes list.
 */
fun interface NoteModelClickListener {
    fun onNoteModelClicked(data: NoteModel)
}
