/*
 * Drives a weekly availability editor: it loads one business week of a worker's availability, lets
 * the user draw or edit slots per day, and then posts or discards the edits. Screen state
 * (`EditAvailabilityModel`), the seven per-day models, the consecutive-days summary and one-shot
 * popup events each live in a `ModelHolder` and reach the view through the `LiveData` properties.
 * `workerAvailability` holds the last fetched result and serves as the baseline for change
 * detection; most editing paths need it and bail out or throw while it is null. Week navigation,
 * back, home and explicit save all pass through `hasUnsavedChanges`: when it is set, an
 * availability-request popup opens, and its answer comes back through `onDecisionMade`. Each async
 * pipeline keeps its own `Disposable`, which is disposed before it is restarted and again in
 * `onCleared`.
 */
package co.velrevel.client.features.availability.widget.viewmodel

import android.graphics.Color

import androidx.lifecycle.LiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.account.repositories.model.availability.AvailabilityFrameworkMode
import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.account.repositories.model.availability.EmployeeOnboardingDefault
import co.velrevel.client.account.repositories.model.availability.WorkerAvailability
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.interfaces.IColorResolver
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.features.availability.MainInterfaceInteractions
import co.velrevel.client.features.availability.model.ScreenContextModel
import co.velrevel.client.features.availability.utils.computeDayOfWeekLabels
import co.velrevel.client.features.availability.widget.model.ConsecutiveDaysModel
import co.velrevel.client.features.availability.widget.model.EditAvailabilityArguments
import co.velrevel.client.features.availability.widget.model.EditAvailabilityModel
import co.velrevel.client.features.availability.widget.model.HintsModel
import co.velrevel.client.features.availability.widget.model.ModeButtonsModel
import co.velrevel.client.features.availability.widget.model.OptionLabelModel
import co.velrevel.client.features.availability.widget.model.WarningPopup
import co.velrevel.client.features.availability.widget.repository.ChunkingModel
import co.velrevel.client.features.availability.widget.repository.UpdateAvailabilityResult
import co.velrevel.client.features.availability.widget.repository.WorkerAvailabilityRepository
import co.velrevel.client.features.availability.widget.repository.isConsecutiveDaySchedulingComplicated
import co.velrevel.client.features.availability.widget.view.popup.AvailabilityRequestArguments
import co.velrevel.client.features.availability.widget.view.popup.AvailabilityRequestDecision
import co.velrevel.client.features.availability.widget.view.popup.CalendarWeekSelectorArguments
import co.velrevel.client.features.availability.widget.view.popup.NextStep
import co.velrevel.client.features.availability.widget.view.popup.Periodicity
import co.velrevel.client.features.availability.widget.view.popup.actions.AvailabilitySlotActionPopupArguments
import co.velrevel.client.features.availability.widget.view.popup.actions.AvailabilitySlotActionPopupCallback
import co.velrevel.client.features.availability.widget.view.popup.committed.CommittedHoursPopupArguments
import co.velrevel.client.features.availability.widget.view.popup.granular.CustomAvailability
import co.velrevel.client.features.availability.widget.view.popup.granular.CustomAvailabilityDialogArguments
import co.velrevel.client.repository.schedule.IScheduleRepository
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.components.availability.view.chunks.AvailabilityItemCallback
import co.velrevel.client.ui.components.availability.view.chunks.UserInteractionListener
import co.velrevel.client.ui.components.availability.view.chunks.UserInteractionListenerProvider
import co.velrevel.client.ui.components.availability.view.chunks.extensions.isThreeColorsMode
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem
import co.velrevel.client.ui.components.availability.view.chunks.models.CommittedHours
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel
import co.velrevel.client.ui.components.availability.view.chunks.models.DrawMode
import co.velrevel.client.ui.components.availability.view.chunks.models.stubChunk
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.utils.backpressed.BackPressedCallback

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import models.Schedule

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder

import utils.AndroidUtils.IAndroidPlatformUtils

/**
 * Created through the assisted `Factory`, so only `EditAvailabilityArguments` is supplied per
 * instance; the rest comes from the injection graph. It also serves as the view's back-press
 * handler, as the provider of per-day touch listeners, and as the callback target for item taps
 * and the slot action popup.
 */
