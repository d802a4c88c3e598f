/*
 * Sends a note's text, its language and the app's language to the copilot translation call, then
 * maps the reply into a TranslationResult tied to that note.
 */
package co.velrevel.client.ui.ai

import co.velrevel.client.services.LegionService
import co.velrevel.client.ui.notes.models.NoteModel

import io.reactivex.Single

import javax.inject.Inject

/**
 * Translates a note into the app's language through the copilot. A failed or empty translation
 * comes back as an unsuccessful result, so the screen can go back to the original.
 */
class TranslationComponent @Inject constructor(
    private val legionService: LegionService,
    private val targetLanguageProvider: TargetLanguageProvider
) {

    fun getTranslation(note: NoteModel): Single<TranslationResult> {
        // The target language is looked up per call, so it follows the current setting.
        val request = TranslationRequestRest(
            note.content,
            note.contentLanguage,
            targetLanguageProvider.applicationLanguage.code
        )
        // Every upstream error becomes an unsuccessful result with no text, so callers never see
        // the Single fail from the service.
        return legionService.getCopilotTranslation(request, TRANSLATION_TOPIC)
            .map { response ->
                val translated = response.translatedText
                // Success needs non-blank text: a null field or one of only spaces gives isSuccess
                // false, while the raw text is still kept.
                TranslationResult(note, translated, !translated.isNullOrBlank())
            }
            .onErrorReturn { TranslationResult(note, null, false) }
    }

    private companion object {
        const val TRANSLATION_TOPIC = "TRANSLATION"
    }
}
