/*
 * Loads the shift again from the repository, then the whole business day it belongs to. From that
 * day's shifts it picks the workers tied to the shift by break coverage in either direction. Each
 * match becomes one avatar per worker. The result always carries the empty-list message, so the
 * screen can show it when nobody matches.
 */
package co.velrevel.client.features.coverage.screens.first.providers

import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.features.coverage.model.castToMap
import co.velrevel.client.features.coverage.screens.first.model.CoverageData
import co.velrevel.client.repository.shift.ScheduledShiftRepository
import co.velrevel.client.services.LegionService

import io.reactivex.Single

import models.ScheduleWorkerShift
import models.WorkerKey

import org.threeten.bp.ZonedDateTime

import tabs.schedule.view.utils.multirole.models.mini.AvatarModel

import utils.LegionUtils

import javax.inject.Inject

/**
 * The break coverage of one of the worker's shifts (the mapping functions of the coverage rows
 * are in CoverageDataProvider.kt beside this file). The shift as the backend has it now, then the
 * shifts of its business day: the workers whose shift covers one of its breaks, and those whose
 * breaks it covers.
 */
class CoverageDataProvider @Inject constructor(
    private val legionService: LegionService,
    private val scheduledShiftRepository: ScheduledShiftRepository,
    private val stringResourcesResolver: IStringResourcesResolver
) {

    /**
     * The day is looked up by the fresh shift's business id, year, week start day and weekday, and
     * null entries in its shift list are dropped.
     */
    fun getData(shiftId: String, shiftStartDateTime: ZonedDateTime): Single<CoverageData> =
        scheduledShiftRepository.getMyShift(shiftId, shiftStartDateTime)
            .flatMap { myShift ->
                legionService.getBusinessDayDetailByDateSingle(
                    myShift.businessKey.businessId,
                    myShift.yearInt,
                    myShift.weekStartDayOfTheYearInt,
                    myShift.dayOfTheWeekInt,
                    false
                ).map { day -> toCoverageData(myShift, day.workerShiftList.orEmpty().filterNotNull()) }
            }

    private fun toCoverageData(myShift: ScheduleWorkerShift, dayShifts: List<ScheduleWorkerShift>): CoverageData {
        val myShiftId = myShift.shiftId
        // the shifts that cover my breaks
        val coveringShiftIds = myShift.breakCoverage.castToMap()?.values.orEmpty().toSet()
        // The shift's own entry is skipped. Another shift counts if my coverage map names it, or
        // if its own map names mine. With mine mapping "[720-750]M" to s2, s2 counts, and so does
        // s3 if its map holds my id. distinctBy leaves one avatar for a worker who matches through
        // several shifts.
        val workers = dayShifts
            .filter { it.shiftId != myShiftId }
            .filter { other ->
                other.shiftId in coveringShiftIds ||
                    other.breakCoverage.castToMap()?.values?.contains(myShiftId) == true
            }
            .mapNotNull { it.workerKey }
            .distinctBy { it.memberId }
            .map { it.toAvatarModel() }

        return CoverageData(
            workers = workers,
            emptyListMessage = stringResourcesResolver.getString(R.string.no_break_coverage)
        )
    }

    private fun WorkerKey.toAvatarModel(): AvatarModel {
        // A picture counts only when nullOrEmptyOrNullString rejects it. The avatar then shows the
        // image, otherwise the initials, never both, and missing initials become empty text.
        val hasPicture = !LegionUtils.nullOrEmptyOrNullString(pictureUrl)
        return AvatarModel(
            imageUrl = if (hasPicture) pictureUrl else "",
            initials = initials ?: "",
            placeHolderResId = R.drawable.ic_place_holder_profile,
            isImageUrlApplicable = hasPicture,
            isImageViewVisible = hasPicture,
            isInitialsViewVisible = !hasPicture,
            isAvailabilityIconVisible = false,
            availabilityResourceId = R.drawable.vector_icon_availability_unknown,
            isVisible = true
        )
    }
}
