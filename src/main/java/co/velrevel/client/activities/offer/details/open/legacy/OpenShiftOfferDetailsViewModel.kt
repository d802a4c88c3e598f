/*
 * Drives the details screen for an open or cover shift offer by feeding three observable models:
 * the main offer model, the shift breaks model and the notes container. Role-config callbacks from
 * the base class fill the main model, and a quit event is raised on failure or termination. Each
 * resume reloads the shift's notes and breaks on the io scheduler and delivers the results on the
 * ui scheduler. Note translation runs as a separate request, guarded by the container's shimmer
 * flag. All three subscriptions are held in disposables that are replaced before each new request
 * and disposed in onCleared.
 */
package co.velrevel.client.activities.offer.details.open.legacy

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
import co.velrevel.client.base.features.IFeature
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
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import helpers.LegionPrefsManager
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import models.ScheduleWorkerShift
import models.ShiftOffer
import tabs.schedule.view.utils.multirole.models.fetchOfferStatus
import tabs.schedule.view.utils.multirole.models.getOfferTypeLabel
import tabs.schedule.view.utils.multirole.models.getShiftFromOpenShiftOffer
import tabs.schedule.view.utils.multirole.models.getShiftOfferExpirationLabel
import tabs.schedule.view.utils.multirole.models.mapToSimpleShiftModel
import tabs.schedule.viewmodel.business.IShiftOffersModeResolver
import utils.wrappers.ISerializer

