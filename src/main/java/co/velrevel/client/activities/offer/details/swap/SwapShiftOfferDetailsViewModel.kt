/*
 * Runs the details screen for a shift swap offer, which pairs an offered shift with a requested
 * shift. Once the base class reports the schedule role config, it builds render data for both
 * shift panels. It also loads notes, breaks and note translations for each side into separate
 * model holders, each backed by its own disposable, so reloading or cancelling one side leaves the
 * other untouched. onResumed restarts the notes and breaks loads, and onCleared disposes all six
 * subscriptions. Navigation away (quit, or the notes viewer) is published as a one-shot
 * SingleEvent in the main model's subFeature.
 */
package co.velrevel.client.activities.offer.details.swap

import androidx.lifecycle.LiveData

import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments
import co.velrevel.client.activities.notes.ShiftNotesFeature
import co.velrevel.client.activities.notes.list.NoteModelContainer
import co.velrevel.client.activities.notes.list.TranslateNoteClickListener
import co.velrevel.client.activities.notes.list.getDefaultNoteModelContainer
import co.velrevel.client.activities.notes.list.reverse
import co.velrevel.client.activities.notes.list.shimmerHide
import co.velrevel.client.activities.notes.list.shimmerShow
import co.velrevel.client.activities.notes.list.toData
import co.velrevel.client.activities.notes.list.translated
import co.velrevel.client.activities.offer.details.common.BaseShiftOfferDetailsViewModel
import co.velrevel.client.activities.offer.details.common.ShiftOfferDetailsArguments
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.fragments.preference.work.RxAndroidHelper
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.ai.TargetLanguageProvider
import co.velrevel.client.ui.ai.TranslationComponent
import co.velrevel.client.ui.ai.TranslationResult
import co.velrevel.client.ui.breaks.BreaksUseCase
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel
import co.velrevel.client.ui.notes.NotesUseCase
import co.velrevel.client.ui.notes.models.NoteModel
import co.velrevel.client.ui.notes.models.NotesUIContext
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import models.ScheduleWorkerShift
import models.ShiftOffer

import tabs.schedule.view.utils.multirole.models.getMyShiftFromSwapOffer
import tabs.schedule.view.utils.multirole.models.getOthersShiftFromSwapOffer
import tabs.schedule.view.utils.multirole.models.getShiftOfferExpirationLabel
import tabs.schedule.view.utils.multirole.models.mapToShiftOfferDetails
import tabs.schedule.viewmodel.business.IShiftOffersModeResolver

import utils.wrappers.ISerializer

/**
 * Only the arguments come from the caller, through Factory.create. Every other dependency is
 * injected. The logger parameter is wrapped with with(this) before use, so every log line is tied
 * to this instance.
 */
