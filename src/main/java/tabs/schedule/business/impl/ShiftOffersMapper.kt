/*
 * Turns a week's shift offers into multi-role list rows, delivered through a Single. map first
 * reduces the offers to the start day of one week. It then waits on three sources at once: the
 * role config of that week, the swap offer settings and the pay now config. Once all three have
 * values, it hands them with its injected helpers to mapShiftOffersToMultiRoleShiftOffers. Nothing
 * is kept between calls, so every call asks the three sources again.
 */
package tabs.schedule.business.impl

import co.velrevel.client.account.repositories.PayNowConfigRepository
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.services.LegionService
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IUserIdResolver
import io.reactivex.Single
import javax.inject.Inject
import models.ShiftOffer
import org.threeten.bp.LocalDate
import tabs.schedule.business.IShiftOffersMapper
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer
import tabs.schedule.view.utils.multirole.models.WorkRoleSettingsProvider
import tabs.schedule.view.utils.multirole.models.getShiftStartDate
import tabs.schedule.view.utils.multirole.models.mapShiftOffersToMultiRoleShiftOffers
import utils.wrappers.ISerializer

/**
 * Rows of the offers list, with the role settings of the offers' week, the swap offer settings and
 * the business's pay now configuration.
 */
class ShiftOffersMapper @Inject constructor(
    private val serializer: ISerializer,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val calendarProvider: ICalendarProvider,
    private val userIdResolver: IUserIdResolver,
    private val ultimateBusinessWeekResolver: UltimateBusinessWeekResolver,
    private val legionService: LegionService
) : IShiftOffersMapper {

    /**
     * The week start is worked out when map is called, not when the Single is subscribed. So a
     * first offer whose start date is null, or does not begin with a yyyy-MM-dd date, throws from
     * map itself rather than failing the Single.
     */
    override fun map(shiftOffers: List<ShiftOffer>): Single<List<MultiRoleShiftOffer>> {
        // An empty list answers at once without touching any repository, and it keeps
        // shiftOffers[0] below from being read.
        if (shiftOffers.isEmpty()) return Single.just(emptyList())
        // The offers are of one week: the role settings are those of the first offer's week.
        val weekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(
            LocalDate.parse(shiftOffers[0].getShiftStartDate()!!.substring(0, 10)))
        // zip emits only once all three sources succeed, and fails if any one fails. The week is
        // asked for by the year and day of the year of its start day, so a shift whose week began
        // in the previous year asks for that year's config.
        return Single.zip(
            scheduleRoleConfigRepository.getConfig(weekStart.year, weekStart.dayOfYear),
            shiftSwapOfferSettingsRepository.swapOfferSettings,
            legionService.payNowConfig
        ) { config, swapOfferSettings, payNowConfig ->
            shiftOffers.mapShiftOffersToMultiRoleShiftOffers(
                isRenderForOfferCreator = false,
                serializer = serializer,
                workRoleSettingsProvider = object : WorkRoleSettingsProvider {
                    // Every offer gets the one config fetched for the week, whatever the offer.
                    override fun provide(offer: ShiftOffer) = config
                },
                calendarWeekMapper = calendarWeekMapper,
                swapOfferSettings = swapOfferSettings,
                stringResourcesResolver = stringResourcesResolver,
                calendarProvider = calendarProvider,
                userIdResolver = userIdResolver,
                payNowConfigRepository = PayNowConfigRepository { payNowConfig.isPayNowEnabled }
            )
        }
    }
}
