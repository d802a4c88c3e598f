package co.velrevel.client.ui.ai

import co.velrevel.client.ui.notes.models.NoteModel

/**
 * The translation of a note: the note it was asked for, the translated text and whether the
 * translation succeeded.
 */
data class TranslationResult(
    val source: NoteModel,
    val result: String?,
    val isSuccess: Boolean
)
