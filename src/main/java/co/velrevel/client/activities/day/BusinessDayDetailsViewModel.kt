/*
 * Drives a screen listing one business day's shifts in two tabs, scheduled shifts and unscheduled
 * workers. Construction starts a load through BusinessDayDetailsUseCase on the io scheduler, and
 * results come back on the ui scheduler into ModelHolder, which publishes the model as LiveData.
 * The first successful load caches TeamScheduleData, which tab switches and the swap option later
 * reuse. One Disposable tracks the pending load: each new load disposes the previous one, and
 * onCleared disposes the last. Row clicks and swipe options become one-shot navigation events
 * stored in the model's singleEvent.
 */
package co.velrevel.client.activities.day

import androidx.lifecycle.LiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.profile.TeamMemberProfileFeature
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.activities.supporting.cover.SelectYourShiftToCoverFeature
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.features.SwapShiftSubmitFeature
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager
import helpers.permissions.IPermissionResolver
import helpers.permissions.Permission

import io.reactivex.disposables.Disposable

import models.OtherWorker
import models.ScheduleWorkerShift
import models.WorkerKey

import org.threeten.bp.format.DateTimeFormatterBuilder

import tabs.schedule.model.TeamScheduleData
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapterClickListener
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData
import tabs.utils.SelectWorkerShiftForSwapFeature

