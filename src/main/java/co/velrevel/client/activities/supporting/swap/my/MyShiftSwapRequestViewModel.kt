/*
 * Lets the user pick shifts to offer in exchange for the shift passed in the arguments. Creating
 * the view model publishes a default model built from the week that contains that shift. It then
 * loads the candidate shifts through the use case, working on the io scheduler and delivering
 * results on the ui scheduler. A successful load fills both the visible list (`_data`) and
 * `fullListMapped`, the unfiltered list. `selection` holds the keys of the picked items, day
 * clicks narrow the visible list, and Next turns the picked items into a submit feature. All
 * screen state goes through `publish` into `model`, with one-shot events wrapped in `SingleEvent`.
 */
package co.velrevel.client.activities.supporting.swap.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.activities.supporting.common.ShiftSelectionListener
import co.velrevel.client.activities.supporting.common.getBasicInfo
import co.velrevel.client.activities.supporting.common.isItemSelected
import co.velrevel.client.activities.supporting.common.updateWithItemIndex
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.LegionError
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.features.SwapShiftSubmitFeature
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.shift.models.EmptyDayModel
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IFastLogger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.disposables.Disposable

import tabs.schedule.view.utils.multirole.models.toEmptyDayModel

class MyShiftSwapRequestViewModel @AssistedInject constructor(
    @Assisted
    private val arguments: MyShiftSwapRequestArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    private val useCase: IMyShiftSwapRequestUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val calendarWeekMapper: ICalendarWeekMapper,
    fastLogger: IFastLogger
) : BaseViewModel(stringResourcesResolver, legionPrefsManager), ShiftSelectionListener {

    private val fastLogger = fastLogger.with(this)
    private val _data = MutableLiveData<List<ShiftSelectionItemModel>>(emptyList())
    val data: LiveData<List<ShiftSelectionItemModel>> = _data
    private val _model = MutableLiveData<MyShiftSwapRequestModel>()
    val model: LiveData<MyShiftSwapRequestModel> = _model
    private var disposable: Disposable? = null
    /**
     * Unfiltered copy of the loaded options; day filtering and submitting both read from it, so a
     * pick hidden by the day filter still counts.
     */
    private val fullListMapped = mutableListOf<ShiftSelectionItemModel>()
    /**
     * Keys of the picked items; it outlives filtering and is compared against items through
     * `isItemSelected`.
     */
    private val selection = mutableListOf<String>()

    /**
     * This block must stay below the field declarations, because `publish` writes `_model`, which
     * would not be initialised yet if the block ran first.
     */
    init {
        publish(getDefaultModel())
        getOptions()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun onNextClicked() {
        fastLogger.log("onNextClicked")
        if (selection.isEmpty()) {
            publish(
                getCurrentModel().copy(
                    snackbarModelSingleEvent = SingleEvent(
                        stringResourcesResolver.getString(R.string.select_shift_cover_select_one_shift)
                    )
                )
            )
            return
        }
        // `getOptions` never starts a load when the shift is null, so no options exist to select
        // in that case.
        val swapShift = arguments.shift!!
        // Reads `fullListMapped` rather than `_data`, so picks on days that are currently filtered
        // out are still sent. Items with no segmented events are dropped, and each remaining item
        // contributes the `restObject` of its first event.
        val newShifts = fullListMapped.filter { isItemSelected(it, selection) }
            .filter { it.simpleShiftModel.weekDaySchedule.segmentedEvents.isNotEmpty() }
            .map {
                (it.simpleShiftModel.weekDaySchedule.segmentedEvents[0] as SingleShift).restObject
            }
        publish(
            getCurrentModel().copy(
                featureSingleEvent = SingleEvent.unit(
                    SwapShiftSubmitFeature(swapShift, newShifts, fromHomePage = arguments.fromHomePage)
                )
            )
        )
    }

    fun onBackClicked() {
        fastLogger.log("onBackClicked")
        publish(
            getCurrentModel().copy(
                featureSingleEvent = SingleEvent.unit(FeatureQuit())
            )
        )
    }

    fun onHomeClicked() {
        fastLogger.log("onHomeClicked")
        publish(
            getCurrentModel().copy(
                featureSingleEvent = SingleEvent.unit(FeatureQuit())
            )
        )
    }

    override fun onItemClicked(position: Int) {
        fastLogger.log("onItemClicked $position")
        // `position` indexes the visible, possibly filtered list. The model is refreshed only when
        // the helper reports that the selection changed.
        if (updateWithItemIndex(selection, position, data.value)) {
            updateModelWithSelection()
        }
    }

    fun onDayOfWeekClicked(index: Int) {
        fastLogger.log("onDayOfWeekClicked $index")

        val model = getCurrentModel()
        // A fresh all-false list means at most one day is highlighted, and the clicked day toggles
        // from its old state. For example, if day 3 was on, clicking day 3 leaves all seven off.
        val dayOfMonthLabelSelected = MutableList(7) { false }
        // `model` was captured before `publish`, so the `when` below tests the old state of the
        // clicked day.
        val dayOfMonthLabel = model.dayOfWeekLabels[index] as EmptyDayModel
        dayOfMonthLabelSelected[index] = !model.dayOfMonthLabelSelected[index]
        publish(
            model.copy(
                dayOfMonthLabelSelected = dayOfMonthLabelSelected
            )
        )

        // Clicking an already selected day shows every shift again, otherwise only that day's shifts
        _data.value = when (model.dayOfMonthLabelSelected[index]) {
            true -> fullListMapped.toList().map {
                it.copy(isSelected = isItemSelected(it, selection))
            }
            else -> fullListMapped.filter {
                // Items are matched on the day-of-month number alone.
                it.simpleShiftModel.emptyDayModel.monthDayNumber == dayOfMonthLabel.monthDayNumber
            }.map {
                it.copy(isSelected = isItemSelected(it, selection))
            }
        }
    }

    fun onShiftsRemoved(parcel: List<String>) {
        fastLogger.log("onShiftsRemoved $parcel")
        // `remove` drops only the first equal key, and keys that are not present are ignored.
        parcel.forEach {
            selection.remove(it)
        }
        updateModelWithSelection()
    }

    private fun updateModelWithSelection() {
        try {
            // Re-derives `isSelected` on the visible list only. `_data` starts as an empty list,
            // so it is never null here.
            _data.value = _data.value!!.map {
                it.copy(isSelected = isItemSelected(it, selection))
            }
            val model = getCurrentModel()
            publish(
                model.copy(
                    actionBarSubTitle = selection.size.toString(),
                    nextButtonEnabled = selection.isNotEmpty()
                )
            )
        } catch (e: Exception) {
            fastLogger.log(this, "updateModelWithSelection", e)
        }
    }

    private fun getOptions() {
        // Without a shift there is nothing to query, so a server-style error is shown and no
        // loading state is set.
        if (arguments.shift == null) {
            fastLogger.log(this, "getOptions: Invalid arguments object $arguments")
            handleLegionError(
                LegionError.Builder().setServerError(true).get()
            )
            return
        }
        publish(
            getCurrentModel().copy(
                isLoading = true
            )
        )
        // The subscription is kept so that `onCleared` can dispose of it and stop a late callback
        // from writing to a cleared view model.
        disposable = useCase.getOptions(arguments.shift.getBasicInfo())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(
                CustomSingleDisposableObserver(
                    this::onFetchingOptionsSuccess,
                    this::onFetchingOptionsFailure
                )
            )
    }

    private fun onFetchingOptionsSuccess(options: List<ShiftSelectionItemModel>) {
        fastLogger.log("onFetchingOptionsSuccess ${options.size}")
        // The visible list is replaced unfiltered, so any previous day filter no longer applies to
        // the data.
        _data.value = options
        fullListMapped.clear()
        fullListMapped.addAll(options)
        val model = getCurrentModel()
        publish(
            model.copy(
                isLoading = false,
                dayOfMonthLabelEnabled = toDayOfMonthLabelEnabled(options),
                datePickerEnable = options.isNotEmpty(),
                noteViewVisibility = options.isEmpty()
            )
        )
    }

    private fun onFetchingOptionsFailure(throwable: Throwable) {
        fastLogger.log("onFetchingOptionsFailure $throwable")
        publish(
            getCurrentModel().copy(
                isLoading = false
            )
        )
        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    private fun getDefaultModel(): MyShiftSwapRequestModel {
        // With no shift, the default model carries a quit event, so the screen closes.
        // `getCurrentModel` would rebuild this model and emit the event again if `_model` were
        // still empty.
        val shift = arguments.shift ?: return MyShiftSwapRequestModel(
            featureSingleEvent = SingleEvent.unit(FeatureQuit())
        )
        val dayOfWeekLabels = mutableListOf<EmptyDayModel>()
        val date = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate).toLocalDate()
        // The date is mapped in the device time zone, and the first seven entries of its logical
        // week become the day labels indexed by the click and enable lists.
        val logicalWeek = calendarWeekMapper.mapWithDeviceTimeZone(date).logicalWeek
        for (index in 0 until 7) {
            dayOfWeekLabels.add(
                index, logicalWeek[index].toEmptyDayModel(stringResourcesResolver)
            )
        }
        return MyShiftSwapRequestModel(
            dayOfWeekLabels = dayOfWeekLabels
        )
    }

    /**
     * Falls back to rebuilding the default model, which only happens before the first `publish`.
     */
    private fun getCurrentModel(): MyShiftSwapRequestModel = _model.value ?: getDefaultModel()

    private fun publish(model: MyShiftSwapRequestModel) {
        _model.value = model
    }

    private fun toDayOfMonthLabelEnabled(
        options: List<ShiftSelectionItemModel>
    ): MutableList<Boolean> {
        // Assumes the current model holds seven `EmptyDayModel` labels, as `getDefaultModel`
        // builds them for a non-null shift.
        val model = getCurrentModel()
        return MutableList(7) { index ->
            hasShift(model.dayOfWeekLabels[index] as EmptyDayModel, options)
        }
    }

    private fun hasShift(
        emptyDay: EmptyDayModel,
        shifts: List<ShiftSelectionItemModel>
    ): Boolean {
        // Compares day-of-month numbers only: a label for day 5 matches any option whose day
        // number is 5.
        return shifts.any { it.simpleShiftModel.emptyDayModel.monthDayNumber == emptyDay.monthDayNumber }
    }

    @AssistedFactory
    interface Factory : CustomViewModelFactory<MyShiftSwapRequestViewModel, MyShiftSwapRequestArguments> {
        override fun create(arguments: MyShiftSwapRequestArguments): MyShiftSwapRequestViewModel
    }
}
