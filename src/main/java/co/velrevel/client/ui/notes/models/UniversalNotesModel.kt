package co.velrevel.client.ui.notes.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

/**
 * The data model for the Universal Notes widget.
 *
 * @property isVisible - Whether the widget is shown.
 * @property contextShiftId - Id of the shift the notes are shown for, if any.
 */
@Parcelize
data class UniversalNotesModel(
    val isVisible: Boolean = false,
    val contextShiftId: String? = null,
    val contextShiftStartDate: ZonedDateTime? = null,
    val weekStartDate: ZonedDateTime = ZonedDateTime.now(),
    val miniTitle: String = "",
    val notes: List<NoteModel> = emptyList()
) : Parcelable