class OpenShiftOfferDetailsViewModel @AssistedInject constructor(@Assisted private val arguments: ShiftOfferDetailsArguments,
                                                                 private val stringResourcesResolver: IStringResourcesResolver,
                                                                 legionPrefsManager: LegionPrefsManager,
                                                                 configRepository: IScheduleRoleConfigRepository,
                                                                 private val schedulersProvider: ISchedulersProvider,
                                                                 private val serializer: ISerializer,
                                                                 private val calendarWeekMapper: ICalendarWeekMapper,
                                                                 private val shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
                                                                 private val calendarProvider: ICalendarProvider,
                                                                 private val notesUseCase: NotesUseCase,
                                                                 private val breaksUseCase: BreaksUseCase,
                                                                 private val legionErrorGenerator: ILegionErrorGenerator,
                                                                 private val targetLanguageProvider: TargetLanguageProvider,
                                                                 private val translationComponent: TranslationComponent,
                                                                 shiftOffersModeResolver: IShiftOffersModeResolver,
                                                                 fastLogger: IFastLogger) : BaseShiftOfferDetailsViewModel(arguments,
                                                                                                                           stringResourcesResolver,
                                                                                                                           legionPrefsManager,
                                                                                                                           configRepository,
                                                                                                                           schedulersProvider,
                                                                                                                           shiftOffersModeResolver), TranslateNoteClickListener {

    // Wraps the injected logger with this instance, and the property shadows the constructor
    // parameter from here on, so later code logs through the wrapped logger.
    private val fastLogger = fastLogger.with(this)
    // Created only on the first translation request, and given the wrapped logger through the
    // explicit this qualifier.
    private val rxAndroidHelper by lazy { RxAndroidHelper(schedulersProvider, this.fastLogger) }
    // Holds the notes list state (content, translation, shimmer) that
    // onUniversalNotesModelUpdateSuccess rebuilds and the translation callbacks mutate.
    private val noteModelContainerModelHolder = ModelHolder {
        getDefaultNoteModelContainer()
    }


    // Notes loading subscription started by refreshData.
    private var disposable: Disposable? = null
    private var prepareBreaksModelDisposable: Disposable? = null
    private var translationDisposable: Disposable? = null

    // Initial screen state; a null shiftOffer sets both flags to false.
    private val modelHolder = ModelHolder {
        OpenShiftOfferDetailsModel(isOpenShiftOffer = arguments.shiftOffer?.isOpenShiftOffer ?: false,
                                   isCoverShiftOffer = arguments.shiftOffer?.isCoverOffer ?: false)
    }

    private val shiftBreaksModelHolder = ModelHolder {
        ShiftBreaksModel()
    }

    // Placed after the holder properties because Kotlin runs initializers in textual order, so any
    // callback that onInit reaches synchronously finds the holders already assigned.
    init {
        onInit()
    }

    // Disposes all three subscriptions so no callback updates a holder after the view model is
    // gone.
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        prepareBreaksModelDisposable?.dispose()
        translationDisposable?.dispose()
    }

    // Each LiveData getter delegates to its holder, so observers see every updateAndPublish on
    // that holder.
    val modelLiveData: LiveData<OpenShiftOfferDetailsModel>
        get() = modelHolder.getModelLiveData()

    val shiftBreaksModelLiveData: LiveData<ShiftBreaksModel>
        get() = shiftBreaksModelHolder.getModelLiveData()

    val noteModelContainerLiveData: LiveData<NoteModelContainer>
        get() = noteModelContainerModelHolder.getModelLiveData()

    override fun getFastLogger(): IFastLogger = fastLogger

    // Supplies the base class with the shift embedded in the offer, decoded with the injected
    // serializer.
    override fun getShift(shiftOffer: ShiftOffer): ScheduleWorkerShift {
        return shiftOffer.getShiftFromOpenShiftOffer(serializer)
    }

    // Clears the progress bar and fills the render data, expiration label, pay flag, offer type
    // label and status in one copy. Every offer-derived field is null when arguments has no
    // shiftOffer.
    override fun onScheduleRoleConfigRestFetchSuccess(config: ScheduleRoleConfigRest) {
        fastLogger.log("onScheduleRoleConfigRestFetchSuccess")
        modelHolder.updateAndPublish {
            val updatedModel = try {
                it.copy(isProgressBarVisible = false,
                        scheduleRoleConfigRest = config,
                        renderData = getOpenShiftRenderData(config),
                        expirationLabel = arguments.shiftOffer?.run { getShiftOfferExpirationLabel(
                                                                                               calendarProvider,
                                                                                               stringResourcesResolver) },
                        isOpenShiftNoPayOrPartialWithPay = arguments.shiftOffer?.payNowOpenShift,
                        balanceUpdatedLabel = arguments.shiftOffer?.run { getOfferTypeLabel() },
                        offerStatus = arguments.shiftOffer?.run { fetchOfferStatus() })
            } catch (e: Exception) {
                // Logs with context and rethrows, so a mapping error is recorded here but still
                // surfaces to the caller instead of being swallowed.
                fastLogger.log(this, "onScheduleRoleConfigRestFetchSuccess", e)
                throw e
            }
            fastLogger.log("onScheduleRoleConfigRestFetchSuccess $updatedModel")
            updatedModel
        }
    }

    // The quit feature is wrapped in a SingleEvent so the screen acts on it once and closes rather
    // than showing a half-built offer.
    override fun onScheduleRoleConfigRestFetchFailure(throwable: Throwable) {
        fastLogger.log("onScheduleRoleConfigRestFetchFailure $throwable")
        modelHolder.updateAndPublish {
            it.copy(isProgressBarVisible = false,
                    feature = SingleEvent.unit(FeatureQuit()))
        }
    }

    // Requests quit without touching the progress flag, unlike the failure path.
    override fun onScheduleRoleConfigFetchTerminated() {
        fastLogger.log("onScheduleRoleConfigFetchTerminated")
        modelHolder.updateAndPublish {
            it.copy(feature = SingleEvent.unit(FeatureQuit()))
        }
    }

    override fun onScheduleRoleConfigFetchStarted() {
        fastLogger.log("onScheduleRoleConfigFetchStarted")
        modelHolder.updateAndPublish {
            it.copy(isProgressBarVisible = true)
        }
    }

    // Opens the notes screen with whatever noteModel is current. Before the first successful
    // refreshData that is the model's default value.
    fun onShiftNotesClicked() {
        fastLogger.log("onShiftNotesClicked")
        val noteModel = modelHolder.getCurrentModel().noteModel
        val featureShiftNotesArguments = FeatureShiftNotesArguments(noteModel,
                                                                    NotesUIContext.SHIFT_DETAILS)

        val feature: IFeature = ShiftNotesFeature(featureShiftNotesArguments)

        modelHolder.updateAndPublish {
            it.copy(feature = SingleEvent(feature))
        }
    }

    // Each resume re-fetches both notes and breaks, so changes made on the notes screen show up on
    // return.
    fun onResumed() {
        fastLogger.log("onResumed")
        refreshData()
        prepareBreaksModel()
    }

    // Returns before showing the progress bar when the offer has no staffingShift, so the spinner
    // never waits on a request that was not started.
    private fun refreshData() {
        fastLogger.log("refreshData ${arguments.shiftOffer}...")
        val shift = arguments.shiftOffer?.staffingShift ?: return
        val startDate = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
        modelHolder.updateAndPublish {
            it.copy(isProgressBarVisible = true)
        }

        // Drops any in-flight notes request so two quick resumes cannot both publish, with the
        // older one possibly arriving last.
        disposable?.dispose()

        // The same parsed start date gives both the notes query timestamp and its selected
        // calendar date.
        disposable = notesUseCase.getUniversalNotesModel(shiftId = shift.shiftId,
                                                         shiftStartDate = startDate,
                                                         notesUIContext = NotesUIContext.SHIFT_DETAILS,
                                                         reviewScreenTitle = R.string.schedule_notes,
                                                         selectedDate = startDate.toLocalDate())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(this::onUniversalNotesModelUpdateSuccess,
                                                          this::onUniversalNotesModelUpdateFailure))
    }

    // Clears the progress bar, stores the notes for onShiftNotesClicked, then rebuilds the notes
    // container from scratch for the target language.
    private fun onUniversalNotesModelUpdateSuccess(universalNotesModel: UniversalNotesModel) {
        fastLogger.log("onUniversalNotesModelUpdateSuccess")

        modelHolder.updateAndPublish {
            it.copy(isProgressBarVisible = false,
                    noteModel = universalNotesModel)
        }

        // The container is about to be replaced, so a pending translation result for the old
        // content must not land on the new one.
        translationDisposable?.dispose()

        noteModelContainerModelHolder.updateAndPublish {
            universalNotesModel.toData(targetLanguageProvider)
        }
    }

    // Clears the progress bar and passes the mapped error to the base class's handleLegionError.
    // The previous noteModel is kept.
    private fun onUniversalNotesModelUpdateFailure(throwable: Throwable) {
        fastLogger.log("onUniversalNotesModelUpdateFailure $throwable")
        modelHolder.updateAndPublish {
            it.copy(isProgressBarVisible = false)
        }

        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    // A null contentTranslation means no translation has been fetched yet. Otherwise reverse
    // switches between original and translated text without a network call. Example: the first tap
    // fetches, the second shows the original again, and the third shows the cached translation.
    override fun onTranslateNoteClicked(data: NoteModel) {
        fastLogger.log("onTranslateNoteClicked ${data.contentLanguage}...")
        if (data.contentTranslation == null) {
            fastLogger.log("onTranslateNoteClicked: No cached translation...")
            translate(data)
        } else {
            fastLogger.log("onTranslateNoteClicked: Showing cached translation")
            noteModelContainerModelHolder.updateAndPublish {
                it.reverse()
            }
        }
    }

    // The shimmer flag doubles as an in-progress lock: a tap while a translation is loading
    // returns here, so at most one translation request runs at a time.
    private fun translate(data: NoteModel) {
        if (noteModelContainerModelHolder.getCurrentModel().isShimmer) {
            fastLogger.log("translate: in progress at the moment...")
            return
        }

        fastLogger.log("translate: performing API call...")
        translationDisposable?.dispose()

        // Shimmer is turned on before the request starts, so the guard above holds for the whole
        // call.
        noteModelContainerModelHolder.updateAndPublish {
            it.shimmerShow()
        }

        // The helper runs translateApiCall with the note and hands the result to
        // onTranslationReady.
        translationDisposable =
            rxAndroidHelper.backendInteraction(requestModel = data,
                                               inputArgumentBackendInteractionFunction = this::translateApiCall,
                                               onBackendActionCompleted = this::onTranslationReady)
    }

    private fun translateApiCall(data: NoteModel): Single<TranslationResult> = translationComponent.getTranslation(data)

    // On success, the result is merged into the container. On failure, only the shimmer is hidden,
    // so the original text stays, no translation is cached, and a later tap retries.
    private fun onTranslationReady(result: TranslationResult) {
        fastLogger.log("onTranslationReady ${result.isSuccess}")
        if (result.isSuccess) {
            noteModelContainerModelHolder.updateAndPublish {
                it.translated(result)
            }
        } else {
            noteModelContainerModelHolder.updateAndPublish {
                it.shimmerHide()
            }
        }
    }

    // Returns null when there is no offer or when the decoded shift is null. Otherwise it maps the
    // shift as someone else's shift in offer-details mode, carrying the cover flag and the offer
    // message.
    private fun getOpenShiftRenderData(config: ScheduleRoleConfigRest): SimpleShiftModel? {
        return arguments.shiftOffer?.let {
            val shift = it.getShiftFromOpenShiftOffer(serializer)
            shift?.let { nonNullableShift ->
                nonNullableShift.mapToSimpleShiftModel(calendarWeekMapper,
                                                       config,
                                                       shiftSwapOfferSettingsRepository.getCachedSettings(),
                                                       stringResourcesResolver,
                                                       isMyShift = false,
                                                       isOfferDetailsMode = true,
                                                       isCoverRequest = arguments.shiftOffer!!.isCoverOffer,
                                                       offerMessage = arguments.shiftOffer!!.message)
            }
        }
    }

    // The previous request is disposed before the early returns, so even a resume with no shift
    // data cancels a stale breaks load.
    private fun prepareBreaksModel() {
        prepareBreaksModelDisposable?.dispose()

        val shiftId =
            arguments.shiftOffer?.staffingShift?.shiftId ?: return

        val startDate =
            arguments.shiftOffer?.staffingShift?.shiftStartDate ?: return

        // The ISO start string is parsed here; a parse error is thrown before any subscription is
        // made.
        prepareBreaksModelDisposable = breaksUseCase.getBreaksModel(shiftId,
                                                                    TimeOffUtils.parseIsoDateTimeFormat(startDate))
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(this::onShiftBreaksModelPrepareSuccess,
                                                          this::onShiftBreaksModelPrepareFailure))

    }

    // Replaces the whole breaks model rather than merging it into the previous one.
    private fun onShiftBreaksModelPrepareSuccess(model: ShiftBreaksModel) {
        fastLogger.log("onShiftBreaksModelPrepareSuccess")
        shiftBreaksModelHolder.updateAndPublish {
            model
        }
    }

    // Builds the fallback synchronously on the calling thread from the offer's own shift. Any
    // exception while decoding or building is logged and dropped, so the breaks model keeps its
    // last value.
    private fun onShiftBreaksModelPrepareFailure(throwable: Throwable) {
        fastLogger.log("onShiftBreaksModelPrepareFailure $throwable")
        prepareBreaksModelDisposable?.dispose()
        // Fall back to breaks built from the shift stored in the offer itself
        try {
            val shift =
                (arguments.shiftOffer ?: return).getShiftFromOpenShiftOffer(serializer)
            onShiftBreaksModelPrepareSuccess(breaksUseCase.getBreaksModel(shift))
        } catch (throwable: Exception) {
            fastLogger.log("onShiftBreaksModelPrepareFailure $throwable")
        }
    }

    // Dagger assisted factory: the caller passes the screen arguments, and Dagger injects every
    // other constructor dependency.
    @AssistedFactory
    interface Factory : CustomViewModelFactory<OpenShiftOfferDetailsViewModel, ShiftOfferDetailsArguments> {
        override fun create(arguments: ShiftOfferDetailsArguments): OpenShiftOfferDetailsViewModel
    }
}
