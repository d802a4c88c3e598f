/*
 * Drives a screen that loads swap options for a shift and then submits a swap request with the
 * options the user keeps. At construction it fetches the options through the use case on the io
 * scheduler and publishes each state change through a ModelHolder, whose LiveData the view
 * observes. Removing an option records its id, and those ids are returned when the user leaves
 * with the back button. Next sends the remaining options plus a message, and success or failure
 * updates loading and navigation events. Only one request is tracked at a time in a single
 * disposable, which is disposed when a new request starts and when the view model is cleared.
 */
package co.velrevel.client.activities.supporting.swap.submit

import androidx.lifecycle.LiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.activities.supporting.common.ShiftSelectionListener
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.usecases.IFastLogger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import org.threeten.bp.format.DateTimeFormatterBuilder

import tabs.schedule.view.utils.multirole.models.SwapShiftsModel

import utils.LegionUtils

class ShiftRequestSubmitViewModel @AssistedInject constructor(
    @Assisted private val arguments: ShiftRequestSubmitArguments,
    private val useCase: IShiftRequestSubmitUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    fastLogger: IFastLogger,
) : BaseViewModel(stringResourcesResolver, legionPrefsManager), ShiftSelectionListener {

    /**
     * Holds only the latest request, so a new submission cancels an options load that is still
     * running.
     */
    private var disposable: Disposable? = null
    private val fastLogger = fastLogger.with(this)

    // Ids of the shifts the user removed from the options, returned as result on back navigation
    private val removedShiftsIds = arrayListOf<String>()

    /**
     * Builds the starting model. The shift's start date is formatted with an ordinal day-of-month
     * pattern, chosen from the day number and resolved for the selected locale, and that text goes
     * into the message hint. Options start empty.
     */
    private val modelHolder = ModelHolder<ShiftRequestSubmitModel> {
        val date = TimeOffUtils.parseIsoDateTimeFormat(arguments.shift.shiftStartDate)
        val builder = DateTimeFormatterBuilder().parseCaseInsensitive()
        builder.appendPattern(stringResourcesResolver.getString(LegionUtils.getDayOfMonthOrdinalFormatter(date.dayOfMonth)))
        val formatter = builder.toFormatter(stringResourcesResolver.selectedLocale)
        val formattedDate = date.format(formatter)
        ShiftRequestSubmitModel(
            options = emptyList(),
            isMessageEnabled = legionPrefsManager.getBooleanTrueDefault("offerCustomMessageEnabled"),
            messageHint = stringResourcesResolver.getString(R.string.shift_request_submit_hint, formattedDate)
        )
    }

    /**
     * Property initializers and init blocks run in declaration order, so this must stay below
     * modelHolder or prepareRenderData would find it uninitialized.
     */
    init {
        prepareRenderData()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * A position outside the current list throws. The filter drops every option equal to the
     * clicked one, not just that index. The id comes from the first segmented event of the first
     * scheduled event and is skipped when either list is empty. Once no options remain, the
     * message stays disabled even if options return later. Example: removing one of 3 options sets
     * optionsText to "2" and keeps Next visible.
     */
    override fun onItemClicked(position: Int) {
        fastLogger.log("onItemClicked $position")
        modelHolder.updateAndPublish {
            val deletedOption = it.options[position]
            val shiftId = deletedOption.othersShiftData.scheduledEvent.firstOrNull()?.segmentedEvents?.firstOrNull()?.objectId
            if (shiftId != null) {
                removedShiftsIds.add(shiftId)
            }
            val newOptions = it.options.filter { option -> option != deletedOption }
            val hasOptions = newOptions.isNotEmpty()
            it.copy(
                options = newOptions,
                isMessageEnabled = it.isMessageEnabled && hasOptions,
                showNextButton = hasOptions,
                optionsText = newOptions.size.toString()
            )
        }
    }

    val modelLiveData: LiveData<ShiftRequestSubmitModel>
        get() = modelHolder.modelLiveData

    /**
     * Leaves without a result payload, unlike back navigation.
     */
    fun onHomeClicked() {
        fastLogger.log("onHomeClicked")
        modelHolder.updateAndPublish {
            it.copy(backNavigationCommand = SingleEvent.unit(FeatureQuit()))
        }
    }

    /**
     * Returns every id collected so far under the REMOVED_SHIFT_IDS key, including an empty list.
     */
    fun onBackClicked() {
        fastLogger.log("onBackClicked")
        modelHolder.updateAndPublish {
            it.copy(
                backNavigationCommand = SingleEvent.unit(FeatureQuit.withResultOkAndPayload("REMOVED_SHIFT_IDS", removedShiftsIds))
            )
        }
    }

    /**
     * A null message falls back to the hint text. When offline, only a toast event is published
     * and no request is sent.
     */
    fun onNextClicked(message: CharSequence?, isConnectionAvailable: Boolean) {
        fastLogger.log("onNextClicked")
        if (isConnectionAvailable) {
            modelHolder.updateAndPublish {
                createSwapRequest(it.options, message?.toString() ?: it.messageHint)
                it.copy(isLoading = true)
            }
        } else {
            modelHolder.updateAndPublish {
                it.copy(showToast = SingleEvent.unit(Unit))
            }
        }
    }

    /**
     * Only request code 100 together with success closes the screen with an OK result; all other
     * results are ignored.
     */
    fun onResultReceived(requestCode: Int, success: Boolean) {
        fastLogger.log("onResultReceived $requestCode $success")
        if (requestCode == 100 && success) {
            modelHolder.updateAndPublish {
                it.copy(backNavigationCommand = SingleEvent.unit(FeatureQuit.withResultOk()))
            }
        }
    }

    /**
     * Options whose first segmented event is not a SingleShift are dropped from the request by
     * mapNotNull.
     */
    private fun createSwapRequest(options: List<SwapShiftsModel>, message: String) {
        disposable?.dispose()
        // Deferring moves the mapping and the use-case call onto the io scheduler. The try turns
        // any exception into an error routed to onSwapRequestCreationFailure, for example the one
        // first() throws on an empty event list.
        disposable = Single.defer {
            try {
                useCase.createSwapRequest(arguments,
                    options.mapNotNull { (it.othersShiftData.scheduledEvent.first().segmentedEvents.first() as? SingleShift)?.restObject },
                    message
                )
            } catch (e: Exception) {
                Single.error<Unit>(e)
            }
        }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(
                { onSwapRequestCreationSuccess(it) },
                { onSwapRequestCreationFailure(it) }
            ))
    }

    private fun prepareRenderData() {
        modelHolder.updateAndPublish {
            it.copy(isLoading = true)
        }
        disposable?.dispose()
        disposable = useCase.getSwapOptions(arguments)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(
                { onSwapOptionsPreparationSuccess(it) },
                { onSwapOptionsPreparationFailure(it) }
            ))
    }

    /**
     * Clears loading and shows Next only when at least one option arrived.
     */
    private fun onSwapOptionsPreparationSuccess(swapOptions: List<SwapShiftsModel>) {
        fastLogger.log("onSwapOptionsPreparationSuccess ${swapOptions.size}")
        modelHolder.updateAndPublish {
            it.copy(
                options = swapOptions, isLoading = false,
                showNextButton = swapOptions.isNotEmpty(), optionsText = swapOptions.size.toString()
            )
        }
    }

    /**
     * Loading is cleared before the error is passed to handleLegionError.
     */
    private fun onSwapOptionsPreparationFailure(throwable: Throwable) {
        fastLogger.log("onSwapOptionsPreparationFailure $throwable")
        modelHolder.updateAndPublish {
            it.copy(isLoading = false)
        }
        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    /**
     * Navigates to the success feature, passing along the original shift from the arguments.
     */
    private fun onSwapRequestCreationSuccess(unit: Unit) {
        fastLogger.log("onSwapRequestCreationSuccess $unit")
        modelHolder.updateAndPublish {
            it.copy(
                isLoading = false,
                backNavigationCommand = SingleEvent.unit(ShiftSwapSuccessFeature(arguments.shift))
            )
        }
    }

    /**
     * The error is handled before loading is cleared, which is the reverse of the options-load
     * failure.
     */
    private fun onSwapRequestCreationFailure(throwable: Throwable) {
        handleLegionError(legionErrorGenerator.generate(throwable))
        modelHolder.updateAndPublish {
            it.copy(isLoading = false)
        }
    }

    /**
     * Assisted factory: callers supply only the arguments, and Dagger injects the remaining
     * dependencies.
     */
    @AssistedFactory
    interface Factory : CustomViewModelFactory<ShiftRequestSubmitViewModel, ShiftRequestSubmitArguments> {
        override fun create(arguments: ShiftRequestSubmitArguments): ShiftRequestSubmitViewModel
    }
}