class SwapShiftOfferDetailsViewModel @AssistedInject constructor(
    @Assisted private val arguments: ShiftOfferDetailsArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    configRepository: IScheduleRoleConfigRepository,
    private val schedulersProvider: ISchedulersProvider,
    private val serializer: ISerializer,
    private val userIdResolver: IUserIdResolver,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val calendarProvider: ICalendarProvider,
    private val notesUseCase: NotesUseCase,
    private val breaksUseCase: BreaksUseCase,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val targetLanguageProvider: TargetLanguageProvider,
    private val translationComponent: TranslationComponent,
    shiftOffersModeResolver: IShiftOffersModeResolver,
    fastLogger: IFastLogger,
) : BaseShiftOfferDetailsViewModel(arguments, stringResourcesResolver, legionPrefsManager, configRepository, schedulersProvider, shiftOffersModeResolver), TranslateNoteClickListener {

    /**
     * Each async load keeps its subscription here. The starting method can then dispose a previous
     * run before replacing it, and onCleared can cancel whatever is still running.
     */
    private var offeredShiftNotesDisposable: Disposable? = null
    private var requestedShiftNotesDisposable: Disposable? = null
    private var offeredShiftBreaksDisposable: Disposable? = null
    private var requestedShiftBreaksDisposable: Disposable? = null
    private var offeredShiftTranslationDisposable: Disposable? = null
    private var requestedShiftTranslationDisposable: Disposable? = null

    /**
     * This property shadows the constructor parameter of the same name. Everything below,
     * including rxAndroidHelper, therefore logs through the wrapped logger.
     */
    private val fastLogger: IFastLogger = fastLogger.with(this)

    /**
     * The first model has the other person's shift panel expanded. The first config callback
     * therefore gives that panel the up-arrow icon.
     */
    private val modelHolder: ModelHolder<SwapShiftOfferDetailsModel> = ModelHolder {
        SwapShiftOfferDetailsModel()
            .copy(isOthersShiftViewExpanded = true)
    }
    /**
     * Notes and breaks for the offered and requested shifts are kept apart. The two loads finish
     * independently and each success handler writes only to its own holder.
     */
    private val offeredShiftNotesModelHolder: ModelHolder<UniversalNotesModel> = ModelHolder { UniversalNotesModel() }
    private val requestedShiftNotesModelHolder: ModelHolder<UniversalNotesModel> = ModelHolder { UniversalNotesModel() }
    private val offeredShiftBreaksModelHolder: ModelHolder<ShiftBreaksModel> = ModelHolder { ShiftBreaksModel() }
    private val requestedShiftBreaksModelHolder: ModelHolder<ShiftBreaksModel> = ModelHolder { ShiftBreaksModel() }

    /**
     * These containers carry the per-side translation state (shimmer, translated text) that the
     * notes list renders. translate, onTranslationReady and isOfferedShift read them.
     */
    private val offeredShiftNoteModelContainerModelHolder: ModelHolder<NoteModelContainer> = ModelHolder { getDefaultNoteModelContainer() }
    private val requestedShiftNoteModelContainerModelHolder: ModelHolder<NoteModelContainer> = ModelHolder { getDefaultNoteModelContainer() }

    /**
     * Created on first use, which is the first translation request.
     */
    private val rxAndroidHelper: RxAndroidHelper by lazy { RxAndroidHelper(schedulersProvider, this.fastLogger) }

    /**
     * Read-only views of the holders. The screen observes these, while writes go through
     * updateAndPublish on the holders.
     */
    val modelLiveData: LiveData<SwapShiftOfferDetailsModel>
        get() = modelHolder.modelLiveData

    val offeredShiftNotesModelLiveData: LiveData<UniversalNotesModel>
        get() = offeredShiftNotesModelHolder.modelLiveData

    val requestedShiftNotesModelLiveData: LiveData<UniversalNotesModel>
        get() = requestedShiftNotesModelHolder.modelLiveData

    val requestedShiftBreaksModelLiveData: LiveData<ShiftBreaksModel>
        get() = requestedShiftBreaksModelHolder.modelLiveData

    val offeredShiftBreaksModelLiveData: LiveData<ShiftBreaksModel>
        get() = offeredShiftBreaksModelHolder.modelLiveData

    val offeredShiftNoteModelContainerLiveData: LiveData<NoteModelContainer>
        get() = offeredShiftNoteModelContainerModelHolder.modelLiveData

    val requestedShiftNoteModelContainerLiveData: LiveData<NoteModelContainer>
        get() = requestedShiftNoteModelContainerModelHolder.modelLiveData

    /**
     * This block comes after every property initializer, so all holders and the wrapped logger
     * already exist when the base class's onInit runs. That matters if onInit calls back into the
     * config callbacks below.
     */
    init {
        onInit()
    }

    /**
     * Disposes every outstanding load and translation, so no success callback can publish into
     * holders after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        offeredShiftNotesDisposable?.dispose()
        requestedShiftNotesDisposable?.dispose()
        offeredShiftBreaksDisposable?.dispose()
        requestedShiftBreaksDisposable?.dispose()
        offeredShiftTranslationDisposable?.dispose()
        requestedShiftTranslationDisposable?.dispose()
    }

    /**
     * Runs on every resume. Notes and breaks are fetched again, and each update method first
     * disposes the run it replaces.
     */
    fun onResumed() {
        fastLogger.log("onResumed")

        updateNotes()
        updateShiftBreaksModels()
    }

    /**
     * The two panels work as an accordion. Mine toggles, and the other one is always collapsed.
     * Example: mine collapsed and others expanded becomes mine expanded with the up icon and
     * others collapsed with the down icon. A fresh scrollViewToTop event scrolls the view back
     * each time.
     */
    fun onMyShiftRightIconClicked() {
        fastLogger.log("onMyShiftRightIconClicked")

        modelHolder.updateAndPublish {
            val isMyShiftViewExpanded = it.isMyShiftViewExpanded.not()

            val othersShift = it.othersShiftRenderData?.copy(rightIconResourceId = rightIconResourceId(false))
            val myShift = it.myShiftRenderData?.copy(rightIconResourceId = rightIconResourceId(isMyShiftViewExpanded))

            it.copy(
                othersShiftRenderData = othersShift,
                myShiftRenderData = myShift,
                isMyShiftViewExpanded = isMyShiftViewExpanded,
                isOthersShiftViewExpanded = false,
                scrollViewToTop = SingleEvent(Unit)
            )
        }
    }

    /**
     * Mirror of onMyShiftRightIconClicked. It toggles the other person's panel and always
     * collapses mine.
     */
    fun onOthersShiftRightIconClicked() {
        fastLogger.log("onOthersShiftRightIconClicked")

        modelHolder.updateAndPublish {
            val isOthersShiftViewExpanded = it.isOthersShiftViewExpanded.not()

            val othersShift = it.othersShiftRenderData?.copy(rightIconResourceId = rightIconResourceId(isOthersShiftViewExpanded))
            val myShift = it.myShiftRenderData?.copy(rightIconResourceId = rightIconResourceId(false))

            it.copy(
                othersShiftRenderData = othersShift,
                myShiftRenderData = myShift,
                isMyShiftViewExpanded = false,
                isOthersShiftViewExpanded = isOthersShiftViewExpanded,
                scrollViewToTop = SingleEvent(Unit)
            )
        }
    }

    /**
     * Passes whatever offered-shift notes model is current. navigateViewer does nothing if that
     * model is not visible, for example before the load finishes.
     */
    fun onOfferedShiftNotesClicked() {
        fastLogger.log("onOfferedShiftNotesClicked")

        navigateViewer(offeredShiftNotesModelHolder.currentModel)
    }

    fun onRequestedShiftNotesClicked() {
        fastLogger.log("onRequestedShiftNotesClicked")

        navigateViewer(requestedShiftNotesModelHolder.currentModel)
    }

    /**
     * The screen closes by consuming this one-shot quit event.
     */
    fun onOfferDeclined() {
        fastLogger.log("onOfferDeclined")

        modelHolder.updateAndPublish {
            it.copy(
                subFeature = SingleEvent(FeatureQuit())
            )
        }
    }

    /**
     * Gives the base class the current user's shift, taken out of the swap offer.
     */
    override fun getShift(shiftOffer: ShiftOffer): ScheduleWorkerShift {
        return shiftOffer.getMyShiftFromSwapOffer(serializer, userIdResolver)
    }

    //<editor-fold desc="Schedule role config feature">
    override fun onScheduleRoleConfigFetchStarted() {
        fastLogger.log("onScheduleRoleConfigFetchStarted")

        modelHolder.updateAndPublish {
            it.copy(isLoading = true)
        }
    }

    /**
     * Builds both render data objects with the current expansion flags, so the icons match the
     * panels' state. With no shiftOffer in the arguments, both shift models and the expiration
     * label come out null.
     */
    override fun onScheduleRoleConfigRestFetchSuccess(config: ScheduleRoleConfigRest) {
        fastLogger.log("onScheduleRoleConfigRestFetchSuccess")

        modelHolder.updateAndPublish {
            val myShiftRenderData = getMyShiftRenderData(config, it.isMyShiftViewExpanded)
            val othersShiftRenderData = getOthersShiftRenderData(config, it.isOthersShiftViewExpanded)

            val expirationLabel = arguments.shiftOffer?.let { shiftOffer ->
                shiftOffer.getShiftOfferExpirationLabel(calendarProvider, stringResourcesResolver)
            }

            it.copy(
                config = config,
                myShiftRenderData = myShiftRenderData,
                othersShiftRenderData = othersShiftRenderData,
                shiftExpirationLabel = expirationLabel,
                isLoading = false
            )
        }
    }

    /**
     * A failed config fetch stops the spinner and closes the screen, because nothing can be
     * rendered without the config.
     */
    override fun onScheduleRoleConfigRestFetchFailure(throwable: Throwable) {
        fastLogger.log("onScheduleRoleConfigRestFetchFailure $throwable")

        modelHolder.updateAndPublish {
            it.copy(isLoading = false, subFeature = SingleEvent.unit(FeatureQuit()))
        }
    }

    /**
     * A terminated fetch also closes the screen but leaves isLoading as it was.
     */
    override fun onScheduleRoleConfigFetchTerminated() {
        fastLogger.log("onScheduleRoleConfigFetchTerminated")

        modelHolder.updateAndPublish {
            it.copy(subFeature = SingleEvent.unit(FeatureQuit()))
        }
    }
    //</editor-fold>

    override fun onTranslateNoteClicked(data: NoteModel) {
        fastLogger.log("onTranslateNoteClicked ${data.contentLanguage}...")

        // A null contentTranslation is the only sign that no translation has been fetched yet for
        // this note.
        if (data.contentTranslation == null) {
            fastLogger.log("onTranslateNoteClicked: No cached translation...")

            translate(data)
        } else {
            fastLogger.log("onTranslateNoteClicked: Showing cached translation")

            if (isOfferedShift(data)) {
                offeredShiftNoteModelContainerModelHolder.updateAndPublish { it.reverse() }
            } else {
                requestedShiftNoteModelContainerModelHolder.updateAndPublish { it.reverse() }
            }
        }
    }

    override fun getFastLogger(): IFastLogger {
        return fastLogger
    }

    /**
     * Passes false as the last mapper argument, while getMyShiftRenderData passes true. The
     * settings come from the repository's cache, so no fetch happens here.
     */
    private fun getOthersShiftRenderData(config: ScheduleRoleConfigRest, isOthersShiftExpanded: Boolean): SimpleShiftModel? {
        return arguments.shiftOffer?.mapToShiftOfferDetails(
            serializer,
            stringResourcesResolver,
            userIdResolver,
            config,
            shiftSwapOfferSettingsRepository.getCachedSettings(),
            calendarWeekMapper,
            false
        )?.copy(rightIconResourceId = rightIconResourceId(isOthersShiftExpanded))
    }

    /**
     * Same mapping as getOthersShiftRenderData with true as the final flag. It returns null when
     * the arguments carry no shift offer.
     */
    private fun getMyShiftRenderData(config: ScheduleRoleConfigRest, isMyShiftExpanded: Boolean): SimpleShiftModel? {
        return arguments.shiftOffer?.mapToShiftOfferDetails(
            serializer,
            stringResourcesResolver,
            userIdResolver,
            config,
            shiftSwapOfferSettingsRepository.getCachedSettings(),
            calendarWeekMapper,
            true
        )?.copy(rightIconResourceId = rightIconResourceId(isMyShiftExpanded))
    }

    /**
     * Both loads are disposed first, so an older, slower response cannot overwrite a newer one
     * after repeated resumes.
     */
    private fun updateNotes() {
        offeredShiftNotesDisposable?.dispose()
        requestedShiftNotesDisposable?.dispose()

        // defer postpones the date parsing and the use-case call until subscription. That work
        // therefore runs on the io scheduler, and results arrive on the ui scheduler.
        offeredShiftNotesDisposable = Single
            .defer {
                val shiftOffered = arguments.shiftOffer?.shiftOffered
                val shiftStartDateTime = TimeOffUtils.parseIsoDateTimeFormat(shiftOffered?.shiftStartDate)
                notesUseCase.getUniversalNotesModel(
                    shiftOffered?.shiftId,
                    shiftStartDateTime,
                    NotesUIContext.SHIFT_DETAILS,
                    shiftStartDateTime.toLocalDate(),
                    R.string.shift_notes
                )
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(::onOfferedShiftNotesPrepareSuccess, ::onOfferedShiftNotesPrepareFailure))

        // Same pipeline for the requested shift. It runs in parallel with the offered one and has
        // its own callbacks.
        requestedShiftNotesDisposable = Single
            .defer {
                val shiftRequested = arguments.shiftOffer?.shiftRequested
                val shiftStartDateTime = TimeOffUtils.parseIsoDateTimeFormat(shiftRequested?.shiftStartDate)
                notesUseCase.getUniversalNotesModel(
                    shiftRequested?.shiftId,
                    shiftStartDateTime,
                    NotesUIContext.SHIFT_DETAILS,
                    shiftStartDateTime.toLocalDate(),
                    R.string.shift_notes
                )
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(::onRequestedShiftNotesPrepareSuccess, ::onRequestedShiftNotesPrepareFailure))

    }

    /**
     * Besides storing the notes model, this success handler cancels any translation still running
     * for this side. Its result would otherwise be applied to a container about to be replaced.
     * The container is then rebuilt from the new model.
     */
    private fun onOfferedShiftNotesPrepareSuccess(model: UniversalNotesModel) {
        fastLogger.log("onOfferedShiftNotesPrepareSuccess")

        offeredShiftNotesModelHolder.updateAndPublish {
            model
        }

        offeredShiftTranslationDisposable?.dispose()

        offeredShiftNoteModelContainerModelHolder.updateAndPublish {
            model.toData(targetLanguageProvider)
        }
    }

    /**
     * Notes failures are not retried here. The throwable is turned into an error and handed to the
     * base class's handleLegionError.
     */
    private fun onOfferedShiftNotesPrepareFailure(throwable: Throwable) {
        fastLogger.log("onOfferedShiftNotesPrepareFailure $throwable")

        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    /**
     * Requested-side counterpart of onOfferedShiftNotesPrepareSuccess. It touches only the
     * requested holders and translation disposable.
     */
    private fun onRequestedShiftNotesPrepareSuccess(model: UniversalNotesModel) {
        fastLogger.log("onRequestedShiftNotesPrepareSuccess")

        requestedShiftNotesModelHolder.updateAndPublish {
            model
        }

        requestedShiftTranslationDisposable?.dispose()

        requestedShiftNoteModelContainerModelHolder.updateAndPublish {
            model.toData(targetLanguageProvider)
        }
    }

    private fun onRequestedShiftNotesPrepareFailure(throwable: Throwable) {
        fastLogger.log("onRequestedShiftNotesPrepareFailure $throwable")

        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    /**
     * Invisible models are ignored, so tapping notes that have not loaded or are hidden opens
     * nothing.
     */
    private fun navigateViewer(notesModel: UniversalNotesModel) {
        if (notesModel.isVisible.not()) return

        val featureArgs = FeatureShiftNotesArguments(
            notesModel,
            NotesUIContext.SHIFT_DETAILS
        )
        val featureShiftNotes = ShiftNotesFeature(featureArgs)
        // Navigation to the notes viewer is delivered as a single-use sub-feature on the main
        // model.
        modelHolder.updateAndPublish { it.copy(subFeature = SingleEvent(featureShiftNotes)) }
    }

    /**
     * The two sides load independently, so one side failing or missing does not block the other.
     */
    private fun updateShiftBreaksModels() {
        updateOfferedShiftBreaksModels()
        updateRequestedShiftBreaksModels()
    }

    /**
     * The old subscription is disposed before the null check. A missing offered shift therefore
     * still cancels a previous load, and the holder keeps its last value.
     */
    private fun updateOfferedShiftBreaksModels() {
        offeredShiftBreaksDisposable?.dispose()

        val shift = arguments.shiftOffer?.shiftOffered ?: return
        val start = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
        offeredShiftBreaksDisposable = breaksUseCase
            .getBreaksModel(shift.shiftId, start)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(::onPrepareOfferedShiftBreaksModelSuccess, ::onPrepareOfferedShiftBreaksModelFailure))
    }

    private fun updateRequestedShiftBreaksModels() {
        requestedShiftBreaksDisposable?.dispose()

        val shift = arguments.shiftOffer?.shiftRequested ?: return
        val start = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
        requestedShiftBreaksDisposable = breaksUseCase
            .getBreaksModel(shift.shiftId, start)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(::onPrepareRequestedShiftBreaksModelSuccess, ::onPrepareRequestedShiftBreaksModelFailure))
    }

    /**
     * Also used as the end of the failure fallback, so a breaks model built locally is published
     * the same way.
     */
    private fun onPrepareOfferedShiftBreaksModelSuccess(model: ShiftBreaksModel) {
        fastLogger.log("onPrepareOfferedShiftBreaksModelSuccess")

        offeredShiftBreaksModelHolder.updateAndPublish { model }
    }

    /**
     * Fallback path: the breaks model is built locally from the shift stored in the offer, not
     * from the network. Any exception while doing so is only logged, and the holder keeps its
     * previous model.
     */
    private fun onPrepareOfferedShiftBreaksModelFailure(throwable: Throwable) {
        fastLogger.log("onPrepareOfferedShiftBreaksModelFailure $throwable")

        try {
            val shiftOffer = arguments.shiftOffer ?: return
            // The offered side is filled from getOthersShiftFromSwapOffer, and the requested
            // fallback below uses getMyShiftFromSwapOffer.
            val shift = shiftOffer.getOthersShiftFromSwapOffer(serializer, userIdResolver)
            val model = breaksUseCase.getBreaksModel(shift)

            onPrepareOfferedShiftBreaksModelSuccess(model)
        } catch (e: Exception) {
            fastLogger.log("onPrepareOfferedShiftBreaksModelFailure $e")
        }
    }

    private fun onPrepareRequestedShiftBreaksModelSuccess(model: ShiftBreaksModel) {
        fastLogger.log("onPrepareRequestedShiftBreaksModelSuccess")

        requestedShiftBreaksModelHolder.updateAndPublish { model }
    }

    /**
     * Same fallback as the offered side, but for the requested shift.
     */
    private fun onPrepareRequestedShiftBreaksModelFailure(throwable: Throwable) {
        fastLogger.log("onPrepareRequestedShiftBreaksModelFailure $throwable")

        try {
            val shiftOffer = arguments.shiftOffer ?: return
            val shift = shiftOffer.getMyShiftFromSwapOffer(serializer, userIdResolver)
            val model = breaksUseCase.getBreaksModel(shift)

            onPrepareRequestedShiftBreaksModelSuccess(model)
        } catch (e: Exception) {
            fastLogger.log("onPrepareRequestedShiftBreaksModelFailure $e")
        }
    }

    /**
     * At most one translation runs per side. The side's shimmer flag serves as the in-progress
     * marker, and shimmerShow is set before the request starts.
     */
    private fun translate(data: NoteModel) {
        val offeredShiftNote = isOfferedShift(data)
        val alreadyInProgress = if (offeredShiftNote) {
            offeredShiftNoteModelContainerModelHolder.currentModel.isShimmer
        } else {
            requestedShiftNoteModelContainerModelHolder.currentModel.isShimmer
        }

        if (alreadyInProgress) {
            fastLogger.log("translate: in progress at the moment...")
            return
        }

        fastLogger.log("translate: performing API call...")

        // A previous subscription for the same side is disposed so its late result cannot land
        // after the new one starts.
        if (offeredShiftNote) {
            offeredShiftTranslationDisposable?.dispose()
        } else {
            requestedShiftTranslationDisposable?.dispose()
        }

        if (offeredShiftNote) {
            offeredShiftNoteModelContainerModelHolder.updateAndPublish { it.shimmerShow() }
        } else {
            requestedShiftNoteModelContainerModelHolder.updateAndPublish { it.shimmerShow() }
        }

        // The helper runs translateApiCall on a background thread and hands its result to
        // onTranslationReady on the foreground. The disposable is stored per side for
        // cancellation.
        if (offeredShiftNote) {
            offeredShiftTranslationDisposable = rxAndroidHelper.backendInteraction(
                workInput = data,
                backendInteractionOnBackground = ::translateApiCall,
                backendResultProcessingOnForeground = ::onTranslationReady
            )
        } else {
            requestedShiftTranslationDisposable = rxAndroidHelper.backendInteraction(
                workInput = data,
                backendInteractionOnBackground = ::translateApiCall,
                backendResultProcessingOnForeground = ::onTranslationReady
            )
        }
    }

    /**
     * The returned Single carries the source note back, which onTranslationReady uses to find the
     * right side.
     */
    private fun translateApiCall(data: NoteModel): Single<TranslationResult> {
        return translationComponent.getTranslation(data)
    }

    /**
     * Routes the result by its source note's side. Success writes the translation into that
     * container. Failure only hides the shimmer, which clears the in-progress guard so the user
     * can tap again.
     */
    private fun onTranslationReady(result: TranslationResult) {
        fastLogger.log("onTranslationReady ${result.isSuccess}")

        val offeredShiftNote = isOfferedShift(result.source)
        if (result.isSuccess) {
            if (offeredShiftNote) {
                offeredShiftNoteModelContainerModelHolder.updateAndPublish { it.translated(result) }
            } else {
                requestedShiftNoteModelContainerModelHolder.updateAndPublish { it.translated(result) }
            }
        } else {
            if (offeredShiftNote) {
                offeredShiftNoteModelContainerModelHolder.updateAndPublish { it.shimmerHide() }
            } else {
                requestedShiftNoteModelContainerModelHolder.updateAndPublish { it.shimmerHide() }
            }
        }
    }

    /**
     * The side is chosen by comparing shiftId with the note in the offered container. Any note
     * whose shiftId does not match that one is treated as belonging to the requested shift.
     */
    private fun isOfferedShift(data: NoteModel): Boolean {
        val offeredShiftNote = offeredShiftNoteModelContainerModelHolder.currentModel.noteModel
        return data.shiftId == offeredShiftNote.shiftId
    }

    /**
     * An expanded panel shows the up arrow, and a collapsed one shows the down arrow.
     */
    private fun rightIconResourceId(expanded: Boolean) =
        if (expanded) {
            R.drawable.ic_top_black
        } else {
            R.drawable.ic_down_black
        }

    /**
     * Dagger generates this factory. The caller supplies only the arguments, and every other
     * constructor dependency is injected.
     */
    @AssistedFactory
    interface Factory : CustomViewModelFactory<SwapShiftOfferDetailsViewModel, ShiftOfferDetailsArguments> {
        override fun create(arguments: ShiftOfferDetailsArguments): SwapShiftOfferDetailsViewModel
    }
}
