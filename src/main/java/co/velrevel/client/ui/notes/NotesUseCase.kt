package co.velrevel.client.ui.notes

import androidx.annotation.StringRes

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.shift.ScheduledShiftRepository
import co.velrevel.client.ui.notes.models.NoteModel
import co.velrevel.client.ui.notes.models.NotesUIContext
import co.velrevel.client.ui.notes.models.UniversalNotesModel

import io.reactivex.Single

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import javax.inject.Inject

/**
 * The notes card of a screen. For a shift these are the notes the worker's shift carries, as the
 * backend has them now; a shift that is no longer the worker's fails with MissingShiftException.
 */
class NotesUseCase @Inject constructor(
    private val scheduledShiftRepository: ScheduledShiftRepository,
    private val stringResourcesResolver: IStringResourcesResolver
) {

    fun getUniversalNotesModel(
        shiftId: String?,
        shiftStartDate: ZonedDateTime?,
        notesUIContext: NotesUIContext,
        selectedDate: LocalDate,
        @StringRes reviewScreenTitle: Int
    ): Single<UniversalNotesModel> {
        if (shiftId == null || shiftStartDate == null) {
            // The notes of a whole week (team and my schedule) come from schedule/getScheduleNotesForWeek,
            // whose response is not read yet: the week shows without notes.
            return Single.just(UniversalNotesModel(weekStartDate = selectedDate.atStartOfDay(ZoneId.systemDefault())))
        }
        return scheduledShiftRepository.getMyShift(shiftId, shiftStartDate)
            .map { shift ->
                val title = stringResourcesResolver.getString(reviewScreenTitle)
                val content = shift.notes?.takeUnless { it.isBlank() || it == "null" }
                UniversalNotesModel(
                    isVisible = content != null,
                    contextShiftId = shiftId,
                    contextShiftStartDate = shiftStartDate,
                    weekStartDate = selectedDate.atStartOfDay(shiftStartDate.zone),
                    miniTitle = title,
                    notes = if (content == null) emptyList() else listOf(
                        NoteModel(
                            title = title,
                            content = content,
                            shiftId = shiftId,
                            // The backend does not tell a note's language; the copilot finds it.
                            contentLanguage = "",
                            isTranslationWidgetEligible = true
                        )
                    )
                )
            }
    }
}
