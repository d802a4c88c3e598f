/*
 * Shows the notes for one shift or one week, reloads them through NotesUseCase, and translates
 * single notes on request. Every state change goes through modelHolder, which holds the current
 * ScheduleNotesModel and publishes it as LiveData. refreshData replaces the whole list on success
 * and clears progress on success or failure. A translate tap marks the matching item as shimmering
 * and keeps one disposable per note. The result then stores the translation and switches the item
 * to the translated text. Items are found by comparing note content.
 */
package co.velrevel.client.activities.notes.list

import androidx.lifecycle.LiveData
import base.BaseViewModel
import base.SingleEvent
import co.velrevel.client.R
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.fragments.preference.work.RxAndroidHelper
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.ui.ai.TargetLanguageProvider
import co.velrevel.client.ui.ai.TranslationComponent
import co.velrevel.client.ui.ai.TranslationResult
import co.velrevel.client.ui.notes.NotesUseCase
import co.velrevel.client.ui.notes.models.NoteModel
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import co.velrevel.client.usecases.IFastLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import helpers.LegionPrefsManager
import helpers.permissions.IPermissionResolver
import helpers.permissions.Permission
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.threeten.bp.format.DateTimeFormatterBuilder
import tabs.schedule.offers.IShiftOffersOrchestrator

/**
 * Implements both click listeners so item views can call it directly. Factory supplies the
 * arguments at runtime, and Dagger injects the rest.
 */
