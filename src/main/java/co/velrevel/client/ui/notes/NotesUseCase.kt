/*
 * Builds the notes model a notes screen shows, as a single-value Rx stream. With both a shift id
 * and a start date it loads that one shift and wraps its notes text in at most one note. With
 * either of them absent it asks the service for the notes of the business week that holds the
 * selected date. The filtering overload runs the same path and then keeps only the notes of one
 * shift id, leaving the other fields as built.
 */
package co.velrevel.client.ui.notes

import androidx.annotation.StringRes

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.shift.IUserRoleResolver
import co.velrevel.client.repository.shift.MissingShiftException
import co.velrevel.client.repository.shift.ScheduledShiftRepository
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.ui.notes.models.NoteModel
import co.velrevel.client.ui.notes.models.NotesUIContext
import co.velrevel.client.ui.notes.models.UniversalNotesModel

import io.reactivex.Single

import models.ScheduleWorkerShift

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

import tabs.schedule.offers.IShiftOffersOrchestrator

import javax.inject.Inject

/**
 * The notes card of a screen. For a shift these are the notes the worker's shift carries, as the
 * backend has them now, or those of an offer's open or colleague's shift (one that is none of these
 * fails with MissingShiftException; a manager's is looked for among the shifts of its location's day);
 * without a shift, the notes of the schedule week of the selected date.
 */
class NotesUseCase @Inject constructor(
    private val scheduledShiftRepository: ScheduledShiftRepository,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val legionService: LegionService,
    private val ultimateBusinessWeekResolver: IUltimateBusinessWeekResolver,
    private val userRoleResolver: IUserRoleResolver
) {

    /**
     * The notes screen's form: the notes of the shift or week, narrowed to the notes of the shift
     * [filter] names when one is given.
     */
    fun getUniversalNotesModel(
        shiftId: String?,
        filter: String?,
        shiftOffersOrchestrator: IShiftOffersOrchestrator,
        shiftStartDate: ZonedDateTime?,
        notesUIContext: NotesUIContext,
        selectedDate: LocalDate,
        @StringRes mainTitleResId: Int
    ): Single<UniversalNotesModel> =
        getUniversalNotesModel(shiftId, shiftStartDate, notesUIContext, selectedDate, mainTitleResId)
            .map { model ->
                if (filter == null) model else model.copy(notes = model.notes.filter { it.shiftId == filter })
            }

    fun getUniversalNotesModel(
        shiftId: String?,
        shiftStartDate: ZonedDateTime?,
        notesUIContext: NotesUIContext,
        selectedDate: LocalDate,
        @StringRes reviewScreenTitle: Int
    ): Single<UniversalNotesModel> {
        val title = stringResourcesResolver.getString(reviewScreenTitle)
        // Either value being null sends the call to the week notes, even if the other is set.
        if (shiftId == null || shiftStartDate == null) {
            return getWeekNotes(selectedDate, title)
        }
        val shift = if (userRoleResolver.isManagerRole()) {
            scheduledShiftRepository.lookForShiftInAllLocationShifts(shiftId, shiftStartDate)
        } else {
            // A MissingShiftException leads to a lookup of the shift's business day, where open
            // shifts are searched before worker shifts; if the id is in neither list, the original
            // exception is rethrown. Any other error passes through unchanged.
            scheduledShiftRepository.getMyShift(shiftId, shiftStartDate)
                .onErrorResumeNext { error: Throwable -> openShift(shiftId, error) }
        }
        return shift
            .map { shift ->
                val content = shift.notes?.takeUnless { it.isBlank() || it == "null" }
                // isVisible follows whether a note was found; weekStartDate is midnight of the
                // selected date in the shift's zone, not the business week start that getWeekNotes
                // uses.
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

    /** A shift of an offer that is not the worker's (an open shift, a colleague's): its business day's. */
    private fun openShift(shiftId: String, error: Throwable): Single<ScheduleWorkerShift> =
        if (error !is MissingShiftException) Single.error(error)
        else legionService.getBusinessDayShiftDetail(shiftId).map { day ->
            (day.openShiftsList.orEmpty() + day.workerShiftList.orEmpty()).firstOrNull { it.shiftId == shiftId } ?: throw error
        }

    private fun getWeekNotes(selectedDate: LocalDate, title: String): Single<UniversalNotesModel> {
        val weekStart = ultimateBusinessWeekResolver.getBusinessWeekStart(selectedDate)
        // The service gets the week's start as an ISO local date (year-month-day) and whether the
        // user is a manager.
        return legionService.getScheduleNotes(weekStart.toLocalDate().toString(), userRoleResolver.isManagerRole())
            .map { response ->
                val notes = response.scheduleNotes.orEmpty()
                    .filter { !it.note.isNullOrBlank() }
                    .map {
                        // Notes with a null or blank text were dropped before this point; a note
                        // without its own title takes the screen title, and shiftId may be null
                        // for a note not tied to a shift.
                        NoteModel(
                            title = it.title ?: title,
                            content = it.note,
                            shiftId = it.shiftId,
                            contentLanguage = "",
                            isTranslationWidgetEligible = true
                        )
                    }
                // Visible only when at least one non-blank note survives; the shift context fields
                // are not set here.
                UniversalNotesModel(
                    isVisible = notes.isNotEmpty(),
                    weekStartDate = weekStart,
                    miniTitle = title,
                    notes = notes
                )
            }
    }
}
