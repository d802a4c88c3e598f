package co.velrevel.client.ui.notes.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data model for a single note.
 */
@Parcelize
data class NoteModel(
    val title: String,
    val content: String,
    val shiftId: String? = null,
    val contentLanguage: String,
    val isTranslationWidgetEligible: Boolean,
    val contentTranslation: String? = null
) : Parcelable
