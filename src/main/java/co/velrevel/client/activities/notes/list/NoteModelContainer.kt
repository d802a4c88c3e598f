/*
 * Wraps a NoteModel with display flags for the notes list. Copy-based helpers switch between
 * original and translated text and toggle the shimmer.
 */
package co.velrevel.client.activities.notes.list

import co.velrevel.client.models.local.Language
import co.velrevel.client.ui.ai.TargetLanguageProvider
import co.velrevel.client.ui.ai.TranslationResult
import co.velrevel.client.ui.notes.models.NoteModel
import co.velrevel.client.ui.notes.models.UniversalNotesModel

data class NoteModelContainer(
    val noteModel: NoteModel,
    val isEditable: Boolean,
    val isShimmer: Boolean,
    val isOriginalShowing: Boolean,
    val applicationLanguage: Language
)

fun getDefaultNoteModelContainer() = NoteModelContainer(
    NoteModel("", "", null, "", false, null),
    false,
    false,
    false,
    Language.getDefault()
)


/**
 * Only the first note is used. With no notes, the default container comes back instead; otherwise
 * the note starts read-only and showing its original text.
 */
fun UniversalNotesModel.toData(targetLanguageProvider: TargetLanguageProvider): NoteModelContainer { return NoteModelContainer(
    notes.firstOrNull() ?: return getDefaultNoteModelContainer(),
    isEditable = false,
    isShimmer = false,
    isOriginalShowing = true,
    targetLanguageProvider.applicationLanguage
) }

fun NoteModelContainer.reverse(): NoteModelContainer {
    return copy(isOriginalShowing = !isOriginalShowing)
}

fun NoteModelContainer.shimmerShow() = copy(
    isShimmer = true
)

fun NoteModelContainer.shimmerHide() = copy(
    isShimmer = false
)

/**
 * Stores the translation on a copy of the result's source note, not the current noteModel, and
 * switches the row to show the translation.
 */
fun NoteModelContainer.translated(result: TranslationResult) = copy(
    noteModel = result.source.copy(
        contentTranslation = result.result
    ),
    isShimmer = false,
    isOriginalShowing = false
)