class ScheduleNotesViewModel @AssistedInject constructor(
    @Assisted private val arguments: FeatureShiftNotesArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val notesUseCase: NotesUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val permissionResolver: IPermissionResolver,
    private val calendarProvider: ICalendarProvider,
    private val shiftOffersOrchestrator: IShiftOffersOrchestrator,
    private val translationComponent: TranslationComponent,
    private val targetLanguageProvider: TargetLanguageProvider,
    legionPrefsManager: LegionPrefsManager,
    fastLogger: IFastLogger,
) : BaseViewModel(stringResourcesResolver, legionPrefsManager), NoteModelClickListener,
    TranslateNoteClickListener {
    /**
     * Bound to this instance via with(this); it shadows the constructor parameter of the same
     * name.
     */
    private val fastLogger: IFastLogger = fastLogger.with(this)
    /**
     * The pattern comes from a string resource and the locale from the resolver, so the title
     * follows the selected locale.
     */
    private val monthAndDayFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .appendPattern(stringResourcesResolver.getString(R.string.month_date_format))
        .toFormatter(stringResourcesResolver.getSelectedLocale())
    /**
     * Used only for the end of a week range that stays within the start month.
     */
    private val dayFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .appendPattern("dd")
        .toFormatter(stringResourcesResolver.getSelectedLocale())
    /**
     * The current load; it is disposed before each refresh and in onCleared, so a stale result
     * cannot overwrite a newer one.
     */
    private var disposable: Disposable? = null
    /**
     * The default model uses the title and the notes already passed in the arguments.
     */
    private val modelHolder = ModelHolder { getDefaultModel() }
    private val rxAndroidHelper = RxAndroidHelper(schedulersProvider, this.fastLogger)

    /**
     * Keyed by NoteModel; a second translation of an equal note disposes the earlier request
     * before storing the new one.
     */
    private val translationDisposables: MutableMap<NoteModel, Disposable> = mutableMapOf()

    // region ViewModel lifecycle

    fun getScheduleNotesModelLiveData(): LiveData<ScheduleNotesModel> =
        modelHolder.getModelLiveData()

    /**
     * Disposes the load and every translation request so none of their callbacks updates the model
     * after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        fastLogger.log("onCleared")
        disposable?.dispose()
        translationDisposables.values.forEach { it.dispose() }
    }

    override fun onNoteModelClicked(data: NoteModel) {
        fastLogger.log("onNoteModelClicked ${data.title}")

        // Wrapped in SingleEvent so the editor opens once for this click, even if the model is
        // published again.
        modelHolder.updateAndPublish {
            it.copy(editorEvent = SingleEvent(data))
        }
    }

    override fun onTranslateNoteClicked(data: NoteModel) {
        fastLogger.log("onTranslateNoteClicked ${data.contentLanguage}...")

        // A null contentTranslation means nothing is cached yet, so an API call is needed.
        // Otherwise the flag is toggled without a call: with isOriginalShowing true, one tap shows
        // the translation and the next tap shows the original again.
        if (data.contentTranslation == null) {
            fastLogger.log("onTranslateNoteClicked: No cached translation...")
            translate(data)
        } else {
            fastLogger.log("onTranslateNoteClicked: Showing cached translation")
            updateModelForTargetItem(data) { item ->
                item.copy(
                    isOriginalShowing = !item.isOriginalShowing
                )
            }
        }
    }

    fun onRefreshRequested() {
        fastLogger.log("onRefreshRequested")
        refreshData()
    }

    /**
     * Reloads on every resume; a load still running is disposed first.
     */
    fun onResumed() {
        fastLogger.log("onResumed")
        refreshData()
    }

    // endregion ViewModel lifecycle

    // region Data Initialization

    private fun getDefaultModel() = ScheduleNotesModel(
        title = getTitle(),
        data = arguments.getUniversalNotesModel().toData(),
    )

    /**
     * A context shift gives the short title. Otherwise the title is a week range. A week starting
     * on day 3 ends on day 9 of the same month, so the end is just "09". A week starting on day 28
     * of a 30-day month ends on day 4 of the next month, so the end uses the month-and-day
     * pattern.
     */
    private fun getTitle(): String = if (arguments.getUniversalNotesModel().contextShiftId != null)
        stringResourcesResolver.getString(R.string.schedule_notes_shortened)!!
    else {
        val weekStartDate = arguments.getUniversalNotesModel().weekStartDate
        // Adding 6 days gives the last day of a 7-day week, counted inclusively.
        val weekEndDate = weekStartDate.plusDays(6)

        val startOfRange = weekStartDate.format(monthAndDayFormatter)
        val endOfRange = if (weekStartDate.month == weekEndDate.month)
            weekEndDate.format(dayFormatter)!! else weekEndDate.format(monthAndDayFormatter)!!

        "${stringResourcesResolver.getString(R.string.schedule_notes)}: $startOfRange - $endOfRange"
    }

    private fun refreshData() {
        fastLogger.log("refreshData")

        // Progress is shown before the call; both callbacks set it back to false.
        modelHolder.updateAndPublish {
            it.copy(progress = true)
        }

        disposable?.dispose()

        // Runs on the io scheduler and delivers the result on the ui scheduler, so modelHolder is
        // only updated from the UI side.
        disposable = notesUseCase.getUniversalNotesModel(
            arguments.getUniversalNotesModel().contextShiftId,
            arguments.getFilter(),
            shiftOffersOrchestrator,
            arguments.getUniversalNotesModel().contextShiftStartDate,
            arguments.getNotesUIContext(),
            arguments.getUniversalNotesModel().weekStartDate.toLocalDate(),
            mainTitleResId = R.string.schedule_notes,
        )
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(
                CustomSingleDisposableObserver(
                    ::onUniversalNotesModelUpdateSuccess,
                    ::onUniversalNotesModelUpdateFailure
                )
            )
    }

    // endregion Data Initialization

    //region Data Load

    private fun onUniversalNotesModelUpdateSuccess(universalNotesModel: UniversalNotesModel) {
        fastLogger.log("onUniversalNotesModelUpdateSuccess")

        // The whole list is rebuilt through toData, so every item's shimmer and
        // original/translated state returns to its default.
        modelHolder.updateAndPublish {
            it.copy(
                data = universalNotesModel.toData(),
                progress = false
            )
        }
    }

    private fun onUniversalNotesModelUpdateFailure(throwable: Throwable) {
        fastLogger.log("onUniversalNotesModelUpdateFailure $throwable")

        modelHolder.updateAndPublish {
            it.copy(
                progress = false
            )
        }

        // The error is converted and handed to the base class's handling.
        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    private fun UniversalNotesModel.toData(): List<NoteModelContainer> {
        // Editing needs the ManageSchedule permission and a context shift that starts after now. A
        // null start date makes isShiftInFuture false. Even then, only notes with a shiftId become
        // editable.
        val isPermissionSufficient = permissionResolver.isAllowed(Permission.ManageSchedule)
        val isShiftInFuture =
            contextShiftStartDate?.isAfter(calendarProvider.getZonedDateTime()) == true
        val isActionsVisible = isPermissionSufficient && isShiftInFuture

        return notes.map { item ->
            NoteModelContainer(
                noteModel = item,
                isEditable = item.shiftId != null && isActionsVisible,
                isShimmer = false,
                isOriginalShowing = true,
                applicationLanguage = targetLanguageProvider.applicationLanguage,
            )
        }
    }

    // endregion Data Load

    // region Translation

    private fun translate(data: NoteModel) {
        // The first item with equal content counts as the target; tapping a note that is no longer
        // listed does nothing.
        val targetItem = modelHolder.getCurrentModel().data
            .firstOrNull { it.noteModel.content == data.content } ?: run {
            fastLogger.log("translate: No relevant item found.")
            return
        }

        // A shimmering item already has a request running, so repeated taps are ignored.
        if (targetItem.isShimmer) {
            fastLogger.log("translate: in progress at the moment...")
            return
        }

        fastLogger.log("translate: performing API call...")

        // Drops any earlier request for this note before marking it as loading.
        translationDisposables[data]?.dispose()
        updateModelForTargetItem(data) { item ->
            item.copy(isShimmer = true)
        }

        // backendInteraction passes data to translateApiCall and routes the TranslationResult to
        // onTranslationReady.
        val disposable = rxAndroidHelper.backendInteraction(
            data,
            ::translateApiCall,
            ::onTranslationReady
        )

        translationDisposables[data] = disposable
    }

    private fun translateApiCall(data: NoteModel): Single<TranslationResult> =
        translationComponent.getTranslation(data)

    /**
     * result.source is used to find the item again.
     */
    private fun onTranslationReady(result: TranslationResult) {
        fastLogger.log("onTranslationReady ${result.isSuccess}")

        // On success, the translation is stored in a copy of the note and shown. On failure, only
        // the shimmer is cleared, so a later tap retries, because contentTranslation is still
        // null.
        if (result.isSuccess) {
            updateModelForTargetItem(result.source) { item ->
                item.copy(
                    noteModel = result.source.copy(contentTranslation = result.result),
                    isShimmer = false,
                    isOriginalShowing = false
                )
            }
        } else {
            updateModelForTargetItem(result.source) { item ->
                item.copy(isShimmer = false)
            }
        }
    }

    // endregion Translation

    // region Helper

    private fun updateModelForTargetItem(
        data: NoteModel,
        modification: UpdateNoteModel,
    ) {
        // The target is found outside the update; inside it, items are compared to it with ==, so
        // any item equal to the target receives the modification.
        val targetItem = modelHolder.getCurrentModel().data
            .firstOrNull { it.noteModel.content == data.content } ?: run {
            fastLogger.log("updateModelForTargetItem: No relevant item found.")
            return
        }

        modelHolder.updateAndPublish {
            val updatedList = it.data.map { item ->
                if (item == targetItem) {
                    modification.update(targetItem)
                } else {
                    item
                }
            }
            it.copy(data = updatedList)
        }
    }

    /**
     * A fun interface, so the callers above can pass lambdas.
     */
    private fun interface UpdateNoteModel {
        fun update(noteModelContainer: NoteModelContainer): NoteModelContainer
    }

    // endregion Helper

    // region AssistedFactory

    @AssistedFactory
    interface Factory :
        CustomViewModelFactory<ScheduleNotesViewModel, FeatureShiftNotesArguments> {
        /**
         * Dagger generates the implementation; callers supply only the arguments.
         */
        override fun create(arguments: FeatureShiftNotesArguments): ScheduleNotesViewModel
    }

    // endregion
}
