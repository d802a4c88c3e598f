/*
 * Drives the open shift offer details screen from one immutable model. The model sits in a
 * ModelHolder, starts with the offer from the arguments, and is copied and republished whenever
 * the base class's role config fetch reports progress, success or failure. Every published model
 * is turned into a UserInterfaceModel. In it, the shift's render data needs both the offer and the
 * fetched config, and the other labels, icons and button flags come from BasicMapper. A failed or
 * terminated fetch publishes a quit event instead of data.
 */
package co.velrevel.client.activities.offer.details.open.recommended

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import base.SingleEvent
import co.velrevel.client.activities.offer.details.common.BaseShiftOfferDetailsViewModel
import co.velrevel.client.activities.offer.details.common.ShiftOfferDetailsArguments
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IFastLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import helpers.LegionPrefsManager
import models.ScheduleWorkerShift
import models.ShiftOffer
import tabs.schedule.view.utils.multirole.models.getShiftFromOpenShiftOffer
import tabs.schedule.view.utils.multirole.models.mapToSimpleShiftModel
import tabs.schedule.viewmodel.business.IShiftOffersModeResolver
import utils.wrappers.ISerializer

/**
 * The recommended flow's open shift offer details: the role config (fetched by the base class)
 * gives the shift's render data, and [BasicMapper] maps the offer to what the screen shows.
 */
