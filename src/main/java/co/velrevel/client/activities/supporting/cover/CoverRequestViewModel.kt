/*
 * Drives the cover request screen. On creation it sets a default model, builds the team-mate
 * header from cached swap-offer settings, then loads the user's own shifts for the date in the
 * arguments. The fetch runs on the io scheduler and returns on the ui scheduler, filling
 * myShiftsList and the CoverRequestModel that the view observes. Item clicks update the selection,
 * which re-marks list items and sets whether Next is enabled. Next, Back, Home and an accepted
 * result each publish a one-shot navigation event in the model.
 */
package co.velrevel.client.activities.supporting.cover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.activities.supporting.common.ShiftSelectionListener
import co.velrevel.client.activities.supporting.common.isItemSelected
import co.velrevel.client.activities.supporting.common.updateWithItemIndex
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.features.ShiftDropRequestSubmitFeature
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository
import co.velrevel.client.repository.settings.shiftswapoffer.SwapOfferSettings
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.usecases.IFastLogger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.disposables.Disposable

import models.WorkerKey

import utils.LegionUtils

class CoverRequestViewModel @AssistedInject constructor(
    @Assisted private val arguments: CoverRequestArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    private val useCase: ICoverRequestUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    shiftSwapOfferSettingsRepository: IShiftSwapOfferSettingsRepository,
    fastLogger: IFastLogger
) :
    BaseViewModel(stringResourcesResolver, legionPrefsManager), ShiftSelectionListener {

    /**
     * This property shadows the injected logger, so every later log call goes through the result
     * of with(this).
     */
    private val fastLogger = fastLogger.with(this)

    /**
     * The caller supplies the arguments, and injection supplies the other constructor parameters.
     */
    @AssistedFactory
    interface Factory : CustomViewModelFactory<CoverRequestViewModel, CoverRequestArguments> {
        override fun create(arguments: CoverRequestArguments): CoverRequestViewModel
    }

    /**
     * Holds the current options fetch. getOptions disposes the previous fetch before starting
     * another, and onCleared disposes it so no callback runs after the ViewModel is cleared.
     */
    private var disposable: Disposable? = null

    // ************************************************************************** //
    // *********************** State ******************************************** //
    private val teamMate = MutableLiveData<TeamMate>()
    private val myShiftsList = MutableLiveData<List<ShiftSelectionItemModel>>()
    /**
     * Passed to the shared updateWithItemIndex and isItemSelected helpers, which decide how
     * entries relate to list items.
     */
    private val selection = mutableListOf<String>()
    private val model = MutableLiveData<CoverRequestModel>()

    /**
     * The model is seeded before getOptions, which copies it to show progress.
     */
    init {
        model.value = getDefaultModel()
        teamMate.value = mapToTeamMate(arguments.workerKey, shiftSwapOfferSettingsRepository.getCachedSettings())
        getOptions()
    }

    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }

    fun getModelLiveData(): LiveData<CoverRequestModel> = model
    fun getTeamMateLiveData(): LiveData<TeamMate> = teamMate
    fun getMyShiftsLiveData(): LiveData<List<ShiftSelectionItemModel>> = myShiftsList

    fun onNextClicked() {
        fastLogger.log("onNextClicked")
        // Takes the first segmented event of the selected shift; nothing is published when that
        // event is not a SingleShift.
        myShiftsList.value?.filter {
            // Items without segmented events are dropped first, so the index 0 access below stays
            // in range. With no selected item, firstOrNull yields null and nothing is published.
            isItemSelected(it, selection) && it.simpleShiftModel.weekDaySchedule.segmentedEvents.isNotEmpty()
        }?.map {
            it.simpleShiftModel.weekDaySchedule.segmentedEvents[0]
        }?.firstOrNull()?.let {
            if (it is SingleShift) {
                // The submit feature gets the event's restObject, the worker's memberId and the
                // unchanged arguments.
                publish(
                    getCurrentModel().copy(
                        featureEvent = SingleEvent.unit(
                            ShiftDropRequestSubmitFeature(
                                it.restObject,
                                arguments.workerKey.memberId,
                                arguments
                            )
                        )
                    )
                )
            }
        }
    }

    fun onBackClicked() {
        fastLogger.log("onBackClicked")
        publish(
            getCurrentModel().copy(
                featureEvent = SingleEvent.unit(
                    FeatureQuit()
                )
            )
        )
    }

    /**
     * Same as onBackClicked: a plain FeatureQuit with no OK result.
     */
    fun onHomeClicked() {
        fastLogger.log("onHomeClicked")
        publish(
            getCurrentModel().copy(
                featureEvent = SingleEvent.unit(
                    FeatureQuit()
                )
            )
        )
    }

    fun onResultReceived(requestCode: Int, resultCode: Boolean) {
        fastLogger.log("onResultReceived $requestCode $resultCode")
        // Only requestCode 1199 together with a true result closes the screen with an OK result.
        // Every other combination is logged and ignored.
        if (requestCode == 1199 && resultCode) {
            publish(
                getCurrentModel().copy(
                    featureEvent = SingleEvent.unit(
                        FeatureQuit.withResultOk()
                    )
                )
            )
        }
    }

    /**
     * Re-derives isSelected on every item from selection, then enables Next when anything is
     * selected. The !! throws if no list has loaded yet; the catch logs the error and leaves the
     * list and model unchanged.
     */
    private fun updateModelWithSelection() {
        try {
            val currentList = myShiftsList.value!!.map { item ->
                item.copy(isSelected = isItemSelected(item, selection))
            }
            myShiftsList.value = currentList
            // update model based on current selection.
            publish(getCurrentModel().copy(isNextButtonEnabled = selection.isNotEmpty()))
        } catch (e: Exception) {
            fastLogger.log(this, "updateModelWithSelection", e)
        }
    }

    override fun onItemClicked(position: Int) {
        fastLogger.log("onItemClicked $position")
        // The list and the Next state are rebuilt only when updateWithItemIndex returns true.
        if (updateWithItemIndex(selection, position, myShiftsList.value, true)) {
            updateModelWithSelection()
        }
    }

    /**
     * Cancels any fetch in flight and shows progress. It then asks the use case for options on the
     * argument date, passing the pre-selected shift's id or null.
     */
    private fun getOptions() {
        fastLogger.log("getOptions ${arguments.localDate}...")
        disposable?.dispose()

        // publish progress status
        publish(
            getCurrentModel().copy(
                progress = true
            )
        )

        // Results are observed on the ui scheduler, where both handlers assign LiveData values
        // directly.
        disposable =
            useCase.getOptions(arguments.localDate, arguments.preSelectedShift?.shiftId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                    CustomSingleDisposableObserver(
                        this::onOptionsFetchSuccess,
                        this::onOptionsFetchFailure
                    )
                )
    }

    /**
     * Next starts enabled only if some returned item is already marked selected. An empty list
     * hides the list and shows the placeholder instead.
     */
    private fun onOptionsFetchSuccess(list: List<ShiftSelectionItemModel>) {
        fastLogger.log("onOptionsFetchSuccess with ${list.size} shifts.")
        myShiftsList.value = list

        publish(
            getCurrentModel().copy(
                progress = false,
                isListVisible = list.isNotEmpty(),
                isEmptyListPlaceHolderVisible = list.isEmpty(),
                isNextButtonEnabled = list.any { shift ->
                    shift.isSelected
                }
            )
        )
    }

    /**
     * Clears progress but leaves the list and placeholder flags as they were, then passes the
     * mapped error to the base class handler.
     */
    private fun onOptionsFetchFailure(throwable: Throwable) {
        fastLogger.log("onOptionsFetchFailure with $throwable.")
        publish(
            getCurrentModel().copy(
                progress = false
            )
        )

        // legion error handler.
        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    /**
     * Falls back to a fresh default when no model has been set, so copies never start from null.
     */
    private fun getCurrentModel() = model.value ?: getDefaultModel()

    private fun getDefaultModel() = CoverRequestModel()

    /**
     * Each publish replaces the whole state, so callers copy from getCurrentModel to keep the
     * other fields.
     */
    private fun publish(newModel: CoverRequestModel) {
        model.value = newModel
    }

    // ************************************************************************** //
    private fun mapToTeamMate(workerKey: WorkerKey, settings: SwapOfferSettings) =
        TeamMate(
            workerKey.initials,
            if (settings.hideTMNames) stringResourcesResolver.getString(R.string.team_member) else workerKey.displayName,
            workerKey.pictureUrl,
            settings.hideTMNames,
            settings.hideTMNames.not() && LegionUtils.nullOrEmptyOrNullString(workerKey.pictureUrl),
            settings.hideTMNames || LegionUtils.nullOrEmptyOrNullString(workerKey.pictureUrl)
                .not()
        )
}
