/*
 * Single-method callback, usable as a lambda, that receives the tapped note's model.
 */
package co.velrevel.client.activities.notes.list

import co.velrevel.client.ui.notes.models.NoteModel

/**
 * Told when the worker asks for a note's translation (or back to its original).
 */
fun interface TranslateNoteClickListener {
    fun onTranslateNoteClicked(note: NoteModel)
}