class BusinessDayDetailsViewModel @AssistedInject constructor(
    @Assisted private val arguments: BusinessDayDetailsArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val legionPrefsManager: LegionPrefsManager,
    private val userIdResolver: IUserIdResolver,
    private val businessDayDetailsUseCase: BusinessDayDetailsUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val permissionResolver: IPermissionResolver,
    private val legionErrorGenerator: ILegionErrorGenerator,
    fastLogger: IFastLogger,
) : BaseViewModel(
    stringResourcesResolver,
    legionPrefsManager,
),
    MiniShiftAdapterClickListener {

    /**
     * Every log call below goes through this logger, built by with(this) from the injected one it
     * shadows.
     */
    private val fastLogger: IFastLogger = fastLogger.with(this)
    /**
     * State starts from getDefaultModel(); each change goes through updateAndPublish, whose lambda
     * gets the current model as it and returns the copy to publish.
     */
    private val modelHolder: ModelHolder<BusinessDayDetailsModel> = ModelHolder { getDefaultModel() }

    /**
     * Holds only the latest load, so disposing it before starting another stops an older result
     * from replacing a newer one.
     */
    private var disposable: Disposable? = null
    /**
     * Set only by a successful load, so it stays uninitialized until the first result arrives.
     */
    private lateinit var teamScheduleData: TeamScheduleData

    val modelLiveData: LiveData<BusinessDayDetailsModel> get() = modelHolder.modelLiveData

    /**
     * Init blocks run after the property initializers above, so modelHolder already exists when
     * fetchData publishes the loading state.
     */
    init {
        fetchData()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    override fun onLeftSideClicked(dayItemModel: DayItemModel) {
        fastLogger.log("onLeftSideClicked $dayItemModel")
        // The worker key comes from the worker for OtherWorker rows or from the shift for
        // ScheduleWorkerShift rows; any other row type ends the click here.
        val workerKey = when (dayItemModel.restObject) {
            is OtherWorker -> dayItemModel.restObject.worker
            is ScheduleWorkerShift -> dayItemModel.restObject.workerKey
            else -> return
        }

        // A null key opens nothing.
        if (workerKey != null) {
            viewWorkerProfile(workerKey)
        }
    }

    override fun onLeftSwipeOptionClicked(dayItemModel: DayItemModel) {
        fastLogger.log("onLeftSwipeOptionClicked")
        // This when is a statement, so row types other than these two fall through and nothing is
        // emitted.
        when (dayItemModel.restObject) {
            is OtherWorker -> {
                // Covering needs the shift the screen was opened with; without arguments.shift
                // this option does nothing.
                arguments.shift?.let { selectedShift ->
                    modelHolder.updateAndPublish {
                        val selectedProfile =
                            dayItemModel.restObject.worker
                        // Only the calendar date of the shift's ISO start date-time is passed on
                        // as the day to cover.
                        val day = TimeOffUtils.parseIsoDateTimeFormat(selectedShift.shiftStartDate).toLocalDate()

                        it.copy(singleEvent =
                            SingleEvent(
                                SelectYourShiftToCoverFeature(selectedShift, selectedProfile, day, arguments.fromHomePage, true, true, 100),
                            ))
                    }
                }
            }

            is ScheduleWorkerShift -> {
                when {
                    // When offer is set but shift is null this branch is still taken, yet
                    // shift?.let emits no event.
                    arguments.offer != null || arguments.shift != null -> {
                        arguments.shift?.let { shift ->
                            modelHolder.updateAndPublish {
                                it.copy(
                                    singleEvent = SingleEvent(
                                        SwapShiftSubmitFeature(
                                            shift,
                                            listOf(dayItemModel.restObject),
                                            false,
                                            true,
                                            true,
                                            false,
                                            arguments.fromHomePage,
                                        ),
                                    ),
                                )
                            }
                        }
                    }

                    else -> {
                        // With neither offer nor shift, the tapped shift starts swap selection,
                        // which needs the role config from the cached team schedule data.
                        modelHolder.updateAndPublish {
                            it.copy(
                                singleEvent = SingleEvent(
                                    SelectWorkerShiftForSwapFeature(
                                        dayItemModel.restObject,
                                        teamScheduleData.scheduleRoleConfigRest,
                                        true,
                                        arguments.fromHomePage,
                                        true,
                                        100,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    fun onAllShiftClicked() {
        fastLogger.log("onAllShiftClicked")
        // True selects the scheduled-shifts tab.
        reverseSelection(updatedSelection = true)
    }

    fun onUnscheduledClick() {
        fastLogger.log("onUnscheduledClick")
        // False selects the unscheduled-workers tab.
        reverseSelection(updatedSelection = false)
    }

    private fun reverseSelection(updatedSelection: Boolean) {
        // Tab clicks before the first successful load are ignored, since the reload needs cached
        // team data.
        if (!::teamScheduleData.isInitialized) return

        // The list is cleared and loading is shown before the reload, so the old tab's rows are
        // not shown under the new tab.
        modelHolder.updateAndPublish {
            it.copy(
                isLoading = true,
                miniShiftAdapterData = MiniShiftAdapterData(),
                isShiftsTabSelected = updatedSelection,
                isUnscheduledTabSelected = !updatedSelection,
            )
        }

        disposable?.dispose()
        // Results go to the same success handler as the first load, which reads the tab flags just
        // set here to pick its empty state.
        disposable = businessDayDetailsUseCase.getMiniShiftAdapterData(
            teamScheduleData,
            arguments,
            updatedSelection,
        )
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(
                CustomSingleDisposableObserver(
                    ::onMiniShiftAdapterDataGenerateSuccess,
                    ::onMiniShiftAdapterDataGenerateFail,
                ),
            )
    }

    private fun getDefaultModel(): BusinessDayDetailsModel {
        val title = computeTitle(arguments)
        // Both tabs start unselected and nothing is shown; fetchData selects the shifts tab as
        // soon as the view model is built.
        return BusinessDayDetailsModel(
            title = title,
            isShiftsTabSelected = false,
            isUnscheduledTabSelected = false,
            miniShiftAdapterData = MiniShiftAdapterData(),
            showShifts = false,
            showEmptyState = false,
            isLoading = false,
            // Without a resolvable date there is nothing to show, so the screen quits
            singleEvent = if (title.isEmpty()) {
                SingleEvent(FeatureQuit())
            } else {
                null
            },
        )
    }

    /**
     * Formats the day from the arguments with a pattern from string resources in the selected
     * locale; returns an empty string when no date can be extracted, which getDefaultModel turns
     * into a quit event.
     */
    private fun computeTitle(arguments: BusinessDayDetailsArguments): String {
        val date = arguments.extractLocalDate(userIdResolver, fastLogger)
            ?: return ""

        return DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendPattern(stringResourcesResolver.getString(R.string.day_month_format))
            .toFormatter(stringResourcesResolver.selectedLocale)
            .format(date)
    }

    /**
     * The first load works from the arguments alone, because no team data is cached yet.
     */
    private fun fetchData() {
        fastLogger.log("fetchData")
        modelHolder.updateAndPublish {
            it.copy(
                isLoading = true,
                isShiftsTabSelected = true,
                isUnscheduledTabSelected = false,
            )
        }
        disposable?.dispose()
        disposable = businessDayDetailsUseCase.getMiniShiftAdapterData(arguments)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(
                CustomSingleDisposableObserver(
                    ::onMiniShiftAdapterDataGenerateSuccess,
                    ::onMiniShiftAdapterDataGenerateFail,
                ),
            )
    }

    private fun onMiniShiftAdapterDataGenerateSuccess(dataSet: BusinessDayDetailsDataSet) {
        fastLogger.log("onMiniShiftAdapterDataGenerateSuccess")
        // Cached for later tab reloads and swap selection.
        teamScheduleData = dataSet.teamScheduleData

        modelHolder.updateAndPublish {
            // Only the active tab's count matters: with the shifts tab selected,
            // scheduledShiftsAmount 0 and unscheduledWorkersAmount 5 give showShifts false and
            // showEmptyState true.
            val showShifts = when {
                it.isShiftsTabSelected -> dataSet.miniShiftAdapterData.scheduledShiftsAmount > 0
                else -> dataSet.miniShiftAdapterData.unscheduledWorkersAmount > 0
            }

            it.copy(
                isLoading = false,
                miniShiftAdapterData = dataSet.miniShiftAdapterData,
                showShifts = showShifts,
                showEmptyState = !showShifts,
            )
        }
    }

    /**
     * Only the loading flag is cleared, so the tab flags and whatever list the model holds remain
     * as they were.
     */
    private fun onMiniShiftAdapterDataGenerateFail(throwable: Throwable) {
        fastLogger.log("onMiniShiftAdapterDataGenerateFail $throwable")
        modelHolder.updateAndPublish {
            it.copy(
                isLoading = false,
            )
        }

        // The throwable is mapped by the error generator and passed to the base class's
        // handleLegionError.
        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    private fun viewWorkerProfile(workerKey: WorkerKey) {
        // The permission is read even when the worker has no memberId.
        val isAllowed = permissionResolver.isAllowed(Permission.ViewRoster)

        // A profile event is emitted only when the worker has a memberId and ViewRoster is
        // allowed; otherwise the click has no effect.
        workerKey.memberId?.let { memberId ->
            if (isAllowed) {
                modelHolder.updateAndPublish {
                    it.copy(
                        singleEvent = SingleEvent.unit(
                            TeamMemberProfileFeature(
                                memberId = memberId,
                            ),
                        ),
                    )
                }
            }
        }
    }


    /**
     * Dagger supplies the injected constructor parameters, and callers pass only the screen
     * arguments.
     */
    @AssistedFactory
    interface Factory : CustomViewModelFactory<BusinessDayDetailsViewModel, BusinessDayDetailsArguments> {
        override fun create(arguments: BusinessDayDetailsArguments): BusinessDayDetailsViewModel
    }
}