class EditAvailabilityViewModel @AssistedInject constructor(
    @Assisted private val editAvailabilityArguments: EditAvailabilityArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val workerAvailabilityRepository: WorkerAvailabilityRepository,
    private val scheduleRepository: IScheduleRepository,
    private val ultimateBusinessWeekResolver: UltimateBusinessWeekResolver,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val colorResolver: IColorResolver,
    private val legionPrefsManager: LegionPrefsManager,
    private val platformUtils: IAndroidPlatformUtils,
    fastLogger: IFastLogger
) : BaseViewModel(
    stringResourcesResolver,
    legionPrefsManager
), BackPressedCallback, UserInteractionListenerProvider, AvailabilityItemCallback,
    AvailabilitySlotActionPopupCallback {

    /**
     * Shadows the constructor parameter of the same name, which is used only to build this field.
     */
    private val fastLogger = fastLogger.with(this)

    /**
     * Main screen state; the lambda supplies the model used before any fetch completes (see
     * `getDefaultModel`).
     */
    private val modelHolder = ModelHolder { getDefaultModel() }
    /**
     * Seven day models, one per weekday label from `computeDayOfWeekLabels`. Editing is on unless
     * in the onboarding flow. A successful fetch replaces this list entirely.
     */
    private val weekAvailabilityModelHolder = ModelHolder {
        computeDayOfWeekLabels(stringResourcesResolver, legionPrefsManager).map {
            DayAvailabilityModel(weekDayLabel = it, isEditMode = !editAvailabilityArguments.isOnboardingFlow)
        }
    }
    /**
     * Published only by `updateConsecutiveDaysModel` after its debounce.
     */
    private val consecutiveDaysModelHolder = ModelHolder { ConsecutiveDaysModel() }
    /**
     * The three popup holders start with an empty event so that observers see no popup until a tap
     * publishes one.
     */
    private val actionPopupArgumentsEventHolder = ModelHolder { SingleEvent.unit<AvailabilitySlotActionPopupArguments>(null) }
    private val committedHoursPopupArgumentsEventHolder = ModelHolder { SingleEvent.unit<CommittedHoursPopupArguments>(null) }
    private val customAvailabilityEventHolder = ModelHolder { SingleEvent.unit<CustomAvailabilityDialogArguments>(null) }

    /**
     * Last successful fetch result and the baseline that `isDatasetTheSame` compares edits
     * against. It stays null until `onWorkerAvailabilityFetchSuccess` runs, and it is never
     * cleared after that.
     */
    private var workerAvailability: WorkerAvailability? = null
    /**
     * Lazily built cache of seven per-day listeners; see `getListener`.
     */
    private var listeners: List<UserInteractionListener>? = null

    /**
     * One slot per async pipeline. Restarting a pipeline disposes the previous subscription first,
     * so a stale result never lands. `resolveDate` reuses the fetch slot.
     */
    private var workerAvailabilityFetchDisposable: Disposable? = null
    private var workerAvailabilityUpdateDisposable: Disposable? = null
    private var updateConsecutiveDaysModelDisposable: Disposable? = null
    private var updateScreenContextModelDisposable: Disposable? = null

    /**
     * Onboarding first looks up existing schedules to pick the week to edit. Otherwise the week
     * from the arguments is fetched directly.
     */
    init {
        if (editAvailabilityArguments.isOnboardingFlow) {
            resolveDate()
        } else {
            fetchWorkerAvailability(editAvailabilityArguments.dateTime)
        }
    }

    // region Public -----------------------------------------------------------------------------------------------------------------------

    override fun onCleared() {
        // Disposes every pending subscription so that no callback touches the holders after the
        // ViewModel is cleared.
        super.onCleared()
        fastLogger.log("onCleared")
        workerAvailabilityFetchDisposable?.dispose()
        workerAvailabilityUpdateDisposable?.dispose()
        updateConsecutiveDaysModelDisposable?.dispose()
        updateScreenContextModelDisposable?.dispose()
    }

    /**
     * Leaves straight away when nothing is unsaved. Otherwise it opens the request popup with
     * `NextStep.Leave`, and `onDecisionMade` then performs the leave once the user posts or
     * discards.
     */
    override fun onBackPressed() {
        fastLogger.log("onBackPressed")
        if (isReadyToLeaveFeatureScreen()) {
            onLeaveFeatureRequired()
        } else {
            fastLogger.log("onBackPressed... There are some unfinished affairs...")
            onAvailabilityRequestPopupRequired(NextStep.Leave)
        }
    }

    /**
     * Reading `workerAvailabilityUnsafe` throws `IllegalStateException` if no fetch has succeeded
     * yet, so the listeners are never built without a chunking model and mode.
     */
    override fun getListener(index: Int): UserInteractionListener {
        workerAvailabilityUnsafe // [Initialization] Fast fail

        // Later calls return the cached listener. An index outside 0..6 throws
        // `IndexOutOfBoundsException`.
        if (listeners != null) {
            return listeners!![index]
        }

        // Builds exactly seven listeners, one per day index 0..6, all sharing the week holder.
        // They capture the chunking model and mode that exist at the first call.
        listeners = arrayListOf<UserInteractionListener>().apply {
            for (i in 0 until 7) {
                add(
                    UserInteractionListener(
                        chunkingModelUnsafe,
                        availabilityModeUnsafe,
                        this@EditAvailabilityViewModel,
                        weekAvailabilityModelHolder,
                        i,
                        platformUtils,
                        fastLogger
                    )
                )
            }
        }

        return listeners!![index]
    }

    // region AvailabilityItemCallback -----------------------------------------------------------------------------------------------------

    override fun onAvailabilityItemClicked(item: AvailabilityItem, dayIndex: Int) {
        // Publishes a one-shot event so the view opens the slot action popup for this item and
        // day; the popup reports back through the `AvailabilitySlotActionPopupCallback` methods
        // below.
        fastLogger.log("onAvailabilityItemClicked $item on day $dayIndex")
        actionPopupArgumentsEventHolder.updateAndPublish {
            SingleEvent.unit(AvailabilitySlotActionPopupArguments(dayIndex, item))
        }
    }

    /**
     * Same pattern for committed hours: it only publishes popup arguments and changes no data.
     */
    override fun onCommittedItemClicked(dayIndex: Int, item: CommittedHours) {
        fastLogger.log("onCommittedItemClicked $item on day $dayIndex")
        committedHoursPopupArgumentsEventHolder.updateAndPublish {
            SingleEvent.unit(CommittedHoursPopupArguments(dayIndex, item))
        }
    }

    // endregion ---------------------------------------------------------------------------------------------------------------------------

    // region AvailabilitySlotActionPopupCallback ------------------------------------------------------------------------------------------

    override fun onDeleteAvailabilitySlot(arguments: AvailabilitySlotActionPopupArguments) {
        // Rebuilds the week list with the target day's data filtered. Every entry equal to the
        // item is removed, so duplicates go together, and the other days keep their models
        // unchanged.
        fastLogger.log("onDeleteAvailabilitySlot $arguments")
        weekAvailabilityModelHolder.updateAndPublish {
            it.mapIndexed { index, dayAvailabilityModel ->
                if (index == arguments.dayIndex) {
                    dayAvailabilityModel.copy(data = dayAvailabilityModel.data.filter {
                        it != arguments.item
                    })
                } else {
                    dayAvailabilityModel
                }
            }
        }
    }

    /**
     * Opens the custom availability dialog with the day's start time. The lookup by `dayIndex` can
     * throw for an index outside the list; the exception is logged, swallowed, and no event is
     * published.
     */
    override fun onCustomAvailabilitySlot(arguments: AvailabilitySlotActionPopupArguments) {
        fastLogger.log("onCustomAvailabilitySlot $arguments")
        try {
            customAvailabilityEventHolder.updateAndPublish {
                SingleEvent(
                    CustomAvailabilityDialogArguments(
                        arguments.dayIndex,
                        arguments.item,
                        weekAvailabilityModelHolder.currentModel[arguments.dayIndex].availabilityStartTime
                    )
                )
            }
        } catch (e: Exception) {
            fastLogger.log(this, "onCustomAvailabilitySlot $arguments", e)
        }
    }

    // endregion ---------------------------------------------------------------------------------------------------------------------------

    val consecutiveDaysModelLiveData: LiveData<ConsecutiveDaysModel> = consecutiveDaysModelHolder.modelLiveData

    /**
     * Exposed directly from the holder, so every `updateAndPublish` on the week holder reaches the
     * view, including the `drawMode` resets below.
     */
    val dayAvailabilityModelListLiveData: LiveData<List<DayAvailabilityModel>> = weekAvailabilityModelHolder.modelLiveData

    /**
     * Screen model observed by the view; it carries the one-shot events for closing, warnings, the
     * calendar picker and the request dialog.
     */
    val editAvailabilityModelLiveData: LiveData<EditAvailabilityModel> = modelHolder.modelLiveData

    /**
     * One-shot events for the three popups; observers get the arguments needed to open each
     * dialog.
     */
    val availabilitySlotActionPopupArgumentsEventLiveData: LiveData<SingleEvent<AvailabilitySlotActionPopupArguments>> =
        actionPopupArgumentsEventHolder.modelLiveData

    val committedHoursPopupArgumentsEventLiveData: LiveData<SingleEvent<CommittedHoursPopupArguments>> =
        committedHoursPopupArgumentsEventHolder.modelLiveData

    val customAvailabilityDialogArgumentsEventLiveData: LiveData<SingleEvent<CustomAvailabilityDialogArguments>> =
        customAvailabilityEventHolder.modelLiveData

    /**
     * A single model can carry several events; each block below is checked on its own, in order,
     * so more than one action can run for one update. A null model is ignored.
     */
    fun onMainInterfaceInteractionsChanged(model: MainInterfaceInteractions?) {
        fastLogger.log("onMainInterfaceInteractionsChanged $model")
        if (model == null) return

        // Home navigation follows the same rule as back: leave at once, or ask first when there
        // are unsaved changes.
        if (model.homeNavigationEvent?.value != null) {
            if (isReadyToLeaveFeatureScreen()) {
                onLeaveFeatureRequired()
            } else {
                fastLogger.log("onMainInterfaceInteractionsChanged... There are some unfinished affairs...")
                onAvailabilityRequestPopupRequired(NextStep.Leave)
            }
        }

        // Right menu action: with unsaved changes it asks to save explicitly. Otherwise, once a
        // mode is known, it switches into drawing: checkmark icon, mode buttons, expanded hints,
        // mode status bar colour, week navigation off and drawing on.
        if (model.rightActionMenuClickEvent?.value != null) {
            if (modelHolder.currentModel.hasUnsavedChanges) {
                onAvailabilityRequestPopupRequired(NextStep.None, isExplicitSaving = true)
            } else if (modelHolder.currentModel.availabilityMode != null) {
                // Both the default-model builders log and return hidden or collapsed models when
                // `workerAvailability` is null, so this branch relies on a fetch having set it.
                modelHolder.updateAndPublish {
                    // Non-null here: this branch is entered only once a fetch has set
                    // availabilityMode.
                    val availabilityMode = it.availabilityMode!!
                    it.copy(
                        screenContextModel = it.screenContextModel.copy(
                            rightMenuActionIconResourceId = R.drawable.vector_icon_checkmark,
                            leftMenuActionIcon = colorResolver.getColor(R.color.swap_text_color)
                        ),
                        modeButtonsModel = toDefaultModeButtonsModel(
                            availabilityMode
                        ),
                        hintsModel = toDefaultHintsModel(availabilityMode).copy(
                            isExpanded = true
                        ),
                        statusBarColor = toDefaultStatusBarColor(availabilityMode),
                        isWeekNavigationEnabled = false,
                        isDrawingEnabled = true
                    )
                }
                // Every day switches to the default draw mode. The null check keeps
                // `workerAvailabilityUnsafe` from throwing.
                if (this.workerAvailability != null) {
                    weekAvailabilityModelHolder.updateAndPublish {
                        it.map {
                            it.copy(
                                drawMode = getDefaultDrawOption(
                                    workerAvailabilityUnsafe.availabilityMode
                                )
                            )
                        }
                    }
                }
            }
        }

        if (model.nextOnboardingScreenClickEvent?.value != null) {
            // This event is only valid in onboarding; outside it, this throws `RuntimeException`.
            if (!editAvailabilityArguments.isOnboardingFlow) throw RuntimeException()

            // Definitely, we want to submit the current availability
            // Shortcut the execution flow...
            onDecisionMade(
                AvailabilityRequestDecision(
                    arguments = AvailabilityRequestArguments(
                        needExplicitSavingIfAny = true,
                        nextStep = NextStep.None
                    ),
                    periodicity = Periodicity.RepeatForward,
                    isSubmit = true
                )
            )
        }

        // Refresh refetches the currently selected week and replaces any edits with fresh data.
        if (model.refreshEditAvailabilityScreenEvent?.value != null) {
            fetchWorkerAvailability(modelHolder.currentModel.selectedWeek)
        }
    }

    /**
     * Called by the view after each edit. Both updates are debounced separately (see below), so
     * the summary and the unsaved flag can publish at slightly different moments.
     */
    fun onAvailabilityModelChanged(updated: List<DayAvailabilityModel>) {
        fastLogger.log("onAvailabilityModelChanged")
        updateConsecutiveDaysModel(updated)
        updateScreenContextModel(updated)
    }

    /**
     * Week step is seven days from `selectedWeek`. With unsaved changes, the popup opens with
     * `NextStep.NextWeek`, and once a decision clears the flag, `onDecisionMade` or the post
     * success calls this method again.
     */
    fun onNextWeekClicked() {
        fastLogger.log("onNextWeekClicked")
        modelHolder.currentModel.apply {
            if (hasUnsavedChanges) {
                onAvailabilityRequestPopupRequired(NextStep.NextWeek)
            } else {
                fetchWorkerAvailability(selectedWeek.plusDays(7L))
            }
        }
    }

    /**
     * Mirror of `onNextWeekClicked`, stepping back seven days.
     */
    fun onPreviousWeekClicked() {
        fastLogger.log("onPreviousWeekClicked")
        modelHolder.currentModel.apply {
            if (hasUnsavedChanges) {
                onAvailabilityRequestPopupRequired(NextStep.PreviousWeek)
            } else {
                fetchWorkerAvailability(selectedWeek.minusDays(7L))
            }
        }
    }

    /**
     * With unsaved changes, the popup opens with no follow-up step, so after the decision the user
     * has to tap the label again to reach the calendar.
     */
    fun onWeekDateLabelClicked() {
        fastLogger.log("onWeekDateLabelClicked")
        if (modelHolder.currentModel.hasUnsavedChanges) {
            onAvailabilityRequestPopupRequired(NextStep.None)
        } else {
            showCalendarWeekSelectorActivityRequired()
        }
    }

    /**
     * Fetches only when the picked date differs from the business-week start of the current
     * selection; picking the same week does nothing.
     */
    fun jumpToCalendarSelectedDate(selectedWeekStartDate: LocalDate) {
        fastLogger.log("jumpToCalendarSelectedDate")
        modelHolder.currentModel.apply {
            val selectedWeekStart = ultimateBusinessWeekResolver.getBusinessWeekStart(selectedWeek).toLocalDate()
            if (selectedWeekStart != selectedWeekStartDate) {
                // Keeps the current time of day and zone. For example, a selection at 09:00 in its
                // zone becomes the picked date at 09:00 in that same zone.
                val targetZonedWeek = selectedWeekStartDate.atTime(selectedWeek.toLocalTime()).atZone(selectedWeek.zone)
                fetchWorkerAvailability(targetZonedWeek)
            }
        }
    }

    /**
     * Ignored until a mode is loaded, and ignored for the availability-only framework. It restores
     * the default option: the default buttons, expanded hints, status bar colour and draw mode for
     * every day.
     */
    fun onLeftOptionClicked() {
        fastLogger.log("onLeftOptionClicked")
        val availabilityMode = modelHolder.currentModel.availabilityMode ?: return
        if (availabilityMode.availabilityFrameworkMode == AvailabilityFrameworkMode.AvailabilityOnly) return

        modelHolder.updateAndPublish {
            it.copy(
                modeButtonsModel = toDefaultModeButtonsModel(availabilityMode),
                hintsModel = toDefaultHintsModel(availabilityMode).copy(isExpanded = true),
                statusBarColor = toDefaultStatusBarColor(availabilityMode)
            )
        }
        weekAvailabilityModelHolder.updateAndPublish {
            it.map {
                it.copy(drawMode = getDefaultDrawOption(availabilityMode))
            }
        }
    }

    /**
     * Switches to the inverted option under the same guards as the left option. The draw mode is
     * the opposite of `getDefaultDrawOption`: when the default is Available it becomes
     * `OptionTwo`, otherwise `OptionOne`.
     */
    fun onRightOptionClicked() {
        fastLogger.log("onRightOptionClicked")
        val availabilityMode = modelHolder.currentModel.availabilityMode ?: return
        if (availabilityMode.availabilityFrameworkMode == AvailabilityFrameworkMode.AvailabilityOnly) return

        val invertedDrawingMode = if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
            DrawMode.OptionTwo
        } else {
            DrawMode.OptionOne
        }
        modelHolder.updateAndPublish {
            it.copy(
                modeButtonsModel = toInvertedModeButtonsModel(availabilityMode),
                hintsModel = toInvertedHintsModel(availabilityMode),
                statusBarColor = toInvertedStatusBarColor(availabilityMode)
            )
        }
        weekAvailabilityModelHolder.updateAndPublish {
            it.map {
                it.copy(
                    drawMode = invertedDrawingMode
                )
            }
        }
    }

    /**
     * Reports through the logger and returns when no fetch has succeeded yet. It does nothing
     * unless the week is locked.
     */
    fun onLockClicked() {
        fastLogger.log("onLockClicked")
        if (this.workerAvailability == null) {
            fastLogger.safeCrashlytics(IllegalStateException("Required parameter 'workerAvailability' is not initialized yet!"))
            return
        }

        val modelSnapshot = modelHolder.currentModel
        if (!modelSnapshot.isScheduleLocked) return

        val workerAvailability = workerAvailabilityUnsafe
        val weeklySchedulePreferences = workerAvailability.weeklySchedulePreferences

        // The message depends on the week's lock mode
        var showLockedWeeksHint = false
        // A week that has already passed gets the block message whatever the lock mode is. The
        // mode comparisons are case-insensitive because both sides are lower-cased with
        // `Locale.ROOT`.
        val hint = if (modelSnapshot.isSchedulePassed) {
            stringResourcesResolver.getString(R.string.availability_block)
        } else {
            val availabilityLockMode = weeklySchedulePreferences.availabilityLockMode.lowercase(Locale.ROOT)
            val schedulingWindow = weeklySchedulePreferences.schedulingWindow

            val isSchedulingWindowMode = "SchedulingWindow".lowercase(Locale.ROOT) == availabilityLockMode
            // A window of -1 counts as not specified.
            val hasSpecifiedSchedulingWindow = schedulingWindow != -1
            // The hint flag needs the explicit scheduling-window mode. An empty mode shows the
            // same locked-weeks text without the flag. Example: mode "SCHEDULINGWINDOW" with a
            // window of 3 gives the locked-weeks text for 3 and the flag true; mode "" with a
            // window of 3 gives that text with the flag false.
            showLockedWeeksHint = isSchedulingWindowMode && hasSpecifiedSchedulingWindow

            val isScheduleGeneratedMode = "ScheduleGenerate".lowercase(Locale.ROOT) == availabilityLockMode
            // Empty or scheduling-window mode falls back to the generic locked text when no window
            // is set. Schedule-generated mode has its own text. Any other value falls through to
            // the published message.
            when {
                availabilityLockMode.isEmpty() || isSchedulingWindowMode -> {
                    if (hasSpecifiedSchedulingWindow) {
                        // The extra arguments fill the format placeholders with line breaks and
                        // bold tags around the window count, so the resource string is formatted
                        // as HTML.
                        stringResourcesResolver.getString(
                            R.string.availability_locked_weeks,
                            "<br />",
                            "<br />",
                            "<b>",
                            schedulingWindow,
                            "</b>"
                        )
                    } else {
                        stringResourcesResolver.getString(R.string.availability_locked)
                    }
                }
                isScheduleGeneratedMode -> {
                    stringResourcesResolver.getString(R.string.availability_schedule_lock_generated_message)
                }
                else -> {
                    stringResourcesResolver.getString(R.string.availability_schedule_lock_published_message)
                }
            }
        }

        // The warning reaches the view as a one-shot event on the screen model.
        modelHolder.updateAndPublish {
            it.copy(
                warningPopupEvent = SingleEvent(
                    WarningPopup(
                        message = hint,
                        showLockedWeeksHint = showLockedWeeksHint,
                        buttonText = stringResourcesResolver.getString(R.string.ok)
                    )
                )
            )
        }
    }

    fun onCustomAvailabilitySet(customAvailability: CustomAvailability) {
        fastLogger.log("onCustomAvailabilitySet: $customAvailability")
        // Each day receives its own index, so `updateWith` can decide which days the custom
        // availability touches.
        weekAvailabilityModelHolder.updateAndPublish {
            it.mapIndexed { index, dayAvailabilityModel ->
                dayAvailabilityModel.updateWith(index, customAvailability)
            }
        }
    }

    /**
     * Called from the request popup and from the onboarding next-screen shortcut. It does nothing
     * until a fetch has succeeded, because both paths need the fetched baseline.
     */
    fun onDecisionMade(decision: AvailabilityRequestDecision) {
        if (this.workerAvailability == null) {
            fastLogger.log("onDecisionMade $decision | workerAvailability is not initialized yet!")
            return
        }
        fastLogger.log("onDecisionMade $decision")

        // Submit: any earlier post is disposed, the current day models and fetch result are
        // snapshotted so later edits don't change what is sent, and the popup shows busy until the
        // post succeeds or fails.
        if (decision.isSubmit) {
            workerAvailabilityUpdateDisposable?.dispose()
            val weekAvailabilityModelSnapshot = weekAvailabilityModelHolder.currentModel
            val workerAvailabilitySnapshot = workerAvailabilityUnsafe
            modelHolder.updateAndPublish {
                it.copy(
                    isPopupBusy = true
                )
            }
            // The post runs on the io scheduler and its result is delivered on the ui scheduler.
            // On success the chosen next step is carried into `onAvailabilityUpdatePostSuccess`.
            workerAvailabilityUpdateDisposable = workerAvailabilityRepository.postWorkerAvailability(
                editAvailabilityArguments.isOnboardingFlow,
                workerAvailabilitySnapshot.chunkingModel,
                workerAvailabilitySnapshot.selectedWeek,
                workerAvailabilitySnapshot.availabilityMode,
                weekAvailabilityModelSnapshot,
                decision.periodicity,
                decision.message
            ).subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
                .subscribeWith(
                    CustomSingleDisposableObserver(
                        { updateAvailabilityResult: UpdateAvailabilityResult ->
                            onAvailabilityUpdatePostSuccess(
                                updateAvailabilityResult,
                                decision.arguments.nextStep
                            )
                        },
                        this::onAvailabilityUpdatePostFailure
                    )
                )
        } else {
            // Discard: editing chrome resets and the unsaved flag clears before the next step
            // runs. Clearing it first matters because `onNextWeekClicked` and
            // `onPreviousWeekClicked` would otherwise reopen this popup instead of fetching. The
            // edited day models themselves aren't restored here; a navigation fetch replaces them.
            modelHolder.updateAndPublish {
                it.copy(
                    screenContextModel = it.screenContextModel.copy(
                        rightMenuActionIconResourceId = R.drawable.vector_icon_pencil,
                        leftMenuActionIcon = Color.WHITE
                    ),
                    hasUnsavedChanges = false,
                    isDrawingEnabled = false
                )
            }
            when (decision.arguments.nextStep) {
                NextStep.NextWeek -> onNextWeekClicked()
                NextStep.PreviousWeek -> onPreviousWeekClicked()
                NextStep.Leave -> onLeaveFeatureRequired()
                else -> Unit
            }
        }
    }

    /**
     * Leaves edit mode and restores default hints and draw mode. `it.availabilityMode!!` relies on
     * the fetch success having set the mode before any post could start.
     */
    private fun onAvailabilityUpdatePostSuccess(
        updateAvailabilityResult: UpdateAvailabilityResult,
        nextStep: NextStep
    ) {
        fastLogger.log("onAvailabilityUpdatePostSuccess")
        modelHolder.updateAndPublish {
            it.copy(
                hasUnsavedChanges = false,
                isPopupBusy = false,
                screenContextModel = it.screenContextModel.copy(
                    rightMenuActionIconResourceId = R.drawable.vector_icon_pencil,
                    leftMenuActionIcon = Color.WHITE,
                    playdoughButtonClickEvent = if (editAvailabilityArguments.isOnboardingFlow) {
                        SingleEvent.unit(Unit)
                    } else {
                        null
                    }
                ),
                hintsModel = toDefaultHintsModel(it.availabilityMode!!),
                isWeekNavigationEnabled = !editAvailabilityArguments.isOnboardingFlow,
                isDrawingEnabled = false
            )
        }
        // Every day returns to the default draw mode for the fetched availability mode.
        weekAvailabilityModelHolder.updateAndPublish {
            it.map {
                it.copy(
                    drawMode = getDefaultDrawOption(
                        workerAvailabilityUnsafe.availabilityMode
                    )
                )
            }
        }
        // As with discard, the unsaved flag is already cleared, so a navigation step fetches
        // directly. With no next step the saved week is refetched to show the server state, and an
        // approval-pending result also raises its popup.
        when (nextStep) {
            NextStep.NextWeek -> onNextWeekClicked()
            NextStep.PreviousWeek -> onPreviousWeekClicked()
            NextStep.Leave -> onLeaveFeatureRequired()
            NextStep.None -> {
                fetchWorkerAvailability(workerAvailabilityUnsafe.selectedWeek)
                if (updateAvailabilityResult.isApprovalPending) {
                    modelHolder.updateAndPublish {
                        it.copy(
                            approvalPendingPopupEvent = SingleEvent(Unit)
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Only ends the busy state. The edits and `hasUnsavedChanges` remain, so the user can retry.
     */
    private fun onAvailabilityUpdatePostFailure(throwable: Throwable) {
        fastLogger.log("onAvailabilityUpdatePostFailure $throwable")
        modelHolder.updateAndPublish {
            it.copy(
                isPopupBusy = false
            )
        }
    }

    // endregion Public --------------------------------------------------------------------------------------------------------------------

    // region Private ----------------------------------------------------------------------------------------------------------------------

    private val workerAvailabilityUnsafe: WorkerAvailability
        get() = workerAvailability
            ?: throw IllegalStateException("Required parameter workerAvailability is not initialized yet!")

    /**
     * Both delegates throw `IllegalStateException` via `workerAvailabilityUnsafe` when no fetch
     * has succeeded.
     */
    private val chunkingModelUnsafe: ChunkingModel
        get() = workerAvailabilityUnsafe.chunkingModel

    private val availabilityModeUnsafe: AvailabilityMode
        get() = workerAvailabilityUnsafe.availabilityMode

    /**
     * Requires both lists to have at least seven entries. It compares each day's item count, then
     * each item pairwise by `basicInfo()`, so the order matters. Example: if day 0 has 2 items
     * originally and 3 after an edit, the result is false at once, without looking at days 1..6.
     */
    private fun isDatasetTheSame(originalData: List<DayAvailabilityModel>, updatedData: List<DayAvailabilityModel>): Boolean {
        for (i in 0 until 7) {
            val originalModel = originalData[i]
            val updatedModel = updatedData[i]

            if (originalModel.data.size != updatedModel.data.size) {
                return false
            }
            for (j in originalModel.data.indices) {
                val changeFrom = originalModel.data[j]
                val changeTo = updatedModel.data[j]
                if (changeFrom.basicInfo() != changeTo.basicInfo()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Unsaved changes are the only thing that blocks leaving.
     */
    private fun isReadyToLeaveFeatureScreen() = !modelHolder.currentModel.hasUnsavedChanges

    /**
     * Publishes the close event and hides the continue menu item; the view carries out the close.
     */
    private fun onLeaveFeatureRequired() {
        modelHolder.updateAndPublish {
            it.copy(
                closeEditAvailabilityScreenEvent = SingleEvent.unit(Unit),
                screenContextModel = it.screenContextModel.copy(
                    isContinueAvailabilityActionMenuItemVisible = false
                )
            )
        }
    }

    // region Data -------------------------------------------------------------------------------------------------------------------------

    /**
     * Starts fetching the work week of the given date
     *
     * Leads to:
     *      isLoading = true
     *      weekDateLabel = label of the business week of dateTime
     *      selectedWeek = dateTime
     */
    private fun fetchWorkerAvailability(dateTime: ZonedDateTime) {
        // Marks loading and shows the new week's label right away, before the data arrives, so the
        // label follows the request and not the response.
        fastLogger.log("fetchWorkerAvailability ${dateTime.toLocalDate()}")
        // Disposing the previous fetch keeps a slower earlier response from overwriting the week
        // that was asked for later.
        workerAvailabilityFetchDisposable?.dispose()

        modelHolder.updateAndPublish {
            it.copy(
                screenContextModel = it.screenContextModel.copy(
                    isEditMode = false
                ),
                isLoading = true,
                weekDateLabel = getWeekDateLabel(dateTime),
                selectedWeek = dateTime
            )
        }
        workerAvailabilityFetchDisposable = workerAvailabilityRepository.getWorkerAvailability(dateTime, editAvailabilityArguments.isOnboardingFlow)
            .subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(this::onWorkerAvailabilityFetchSuccess, this::onWorkerAvailabilityFetchFailure))
    }

    /**
     * `workerAvailability` must be assigned before the model update, because
     * `toDefaultModeButtonsModel` and `toDefaultHintsModel` return hidden or collapsed models
     * while it is null.
     */
    private fun onWorkerAvailabilityFetchSuccess(resultWorkerAvailability: WorkerAvailability) {
        fastLogger.log("onWorkerAvailabilityFetchSuccess ${resultWorkerAvailability.availabilityMode}")
        workerAvailability = resultWorkerAvailability

        modelHolder.updateAndPublish {
            val isThreeColorsMode = resultWorkerAvailability.availabilityMode.isThreeColorsMode
            // Mode buttons show only in onboarding, with three-colour mode and chunking not both
            // enabled and enforced; outside onboarding they stay hidden until the right menu
            // enters drawing. A status bar colour of 0 resets any colour from a previous drawing
            // session.
            val isChunkingOn =
                resultWorkerAvailability.chunkingModel.isChunkingEnforced && resultWorkerAvailability.chunkingModel.isChunkingEnabled
            it.copy(
                screenContextModel = it.screenContextModel.copy(
                    isEditMode = !resultWorkerAvailability.isLocked,
                    rightMenuActionIconResourceId = R.drawable.vector_icon_pencil,
                    leftMenuActionIcon = Color.WHITE
                ),
                isLoading = false,
                modeButtonsModel = toDefaultModeButtonsModel(
                    resultWorkerAvailability.availabilityMode
                ).copy(isVisible = editAvailabilityArguments.isOnboardingFlow && isThreeColorsMode && !isChunkingOn),
                hintsModel = toDefaultHintsModel(
                    resultWorkerAvailability.availabilityMode
                ),
                statusBarColor = 0,
                isScheduleLocked = resultWorkerAvailability.isLocked,
                selectedWeek = resultWorkerAvailability.selectedWeek,
                availabilityMode = resultWorkerAvailability.availabilityMode,
                isWeekNavigationEnabled = !editAvailabilityArguments.isOnboardingFlow,
                isSchedulePassed = resultWorkerAvailability.isPassed,
                isDrawingEnabled = editAvailabilityArguments.isOnboardingFlow,
                dayHourRulerModel = resultWorkerAvailability.dayHourRulerModel
            )
        }
        // The fetched day list replaces the current one wholesale, discarding any in-progress
        // edits.
        weekAvailabilityModelHolder.updateAndPublish {
            resultWorkerAvailability.dayAvailabilityModelList
        }
        if (editAvailabilityArguments.isOnboardingFlow) {
            // Onboarding starts drawing in the default mode
            val defaultDrawingMode = getDefaultDrawOption(resultWorkerAvailability.availabilityMode)
            // Onboarding starts in drawing mode, so every day also gets the default draw mode.
            weekAvailabilityModelHolder.updateAndPublish {
                it.map {
                    it.copy(
                        drawMode = defaultDrawingMode
                    )
                }
            }
        }
    }

    /**
     * Clears loading and blanks all seven days with a stub chunk, no data and no draw mode, so
     * nothing stale stays editable. `workerAvailability` keeps any earlier value.
     */
    private fun onWorkerAvailabilityFetchFailure(thrown: Throwable) {
        fastLogger.log("onWorkerAvailabilityFetchFailure $thrown")
        modelHolder.updateAndPublish {
            it.copy(
                isLoading = false
            )
        }

        weekAvailabilityModelHolder.updateAndPublish {
            it.map {
                it.copy(
                    chunks = stubChunk,
                    committedHours = emptyList(),
                    data = emptyList(),
                    isEditMode = false,
                    drawMode = null
                )
            }
        }
        handleLegionError(legionErrorGenerator.generate(thrown))
    }

    /**
     * Returns the draw mode for the default option. A null mode gives `OptionOne`, Available gives
     * `OptionOne`, and any other default gives `OptionTwo`.
     */
    private fun getDefaultDrawOption(
        availabilityMode: AvailabilityMode?
    ): DrawMode {
        if (availabilityMode == null) return DrawMode.OptionOne
        return if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
            DrawMode.OptionOne
        } else {
            DrawMode.OptionTwo
        }
    }

    // endregion Data

    // region UI ---------------------------------------------------------------------------------------------------------------------------

    private fun getDefaultModel(): EditAvailabilityModel {
        // Starting state shown before any fetch: the title, close icon, continue item, target
        // screen and the week label of the argument date. Mode buttons are hidden and hints
        // collapsed.
        return EditAvailabilityModel(
            isEditMode = !editAvailabilityArguments.isOnboardingFlow,
            screenContextModel = ScreenContextModel(
                title = stringResourcesResolver.getString(R.string.my_availability),
                closeActionMenuIconResourceId = R.drawable.ic_close_white_24dp,
                isContinueAvailabilityActionMenuItemVisible = true,
                targetScreenId = editAvailabilityArguments.screenId
            ),
            weekDateLabel = getWeekDateLabel(editAvailabilityArguments.dateTime),
            selectedWeek = editAvailabilityArguments.dateTime,
            modeButtonsModel = ModeButtonsModel(isVisible = false),
            hintsModel = HintsModel(isExpanded = false)
        )
    }

    /**
     * Both ends come from the business-week resolver, so the label follows its week boundaries
     * rather than calendar weeks. The result reads "start - end" in the month-date pattern from
     * resources and the selected locale.
     */
    private fun getWeekDateLabel(dateTime: ZonedDateTime): String {
        val weekStartInternalLocalDate = ultimateBusinessWeekResolver.getBusinessWeekStart(dateTime)
        val weekEndInternalLocalDate = ultimateBusinessWeekResolver.getBusinessWeekEnd(dateTime)
        val weekStartExternalString: String
        val weekEndExternalString: String
        val formatter = DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern(stringResourcesResolver.getString(R.string.month_date_format)).toFormatter(
                stringResourcesResolver.selectedLocale
            )
        weekStartExternalString = formatter.format(weekStartInternalLocalDate)
        weekEndExternalString = formatter.format(weekEndInternalLocalDate)
        return "$weekStartExternalString - $weekEndExternalString"
    }

    /**
     * The picker gets the bounds of the currently selected business week plus the start of the
     * business week containing now, taken from the system clock in the default zone.
     */
    private fun showCalendarWeekSelectorActivityRequired() {
        val selectedWeek = modelHolder.currentModel.selectedWeek

        val rowWeekStart = ultimateBusinessWeekResolver.getBusinessWeekStart(selectedWeek).toLocalDate()
        val rowWeekEnd = ultimateBusinessWeekResolver.getBusinessWeekEnd(selectedWeek).toLocalDate()

        // Start of the current business week
        val fromDate: LocalDate = ultimateBusinessWeekResolver.getBusinessWeekStart(ZonedDateTime.now()).toLocalDate()

        modelHolder.updateAndPublish {
            it.copy(
                calendarWeekSelectorArgumentsEvent = SingleEvent.unit(CalendarWeekSelectorArguments(rowWeekStart, rowWeekEnd, fromDate))
            )
        }
    }

    /**
     * Hidden when there is no fetch yet, when chunking is both enabled and enforced, or when the
     * mode isn't three-colour. Otherwise it returns two options with the default option shown
     * active.
     */
    private fun toDefaultModeButtonsModel(availabilityMode: AvailabilityMode): ModeButtonsModel {
        if (this.workerAvailability == null) {
            fastLogger.log(this, "toDefaultModeButtonsModel", RuntimeException("workerAvailability is not initialized!"))
            return ModeButtonsModel(isVisible = false)
        }

        // With enforced chunking the mode controls are hidden
        val isChunkingOn = chunkingModelUnsafe.isChunkingEnabled && chunkingModelUnsafe.isChunkingEnforced
        if (isChunkingOn) {
            return ModeButtonsModel(isVisible = false)
        }

        return if (availabilityMode.isThreeColorsMode) {

            val primaryOptionLabel: String
            val primaryIcon: Int
            val primaryIconColor: Int
            val secondaryOptionLabel: String
            val secondaryIcon: Int
            val secondaryIconColor: Int

            // Default Available: prefer-to-work is the active primary and prefer-not-to-work the
            // inactive secondary. Any other default: available is the active primary and
            // prefer-to-work the inactive secondary.
            if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
                secondaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_prefer_not_to_work)
                secondaryIcon = R.drawable.vector_icon_unavailable_time_default
                secondaryIconColor = colorResolver.getColor(R.color.availability_inactive)

                primaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_prefer_to_work)
                primaryIcon = R.drawable.vector_icon_preferred_time_active
                primaryIconColor = colorResolver.getColor(R.color.availability_active_prefer_to_work)
            } else {
                secondaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_prefer_to_work)
                secondaryIcon = R.drawable.vector_icon_preferred_time_default
                secondaryIconColor = colorResolver.getColor(R.color.availability_inactive)

                primaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_am_available)
                primaryIcon = R.drawable.vector_icon_available_time_active
                primaryIconColor = colorResolver.getColor(R.color.availability_active_available)
            }

            ModeButtonsModel(
                isVisible = true,
                primaryOption = OptionLabelModel(
                    labelTextValue = primaryOptionLabel,
                    iconResourceId = primaryIcon,
                    iconColor = primaryIconColor
                ),
                secondaryOption = OptionLabelModel(
                    labelTextValue = secondaryOptionLabel,
                    iconResourceId = secondaryIcon,
                    iconColor = secondaryIconColor
                ),
                isDual = true
            )
        } else {
            ModeButtonsModel(isVisible = false)
        }
    }

    /**
     * Same two options as the default model, but the active icon and colour move to the secondary
     * option. Unlike the default builder, this one checks neither chunking nor fetch state.
     */
    private fun toInvertedModeButtonsModel(availabilityMode: AvailabilityMode): ModeButtonsModel {
        return if (availabilityMode.isThreeColorsMode) {

            val primaryOptionLabel: String
            val primaryIcon: Int
            val primaryIconColor: Int
            val secondaryOptionLabel: String
            val secondaryIcon: Int
            val secondaryIconColor: Int

            if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
                primaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_prefer_to_work)
                primaryIcon = R.drawable.vector_icon_preferred_time_default
                primaryIconColor = colorResolver.getColor(R.color.availability_inactive)

                secondaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_prefer_not_to_work)
                secondaryIcon = R.drawable.vector_icon_unavailable_time_active
                secondaryIconColor = colorResolver.getColor(R.color.availability_active_prefer_not_to_work)
            } else {
                primaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_am_available)
                primaryIcon = R.drawable.vector_icon_available_time_default
                primaryIconColor = colorResolver.getColor(R.color.availability_inactive)

                secondaryOptionLabel = stringResourcesResolver.getString(R.string.availability_when_i_prefer_to_work)
                secondaryIcon = R.drawable.vector_icon_preferred_time_active
                secondaryIconColor = colorResolver.getColor(R.color.availability_active_prefer_to_work)
            }

            ModeButtonsModel(
                isVisible = true,
                primaryOption = OptionLabelModel(
                    labelTextValue = primaryOptionLabel,
                    iconResourceId = primaryIcon,
                    iconColor = primaryIconColor
                ),
                secondaryOption = OptionLabelModel(
                    labelTextValue = secondaryOptionLabel,
                    iconResourceId = secondaryIcon,
                    iconColor = secondaryIconColor
                ),
                isDual = true
            )
        } else {
            ModeButtonsModel(isVisible = false)
        }
    }

    /**
     * Chunking that is enabled and enforced overrides every mode-specific hint. Hints start
     * expanded only in onboarding.
     */
    private fun toDefaultHintsModel(availabilityMode: AvailabilityMode): HintsModel {
        if (this.workerAvailability == null) {
            fastLogger.log(this, "toDefaultHintsModel", RuntimeException("workerAvailability is not initialized!"))
            return HintsModel(isExpanded = false)
        }

        val isOnboarding = editAvailabilityArguments.isOnboardingFlow

        val workerAvailability = workerAvailabilityUnsafe
        val chunkingModel = workerAvailability.chunkingModel
        if (chunkingModel.isChunkingEnabled && chunkingModel.isChunkingEnforced) {
            return HintsModel(
                isExpanded = isOnboarding,
                contextSpecificHint = stringResourcesResolver.getString(R.string.availability_chunking_enforced_context_hint),
                commonHint = stringResourcesResolver.getString(R.string.availability_chunking_enforced_common_hint)
            )
        }

        val commonHint = stringResourcesResolver.getString(R.string.edit_worker_availability_common_hint)

        // The hint choice depends on two flags. With three colours, Available gives the
        // preferred-hours hint and any other default the available-hours hint. With two colours,
        // Available gives the unavailable-hours hint and any other default the available-hours
        // hint.
        val contextSpecificHint = if (availabilityMode.isThreeColorsMode) {
            if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
                stringResourcesResolver.getString(R.string.edit_worker_availability_hint_about_preferred_hours)
            } else {
                stringResourcesResolver.getString(R.string.edit_worker_availability_hint_about_available_hours)
            }
        } else {
            if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
                stringResourcesResolver.getString(R.string.edit_worker_availability_hint_about_unavailable_hours)
            } else {
                stringResourcesResolver.getString(R.string.edit_worker_availability_hint_about_available_hours)
            }
        }

        return HintsModel(
            isExpanded = isOnboarding,
            contextSpecificHint = contextSpecificHint,
            commonHint = commonHint
        )
    }

    /**
     * The inverted hint is always expanded: Available gives the unavailable-hours hint, any other
     * default the preferred-hours hint.
     */
    private fun toInvertedHintsModel(availabilityMode: AvailabilityMode): HintsModel {
        val commonHint = stringResourcesResolver.getString(R.string.edit_worker_availability_common_hint)

        val contextSpecificHint = if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
            stringResourcesResolver.getString(R.string.edit_worker_availability_hint_about_unavailable_hours)
        } else {
            stringResourcesResolver.getString(R.string.edit_worker_availability_hint_about_preferred_hours)
        }
        return HintsModel(
            isExpanded = true,
            contextSpecificHint = contextSpecificHint,
            commonHint = commonHint
        )
    }

    /**
     * The colour matches the option active in the default model: prefer-to-work for Available,
     * available otherwise.
     */
    private fun toDefaultStatusBarColor(availabilityMode: AvailabilityMode): Int {
        return if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
            colorResolver.getColor(R.color.availability_active_prefer_to_work)
        } else {
            colorResolver.getColor(R.color.availability_active_available)
        }
    }

    /**
     * The colour matches the active secondary option in the inverted model.
     */
    private fun toInvertedStatusBarColor(availabilityMode: AvailabilityMode): Int {
        return if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
            colorResolver.getColor(R.color.availability_active_prefer_not_to_work)
        } else {
            colorResolver.getColor(R.color.availability_active_prefer_to_work)
        }
    }

    /**
     * The dialog's answer returns through `onDecisionMade` with these arguments, which carry the
     * step to run afterwards. Only the right-menu save path passes `isExplicitSaving` as true.
     */
    private fun onAvailabilityRequestPopupRequired(nextStep: NextStep, isExplicitSaving: Boolean = false) {
        modelHolder.updateAndPublish {
            it.copy(
                openIssueAvailabilityRequestDialogEvent = SingleEvent.unit(
                    AvailabilityRequestArguments(needExplicitSavingIfAny = isExplicitSaving, nextStep = nextStep)
                )
            )
        }
    }

    // endregion UI

    private fun resolveDate() {
        // Runs only in onboarding. It uses the fetch disposable slot, so a later fetch or
        // `onCleared` also cancels this lookup.
        fastLogger.log("resolveDate (Onboarding flow only!)")
        workerAvailabilityFetchDisposable?.dispose()
        val ultimateWeekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(editAvailabilityArguments.dateTime)
        workerAvailabilityFetchDisposable = scheduleRepository.getSchedule(ultimateWeekStart)
            .subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver(this::onScheduleFetchSuccess, this::onScheduleFetchFailure))
    }

    private fun onScheduleFetchSuccess(schedule: List<Schedule>) {
        fastLogger.log("onScheduleFetchSuccess ${schedule.size}")
        // With no schedules the argument date is used. Otherwise the fetch moves to one week after
        // the start of the list's last entry; for example, a last schedule starting in week W
        // leads to fetching week W+1.
        if (schedule.isEmpty()) {
            // There is no schedule, so go on
            fetchWorkerAvailability(editAvailabilityArguments.dateTime)
        } else {
            // Continue with the week after the last schedule
            fetchWorkerAvailability(TimeOffUtils.parseIsoDateTimeFormat(schedule.last().startOfWeekDate).plusWeeks(1))
        }
    }

    /**
     * No availability fetch follows, so `workerAvailability` stays null and every path that needs
     * it stays inert or throws.
     */
    private fun onScheduleFetchFailure(err: Throwable) {
        fastLogger.log("onScheduleFetchFailure $err")
        modelHolder.updateAndPublish {
            it.copy(
                isLoading = false
            )
        }
        handleLegionError(legionErrorGenerator.generate(err))
    }

    private fun updateConsecutiveDaysModel(updatedDayAvailabilityModelList: List<DayAvailabilityModel>) {
        updateConsecutiveDaysModelDisposable?.dispose()
        // Debounce: each call disposes the pending one and waits 50 ms, so only the last of a
        // quick burst of edits publishes. For example, edits at 0 ms and 30 ms publish once, at
        // about 80 ms. While no fetch has succeeded, an empty model is published.
        updateConsecutiveDaysModelDisposable =
            Single.defer { Single.just(Unit) }.delay(50, TimeUnit.MILLISECONDS).map {
                if (workerAvailability == null) {
                    return@map ConsecutiveDaysModel()
                } else {
                    val consecutiveDays = computeAvailableHoursAmount(workerAvailability!!.availabilityMode, updatedDayAvailabilityModelList)
                    val complicated = isConsecutiveDaySchedulingComplicated(
                        workerAvailability!!, updatedDayAvailabilityModelList
                    )
                    // The first two flags are always each other's inverse.
                    return@map ConsecutiveDaysModel(
                        !complicated,
                        complicated,
                        48,
                        consecutiveDays
                    )
                }
            }.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSuccess { model -> consecutiveDaysModelHolder.updateAndPublish { model } }.subscribe()
    }

    private fun updateScreenContextModel(updatedWeekAvailabilityModel: List<DayAvailabilityModel>) {
        updateScreenContextModelDisposable?.dispose()
        // Same 50 ms debounce. It compares the edits with the fetched baseline, treating a missing
        // baseline as unchanged; the list is copied before the comparison.
        updateScreenContextModelDisposable =
            Single.defer { Single.just(Unit) }.delay(50, TimeUnit.MILLISECONDS).map {
                if (workerAvailability == null) {
                    return@map true
                } else {
                    return@map isDatasetTheSame(workerAvailability!!.dayAvailabilityModelList, ArrayList(updatedWeekAvailabilityModel))
                }
            }.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSuccess { isDataTheSame: Boolean ->
                    if (modelHolder.currentModel.isEditMode) {
                        // Applies only while the model's top-level `isEditMode` is set. No copy in
                        // this class changes that flag after `getDefaultModel`, so in the
                        // onboarding flow this never raises `hasUnsavedChanges`. An unchanged
                        // dataset greys the left icon, and any difference turns it white.
                        modelHolder.updateAndPublish {
                            it.copy(
                                screenContextModel = it.screenContextModel.copy(
                                    leftMenuActionIcon = if (isDataTheSame) colorResolver.getColor(R.color.swap_text_color) else Color.WHITE
                                ),
                                hasUnsavedChanges = !isDataTheSame
                            )
                        }
                    }
                }.subscribe()
    }

    /**
     * Assisted factory: callers pass only the arguments, and injection supplies every other
     * constructor parameter.
     */
    @AssistedFactory
    interface Factory : CustomViewModelFactory<EditAvailabilityViewModel, EditAvailabilityArguments> {
        override fun create(arguments: EditAvailabilityArguments): EditAvailabilityViewModel
    }

    // endregion --------------------------------------------------------------------------------------------------------------------------

}