class RecommendedFlowOpenShiftOfferDetailsViewModel @AssistedInject constructor(
    @Assisted private val arguments: ShiftOfferDetailsArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    configRepository: IScheduleRoleConfigRepository,
    schedulersProvider: ISchedulersProvider,
    shiftOffersModeResolver: IShiftOffersModeResolver,
    private val serializer: ISerializer,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val mapper: BasicMapper,
    fastLogger: IFastLogger
) : BaseShiftOfferDetailsViewModel(arguments, stringResourcesResolver, legionPrefsManager, configRepository,
                                   schedulersProvider, shiftOffersModeResolver) {

    /**
     * This is the logger that with(this) returns for this instance, and getFastLogger hands it to
     * the base class; inside the class body it shadows the constructor parameter of the same name.
     */
    private val fastLogger = fastLogger.with(this)

    /**
     * The starting model carries only the offer from the arguments, with no config and no
     * progress, so the first UI model built from it has its shift container hidden.
     */
    private val modelHolder = ModelHolder {
        RecommendedFlowOpenShiftOfferDetailsModel(shiftOffer = arguments.shiftOffer)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so onInit runs after
     * modelHolder exists. If a fetch callback fires during onInit, it can publish at once; with
     * this block moved above modelHolder, that callback would find modelHolder still null.
     */
    init {
        onInit()
    }

    val modelLiveData: LiveData<RecommendedFlowOpenShiftOfferDetailsModel>
        get() = modelHolder.getModelLiveData()

    /**
     * LiveData.map runs toUserInterfaceModel on the main thread for every published model, so each
     * progress or config change rebuilds the whole UI model.
     */
    val userInterfaceModelLiveData: LiveData<UserInterfaceModel> = modelLiveData.map(::toUserInterfaceModel)

    override fun getFastLogger(): IFastLogger = fastLogger

    /**
     * The base class gets its shift through this hook; the shift is decoded from the open shift
     * offer with the serializer, just as toUserInterfaceModel decodes it.
     */
    override fun getShift(shiftOffer: ShiftOffer): ScheduleWorkerShift = shiftOffer.getShiftFromOpenShiftOffer(serializer)

    override fun onScheduleRoleConfigFetchStarted() {
        // Only progress changes; the offer and any config already held carry over in the copy.
        modelHolder.updateAndPublish { it.copy(progress = true) }
    }

    override fun onScheduleRoleConfigRestFetchSuccess(config: ScheduleRoleConfigRest) {
        // Storing the config is what lets toUserInterfaceModel build the shift's render data, and
        // progress is cleared in the same publish.
        modelHolder.updateAndPublish { it.copy(progress = false, workRoleConfig = config) }
    }

    // As on the legacy screen: without the role config (or an offer) the screen quits.
    override fun onScheduleRoleConfigRestFetchFailure(throwable: Throwable) {
        fastLogger.log("onScheduleRoleConfigRestFetchFailure $throwable")
        modelHolder.updateAndPublish { it.copy(progress = false, featureEvent = SingleEvent.unit(FeatureQuit())) }
    }

    /**
     * Termination publishes the same quit event as a failure but leaves progress as last
     * published.
     */
    override fun onScheduleRoleConfigFetchTerminated() {
        modelHolder.updateAndPublish { it.copy(featureEvent = SingleEvent.unit(FeatureQuit())) }
    }

    private fun toUserInterfaceModel(model: RecommendedFlowOpenShiftOfferDetailsModel): UserInterfaceModel {
        val offer = model.shiftOffer
        // shift stays null while the config is missing, when there is no offer, or when the offer
        // yields no shift. For example, before onScheduleRoleConfigRestFetchSuccess it is null, so
        // isShiftInfoContainerVisible is false. After that call, the same offer maps to render
        // data in offer details mode, never as the user's own shift, carrying the offer's message
        // and cover flag.
        val shift = model.workRoleConfig?.let { config ->
            offer?.getShiftFromOpenShiftOffer(serializer)?.mapToSimpleShiftModel(calendarWeekMapper,
                                                                                config,
                                                                                shiftSwapOfferSettingsRepository.getCachedSettings(),
                                                                                stringResourcesResolver,
                                                                                isMyShift = false,
                                                                                isOfferDetailsMode = true,
                                                                                isCoverRequest = offer.isCoverOffer,
                                                                                offerMessage = offer.message)
        }
        // Every mapper call gets the offer, which may be null. The two mode flags below fall back
        // to false for a null offer, and the notes and breaks models are always empty defaults.
        return UserInterfaceModel(businessImageUtl = mapper.getBusinessImageUrl(offer),
                                  isActionButtonsContainerVisible = mapper.isActionButtonsContainerVisible(arguments, offer),
                                  isPreviewInScheduleButtonVisible = mapper.isPreviewInScheduleButtonVisible(arguments, offer),
                                  isDeclineButtonVisible = mapper.isDeclineButtonVisible(offer),
                                  isClaimButtonVisible = mapper.isClaimButtonVisible(offer),
                                  isCancelButtonVisible = mapper.isCancelButtonVisible(offer),
                                  titleLabel = mapper.getTitleLabel(offer),
                                  offerStatusBackgroundColor = mapper.getOfferStatusBackgroundColor(offer),
                                  offerStatusLabelGravity = mapper.getOfferStatusLabelGravity(offer),
                                  offerStatusLabel = mapper.getOfferStatusLabel(offer),
                                  isShiftInfoContainerVisible = shift != null,
                                  shiftRenderData = shift,
                                  isOpenShiftMode = offer?.isOpenShiftOffer ?: false,
                                  isCoverShiftMode = offer?.isCoverOffer ?: false,
                                  // No team mates are fetched for an offer here.
                                  isTeamMatesContainerVisible = false,
                                  isTeamMatesListVisible = false,
                                  isEmptyTeamMatesListLabelVisible = false,
                                  noteModel = UniversalNotesModel(),
                                  shiftBreaksModel = ShiftBreaksModel(),
                                  availabilityIcon = mapper.getAvailabilityIcon(offer),
                                  isEstimatedPayVisible = mapper.isEstimatedPayVisible(offer),
                                  estimatedPayLabel = mapper.getEstimatedPayLabel(offer),
                                  peakHoursLabel = mapper.getPeakHorsLabel(offer),
                                  peakHorsIcon = mapper.getPeakHorsIcon(offer),
                                  phoneNumberLabel = mapper.getPhoneNumber(offer),
                                  payNowOpenShift = mapper.getPayNowOpenShift(offer),
                                  offerTypeLabel = mapper.getOfferTypeLabel(offer),
                                  offerStatus = mapper.getOffersStatus(offer))
    }

    @AssistedFactory
    interface Factory : CustomViewModelFactory<RecommendedFlowOpenShiftOfferDetailsViewModel, ShiftOfferDetailsArguments> {
        override fun create(arguments: ShiftOfferDetailsArguments): RecommendedFlowOpenShiftOfferDetailsViewModel
    }
}
