/*
 * Builds the swap pairs of a request and sends it. The options come from the role config of the
 * user's shift, for its start date and business time zone. Each receive shift is mapped to a
 * display model paired with that shift, with colleague names hidden when the cached offer settings
 * say so. Sending takes one of two shapes, set by fromYourAvailabilityDetails.
 */
package co.velrevel.client.activities.supporting.swap.submit

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.rest.CreateShiftSwapOffersListRequestRest
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.ICalendarWeekMapper
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import models.ScheduleWorkerShift
import tabs.schedule.view.utils.multirole.models.SwapShiftsModel
import tabs.schedule.view.utils.multirole.models.mapSingleShiftToShiftSwap

/** The swap pairs of a request, and sending it. */
interface IShiftRequestSubmitUseCase {
    fun getSwapOptions(arguments: ShiftRequestSubmitArguments): Single<List<SwapShiftsModel>>
    fun createSwapRequest(arguments: ShiftRequestSubmitArguments, receiveShifts: List<ScheduleWorkerShift>, message: String): Single<Unit>
}

class ShiftRequestSubmitUseCase @Inject constructor(
    private val legionService: LegionService,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val stringResourcesResolver: IStringResourcesResolver,
) : IShiftRequestSubmitUseCase {

    /**
     * The config is loaded once per call. The receive shifts keep their order, and an empty list
     * gives an empty result.
     */
    override fun getSwapOptions(arguments: ShiftRequestSubmitArguments): Single<List<SwapShiftsModel>> =
        scheduleRoleConfigRepository.getConfig(arguments.shift.shiftStartDate, arguments.shift.businessKey.timeZone)
            .map { config ->
                arguments.receiveShifts.map {
                    it.mapSingleShiftToShiftSwap(
                        true, true, arguments.shift, config, calendarWeekMapper,
                        shiftSwapOfferSettingsRepository.getCachedSettings().hideTMNames, stringResourcesResolver
                    )
                }
            }

    /** From a colleague's shift, each of the user's shifts chosen is offered for it. */
    override fun createSwapRequest(arguments: ShiftRequestSubmitArguments, receiveShifts: List<ScheduleWorkerShift>, message: String): Single<Unit> =
        if (arguments.fromYourAvailabilityDetails) {
            // The requests go one at a time, in list order, each after the previous one succeeds.
            // A failure stops the rest and fails the Single, while requests already made stay
            // sent. For example, shifts A and B for colleague shift C become two requests: A
            // offered for [C], then B for [C]. An empty list sends nothing and still succeeds.
            Observable.fromIterable(receiveShifts).concatMapSingle {
                legionService.createSwapRequest(CreateShiftSwapOffersListRequestRest(it.shiftId, listOf(arguments.shift.shiftId), message))
            }.ignoreElements().toSingleDefault(Unit)
        } else {
            // A single request offers the user's shift for all the chosen shift ids together. The
            // map turns the response into Unit.
            legionService.createSwapRequest(
                CreateShiftSwapOffersListRequestRest(arguments.shift.shiftId, receiveShifts.map { it.shiftId }, message)
            ).map { }
        }
}
