/*
 * Drives a screen where the user picks one or more shifts to receive in exchange for the shift
 * passed in the arguments. On creation it publishes a default model, maps the given shift into
 * yourShift and starts fetching candidate shifts. The results fill myShiftsList and switch between
 * the list and its placeholder. Item clicks update the selection, recompute each item's isSelected
 * flag and enable Next when anything is chosen. Next, back, home and a matching activity result
 * become features that are published through the model's featureEvent. Every state change copies
 * the current model and publishes the copy.
 */
package co.velrevel.client.activities.supporting.swap.your

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.activities.supporting.common.ShiftSelectionListener
import co.velrevel.client.activities.supporting.common.getBasicInfo
import co.velrevel.client.activities.supporting.common.isItemSelected
import co.velrevel.client.activities.supporting.common.updateWithItemIndex
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.features.SwapShiftSubmitFeature
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IFastLogger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.disposables.Disposable

import tabs.schedule.view.utils.multirole.models.mapToOption

class YourShiftSwapRequestViewModel @AssistedInject constructor(
    @Assisted
    private val arguments: YourShiftSwapRequestArguments,
    stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    calendarWeekMapper: ICalendarWeekMapper,
    shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    private val useCase: IYourShiftSwapRequestUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    fastLogger: IFastLogger
) : BaseViewModel(stringResourcesResolver, legionPrefsManager), ShiftSelectionListener {

    // region Properties
    private var disposable: Disposable? = null
    private val fastLogger = fastLogger.with(this)
    private val yourShift = MutableLiveData<ShiftSelectionItemModel>()
    private val myShiftsList = MutableLiveData<List<ShiftSelectionItemModel>>(emptyList())
    /**
     * This is the source of truth for what is selected: updateWithItemIndex mutates it, and each
     * item's isSelected flag is recomputed from it.
     */
    private val selection: MutableList<String> = mutableListOf()
    private val model = MutableLiveData<YourShiftSwapRequestModel>()
    // endregion

    // region Initialization
    init {
        // Sets the starting state, so later copies begin from all-false flags and a null event.
        model.value = getDefaultModel()

        yourShift.value = arguments.shift.mapToOption(
            calendarWeekMapper = calendarWeekMapper,
            scheduleRoleConfigRest = arguments.scheduleRoleConfigRest,
            swapOfferSettings = shiftSwapOfferSettingsRepository.getCachedSettings(),
            stringResourcesResolver = stringResourcesResolver
        )

        // Runs last in init, after every property initializer, so disposable is still null and the
        // fetch starts once per view model instance.
        getOptions()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending fetch so its callbacks never reach a cleared view model.
        disposable?.dispose()
    }
    // endregion

    // region Getters
    fun getModelLiveData(): LiveData<YourShiftSwapRequestModel> = model
    fun getYourShiftLiveData(): LiveData<ShiftSelectionItemModel> = yourShift
    fun getMyShiftsLiveData(): LiveData<List<ShiftSelectionItemModel>> = myShiftsList
    // endregion

    // region User Events
    fun onNextClicked() {
        fastLogger.log("onNextClicked")
        val giveShift = arguments.shift
        // The !! relies on myShiftsList starting as emptyList and only ever being set to non-null
        // lists. The filter keeps selected items that have events, and the map takes the rest
        // object only when the first event is a SingleShift. For example, with three selected
        // items where one has no events and one starts with another event type, receiveShifts has
        // one entry.
        val receiveShifts = myShiftsList.value!!
            .filter { it.isItemSelected(selection) && it.simpleShiftModel.weekDaySchedule.segmentedEvents.isNotEmpty() }
            .mapNotNull { (it.simpleShiftModel.weekDaySchedule.segmentedEvents[0] as? SingleShift)?.restObject }
        val feature = SwapShiftSubmitFeature(
            shift = giveShift,
            receiveShifts = receiveShifts,
            fromYourAvailabilityDetails = true
        )
        // The copy keeps the progress and visibility flags as they are.
        publish(getCurrentModel().copy(featureEvent = SingleEvent.unit(feature)))
    }

    fun onBackClicked() {
        this.fastLogger.log("onBackClicked")
        // Back and home both publish the same plain quit feature.
        publish(getCurrentModel().copy(featureEvent = SingleEvent.unit(FeatureQuit())))
    }

    fun onHomeClicked() {
        fastLogger.log("onHomeClicked")
        publish(getCurrentModel().copy(featureEvent = SingleEvent.unit(FeatureQuit())))
    }

    fun onResultReceived(requestCode: Int, resultCode: Boolean) {
        fastLogger.log("onResultReceived $requestCode $resultCode")
        // Only request code 100 together with a true result closes the screen with an OK result.
        // Any other combination is just logged.
        if(requestCode == 100 && resultCode) {
            val feature = FeatureQuit.withResultOk()
            publish(getCurrentModel().copy(featureEvent = SingleEvent.unit(feature)))
        }
    }

    override fun onItemClicked(position: Int) {
        fastLogger.log("onItemClicked $position")
        // Multiple selection is allowed, and the model is refreshed only when the helper reports a
        // change.
        val updated = updateWithItemIndex(selection, position, myShiftsList.value, allowMultipleSelection = true)
        if(updated) updateModelWithSelection()
    }
    // endregion

    // region Private
    private fun updateModelWithSelection() {
        // A failure is logged rather than thrown, which leaves the list and model unchanged even
        // though selection may already have been modified.
        try {
            myShiftsList.value = myShiftsList.value!!.map {
                it.copy(isSelected = it.isItemSelected(selection))
            }
            // Next is enabled exactly when at least one item is selected.
            publish(getCurrentModel().copy(
                isNextButtonEnabled = selection.isNotEmpty()))
        } catch(ex: Exception) {
            fastLogger.log(this, "updateModelWithSelection", ex)
        }
    }

    private fun getOptions() {
        fastLogger.log("getOptions...")
        // Disposing any earlier subscription means only the latest fetch delivers results.
        disposable?.dispose()
        publish(getCurrentModel().copy(progress = true))
        // The work runs on the io scheduler and the results are observed on the ui scheduler. This
        // matters because setting a LiveData value must happen on the main thread.
        disposable = useCase.getOptions(arguments.shift.getBasicInfo())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(::onOptionsFetchSuccess, ::onOptionsFetchFailure))
    }

    private fun onOptionsFetchSuccess(shifts: List<ShiftSelectionItemModel>) {
        fastLogger.log("onOptionsFetchSuccess with ${shifts.size} shifts.")
        // An empty result shows the placeholder and hides the list, while a non-empty one does the
        // reverse.
        myShiftsList.value = shifts
        publish(getCurrentModel().copy(
            progress = false,
            isListVisible = shifts.isNotEmpty(),
            isEmptyListPlaceHolderVisible = shifts.isEmpty()
        ))
    }
    private fun onOptionsFetchFailure(throwable: Throwable) {
        fastLogger.log("onOptionsFetchFailure with $throwable.")
        // Progress is cleared before the mapped error goes to the base class. The list and
        // visibility flags stay as they were.
        publish(getCurrentModel().copy(progress = false))
        handleLegionError(legionErrorGenerator.generate(throwable))
    }
    // endregion

    // region Model Publisher
    private fun getCurrentModel(): YourShiftSwapRequestModel {
        // Falls back to the default model if no value has been published yet.
        return model.value ?: getDefaultModel()
    }

    private fun getDefaultModel(): YourShiftSwapRequestModel {
        return YourShiftSwapRequestModel()
    }

    private fun publish(value: YourShiftSwapRequestModel) {
        model.value = value
    }
    // endregion

    @AssistedFactory
    interface Factory: CustomViewModelFactory<YourShiftSwapRequestViewModel, YourShiftSwapRequestArguments> {
        /**
         * Dagger supplies every constructor parameter except the arguments, which the caller
         * passes here.
         */
        override fun create(arguments: YourShiftSwapRequestArguments): YourShiftSwapRequestViewModel
    }
}
