/*
 * Two overloads share one mapping: the fetching one loads the shift from ScheduledShiftRepository
 * and passes it to the one taking a ScheduleWorkerShift, so fetched and held shifts render alike.
 * Labels are built from string resources with the times formatted in.
 */
package co.velrevel.client.ui.breaks

import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.shift.ScheduledShiftRepository
import co.velrevel.client.ui.breaks.models.BreakModel
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel

import io.reactivex.Single

import models.ScheduleWorkerShift

import org.threeten.bp.ZonedDateTime

import tabs.schedule.view.utils.multirole.models.BreakType
import tabs.schedule.view.utils.multirole.models.mapToBreaks

import utils.LegionUtils

import javax.inject.Inject

/**
 * The breaks block of a shift: one label per break of the shift (meal or rest, its times, paid or
 * not), hidden when the shift has none. Fetched with the worker's shift as the backend has it now,
 * or built from a shift the caller already holds.
 */
class BreaksUseCase @Inject constructor(
    private val scheduledShiftRepository: ScheduledShiftRepository,
    private val stringResourcesResolver: IStringResourcesResolver
) {

    /**
     * Errors from the repository pass through unchanged; no fallback model is produced here.
     */
    fun getBreaksModel(shiftId: String, shiftStartDate: ZonedDateTime): Single<ShiftBreaksModel> =
        scheduledShiftRepository.getMyShift(shiftId, shiftStartDate)
            .map { getBreaksModel(it) }

    fun getBreaksModel(shift: ScheduleWorkerShift): ShiftBreaksModel {
        // Labels keep the order in which mapToBreaks returns the breaks.
        val labels = shift.breaks.mapToBreaks().map { shiftBreak ->
            val start = LegionUtils.convertMinsToTimeinHrs(shiftBreak.start.toLong())
            // start and end are counted in minutes and widened to Long for convertMinsToTimeinHrs.
            val end = LegionUtils.convertMinsToTimeinHrs(shiftBreak.end.toLong())
            val isMeal = shiftBreak.type == BreakType.MealBreak
            val label = stringResourcesResolver.getString(
                if (isMeal) R.string.meal_break_label else R.string.rest_break_label,
                start,
                end
            )
            // Only meal breaks get an icon; 0 is no drawable. A paid break nests the meal or rest
            // label inside the paid string's placeholder.
            BreakModel(
                icon = if (isMeal) R.drawable.meal_included else 0,
                label = if (shiftBreak.isPaid) stringResourcesResolver.getString(R.string.paid_break_label, label) else label
            )
        }
        // An empty break list gives isVisible false with no labels, which the binding uses to hide
        // the whole container.
        return ShiftBreaksModel(isVisible = labels.isNotEmpty(), labels = labels)
    }
}
