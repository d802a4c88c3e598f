/*
 * Drives a location's one-day team schedule screen. Picking a day or a week loads that day's shift
 * rows through the business-day use case; a successful load becomes the current schedule data, is
 * pushed to the mini-shift list, and triggers a fresh copilot visibility check. Row taps, swipe
 * options and meta entries become one-shot events that open a shift viewer, a member profile or
 * notes. Shift actions (open, assign, reassign, delete) pass through optional warning and
 * confirmation steps that the view reports back. Screen state is an immutable
 * LocationScheduleModel, rebuilt through its builder on every change; one shared disposable
 * serializes day loads, filtering, expanding and publishing, so starting any of them cancels the
 * previous one.
 */
package co.velrevel.client.fragments.locationschedule;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.account.repositories.BusinessCopilotTemplateRepository;
import co.velrevel.client.activities.day.BusinessDayDetailsDataSet;
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments;
import co.velrevel.client.activities.notes.ShiftNotesFeature;
import co.velrevel.client.activities.profile.TeamMemberProfileFeature;
import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.MyLocation;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.dialogs.ShiftConvertDialogArguments;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.shift.details.models.WarningDialogArgs;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionCalendarWeekInterface;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModel;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModelBuilder;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModelKt;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.DialogUtils;
import co.velrevel.client.utils.Log;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import models.OtherWorker;
import models.ScheduleWorkerShift;
import models.WorkerKey;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArgumentsKt;
import tabs.schedule.model.TeamScheduleData;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapterClickListener;
import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftMapperKt;
import tabs.schedule.view.utils.multirole.models.mini.ScheduleMeta;
import tabs.schedule.view.utils.multirole.models.mini.ShiftViewerArguments;

/**
 * Acts both as the click listener of the mini-shift list and as the week/day picker callback, so
 * the view forwards row taps, swipes, meta taps and calendar selections straight here.
 */
public class LocationScheduleViewModel extends BaseViewModel
        implements MiniShiftAdapterClickListener, LegionCalendarWeekInterface {

    /**
     * Plain LiveData, not a SingleEvent, so the last successfully loaded rows are redelivered to a
     * re-attached observer. It is written only by the day-data success callback.
     */
    private final MutableLiveData<MiniShiftAdapterData> businessDayDetailLiveData = new MutableLiveData<>();
    /**
     * The next three are SingleEvent wrappers, so a dialog, feature or viewer is consumed once and
     * not reopened when the view re-subscribes.
     */
    private final MutableLiveData<SingleEvent<ShiftConvertDialogArguments>> shiftConvertDialogArgumentsLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<IFeature>> featureEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<ShiftViewerArguments>> shiftViewerArgumentsEvent = new MutableLiveData<>();

    private final MyLocation location;
    private final IStringResourcesResolver stringResourcesResolver;
    private final LegionPrefsManager legionPrefsManager;
    /**
     * Seeded in the constructor with a default model. Every later write copies the current model
     * through its builder and changes only the named fields, so flags and events set elsewhere are
     * carried along.
     */
    private final MutableLiveData<LocationScheduleModel> liveLocationScheduleModel;
    private final IOpenShiftUseCase openShiftUseCase;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IScheduleRoleConfigRepository scheduleRoleConfigRepository;
    private final ICalendarWeekMapper calendarWeekMapper;
    private final IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository;
    private final ManagerViewBusinessDayDetailsUseCase managerViewBusinessDayDetailsUseCase;
    private final IPermissionResolver permissionResolver;
    private final BusinessCopilotTemplateRepository businessCopilotTemplateRepository;
    private final IUserIdResolver userIdResolver;
    private final LegionWeekDayPickerModelBuilder legionWeekDayPickerModelBuilder;
    private final IFastLogger fastLogger;

    /**
     * The data of the last successfully loaded day, or null before the first success. Its date is
     * compared with the picker's selected date to tell whether a newly selected day is still
     * loading. A failed load leaves the previous value in place.
     */
    private TeamScheduleData teamScheduleData;

    /**
     * Reset to false on each date change and forced to true by filter input. An expand toggle
     * commits it only after the use case succeeds.
     */
    private boolean isExpanded;

    /**
     * Starts empty and is not cleared on date change. Only filter() and invertExpanded() receive
     * it; the plain day loads do not.
     */
    private String filter = "";

    /**
     * Shared by date loads, refreshes, filtering, expand toggles and schedule-update publishing.
     * Each of them disposes the previous subscription before assigning a new one, so only the most
     * recent request can deliver a result.
     */
    private Disposable disposable;
    private Disposable fetchScheduleRoleConfigDisposable;
    private Disposable chatCopilotVisibilityDisposable;

    /**
     * Each holder is built from a supplier of its default model. The copilot default depends on
     * teamScheduleData and prefs, and the picker default depends on today's date.
     */
    private final ModelHolder<CopilotModel> copilotModelHolder;
    private final ModelHolder<SingleEvent<Unit>> resetSearchFieldEvent;
    private final ModelHolder<LegionWeekDayPickerModel> legionWeekDayPickerModelHolder;

    /**
     * Dagger assisted factory: the caller supplies only the location, and every other constructor
     * argument is injected.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<LocationScheduleViewModel, MyLocation> {
        LocationScheduleViewModel create(MyLocation location);
    }

    @AssistedInject
    LocationScheduleViewModel(@Assisted MyLocation myLocation,
                              IStringResourcesResolver stringResourcesResolver,
                              LegionPrefsManager legionPrefsManager,
                              IOpenShiftUseCase openShiftUseCase,
                              ISchedulersProvider schedulersProvider,
                              ILegionErrorGenerator legionErrorGenerator,
                              IScheduleRoleConfigRepository scheduleRoleConfigRepository,
                              ICalendarWeekMapper calendarWeekMapper,
                              IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository,
                              ManagerViewBusinessDayDetailsUseCase managerViewBusinessDayDetailsUseCase,
                              IPermissionResolver permissionResolver,
                              BusinessCopilotTemplateRepository businessCopilotTemplateRepository,
                              IUserIdResolver userIdResolver,
                              LegionWeekDayPickerModelBuilder legionWeekDayPickerModelBuilder,
                              IFastLogger logger) {
        super(stringResourcesResolver, legionPrefsManager);
        this.location = myLocation;
        this.stringResourcesResolver = stringResourcesResolver;
        this.legionPrefsManager = legionPrefsManager;
        // Seeding with a default model means getCurrentModel() normally returns this instance
        // rather than its own fallback.
        this.liveLocationScheduleModel = new MutableLiveData<>(new LocationScheduleModel.Builder().build());
        this.openShiftUseCase = openShiftUseCase;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.scheduleRoleConfigRepository = scheduleRoleConfigRepository;
        this.calendarWeekMapper = calendarWeekMapper;
        this.shiftSwapOfferSettingsRepository = shiftSwapOfferSettingsRepository;
        this.managerViewBusinessDayDetailsUseCase = managerViewBusinessDayDetailsUseCase;
        this.permissionResolver = permissionResolver;
        this.businessCopilotTemplateRepository = businessCopilotTemplateRepository;
        this.userIdResolver = userIdResolver;
        this.legionWeekDayPickerModelBuilder = legionWeekDayPickerModelBuilder;
        // The logger is scoped to this instance through with(this), so every log line below is
        // tagged with it.
        fastLogger = logger.with(this);
        copilotModelHolder = new ModelHolder<>(this::buildDefaultCopilotModel);
        resetSearchFieldEvent = new ModelHolder<>(SingleEvent::nothing);
        legionWeekDayPickerModelHolder = new ModelHolder<>(this::getDefaultLegionWeekDayPickerModel);
    }

    @Override
    protected void onCleared() {
        fastLogger.log("onCleared");
        // All three subscriptions are disposed so that no late success or failure callback writes
        // to LiveData after the ViewModel is cleared.
        Extensions.disposeIt(fetchScheduleRoleConfigDisposable);
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(chatCopilotVisibilityDisposable);

        super.onCleared();
    }

    LiveData<LocationScheduleModel> getLiveShiftDetailsModel() {
        return liveLocationScheduleModel;
    }

    LiveData<MiniShiftAdapterData> getMiniShiftAdapterDataLiveData() {
        return businessDayDetailLiveData;
    }

    LiveData<SingleEvent<ShiftConvertDialogArguments>> getShiftConvertDialogArgumentsLiveData() {
        return shiftConvertDialogArgumentsLiveData;
    }

    LiveData<SingleEvent<ShiftViewerArguments>> getShiftViewerArgumentsEvent() {
        return shiftViewerArgumentsEvent;
    }

    LiveData<SingleEvent<IFeature>> getFeatureEventLiveData() {
        return featureEventLiveData;
    }

    LiveData<CopilotModel> getCopilotModelLiveData() {
        return copilotModelHolder.getModelLiveData();
    }

    public LiveData<LegionWeekDayPickerModel> getLegionWeekDayPickerModel() {
        return legionWeekDayPickerModelHolder.getModelLiveData();
    }

    public LiveData<SingleEvent<Unit>> getResetSearchFieldEvent() {
        return resetSearchFieldEvent.getModelLiveData();
    }

    public void onFilterChanged(String filter) {
        fastLogger.log("onFilterChanged " + filter);

        // The expanded flag is set before the early return, so typing alone changes what the next
        // expand toggle does. For example, after typing "ab" a delimiter tap computes expand =
        // !true = false and collapses the list.
        isExpanded = true;
        this.filter = filter;

        // Before the first load, or while a newly selected day is still loading, the filter text
        // is only stored. It is applied by later expand toggles, but a fresh date load does not
        // use it.
        if (teamScheduleData == null
                || !teamScheduleData.getLocalDate().equals(legionWeekDayPickerModelHolder.getCurrentModel().getSelectedDate())) {
            return;
        }

        // Disposes whatever is pending on the shared subscription, including a filter request
        // still inside its delay window.
        Extensions.disposeIt(disposable);

        disposable = managerViewBusinessDayDetailsUseCase.filter(teamScheduleData, filter)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onWorkerShiftsForBusinessDayDataFetchSuccess,
                        this::onWorkerShiftsForBusinessDayDataFetchFailure));
    }

    @Override
    public void onDelimiterClicked() {
        fastLogger.log("onDelimiterClicked");

        // While a newly selected day is still loading the tap is ignored, so that load keeps
        // running and the previous day's rows are not shown under the new date.
        if (teamScheduleData != null
                && !teamScheduleData.getLocalDate().equals(legionWeekDayPickerModelHolder.getCurrentModel().getSelectedDate())) {
            return;
        }

        Extensions.disposeIt(disposable);

        // The target state is computed here but stored only in doOnSuccess. A failed or cancelled
        // toggle leaves isExpanded unchanged, so the next tap tries the same direction again.
        boolean expand = !isExpanded;

        // The current filter text is passed along, so expanding or collapsing keeps the rows
        // matched to what the user has typed.
        disposable = managerViewBusinessDayDetailsUseCase.invertExpanded(teamScheduleData, expand, filter)
                .doOnSuccess(set -> this.isExpanded = expand)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onWorkerShiftsForBusinessDayDataFetchSuccess,
                        this::onWorkerShiftsForBusinessDayDataFetchFailure));
    }

    @Override
    public void onLeftSideClicked(DayItemModel model) {
        // A tap on the left side prefers the worker: a row with a worker key opens that member's
        // profile. Only a shift without a worker key opens the shift viewer.
        fastLogger.log("onLeftSideClicked " + model);

        WorkerKey workerKey;
        ScheduleWorkerShift scheduleWorkerShift;

        Object restObject = model.getRestObject();

        if (restObject instanceof OtherWorker) {
            OtherWorker otherWorker = (OtherWorker) restObject;

            workerKey = otherWorker.getWorker();
            scheduleWorkerShift = null;
        } else if (restObject instanceof ScheduleWorkerShift) {
            scheduleWorkerShift = (ScheduleWorkerShift) restObject;
            workerKey = scheduleWorkerShift.getWorkerKey();
        } else {
            // Any other row payload (neither OtherWorker nor ScheduleWorkerShift) is ignored.
            return;
        }

        if (workerKey != null) {
            viewWorkerProfile(workerKey);
        } else if (scheduleWorkerShift != null) {
            // Overlaps are computed against the loaded day's other shifts, with this shift removed
            // from the list first so it cannot overlap itself.
            ArrayList<WorkerKey> overlappedWorkers = scheduleWorkerShift.getShiftOverlappingWorkers(
                    MiniShiftMapperKt.getShiftsListWithoutCurrentItem(teamScheduleData, scheduleWorkerShift));

            shiftViewerArgumentsEvent.setValue(
                    SingleEvent.unit(
                            new ShiftViewerArguments(
                                    scheduleWorkerShift,
                                    overlappedWorkers,
                                    false,
                                    true
                            )
                    )
            );
        }
    }

    @Override
    public void onRightSideClicked(DayItemModel model) {
        // The right side reverses the left side's priority: a shift always opens the viewer, even
        // when it has a worker key, and only an OtherWorker row opens a profile.
        fastLogger.log("onRightSideClicked " + model);

        Object restObject = model.getRestObject();

        if (restObject instanceof ScheduleWorkerShift) {
            ScheduleWorkerShift scheduleWorkerShift = (ScheduleWorkerShift) restObject;
            ArrayList<WorkerKey> overlappedWorkers = scheduleWorkerShift.getShiftOverlappingWorkers(
                    MiniShiftMapperKt.getShiftsListWithoutCurrentItem(teamScheduleData, scheduleWorkerShift));

            shiftViewerArgumentsEvent.setValue(
                    SingleEvent.unit(
                            new ShiftViewerArguments(
                                    scheduleWorkerShift,
                                    overlappedWorkers,
                                    false,
                                    true
                            )
                    )
            );

        } else if (restObject instanceof OtherWorker) {
            OtherWorker otherWorker = (OtherWorker) restObject;
            // viewWorkerProfile still drops the request when the member id is missing or the
            // roster permission is absent.
            viewWorkerProfile(otherWorker.getWorker());
        }
    }

    @Override
    public void onLeftSwipeOptionClicked(DayItemModel model) {
        // Unlike the taps, both swipe options pass true as the third viewer flag. This left swipe
        // passes true as the fourth flag, while the right swipe passes false.
        fastLogger.log("onLeftSwipeOptionClicked " + model);

        if (model.getRestObject() instanceof ScheduleWorkerShift) {
            ScheduleWorkerShift scheduleWorkerShift = ((ScheduleWorkerShift) model.getRestObject());

            shiftViewerArgumentsEvent.setValue(
                    SingleEvent.unit(
                            new ShiftViewerArguments(
                                    scheduleWorkerShift,
                                    scheduleWorkerShift.getShiftOverlappingWorkers(
                                            MiniShiftMapperKt.getShiftsListWithoutCurrentItem(teamScheduleData, scheduleWorkerShift)
                                    ),
                                    true,
                                    true
                            )
                    )
            );
        }
    }

    @Override
    public void onRightSwipeOptionClicked(DayItemModel model) {
        // Same as the left swipe, except that the fourth viewer flag is false.
        fastLogger.log("onRightSwipeOptionClicked " + model);

        if (model.getRestObject() instanceof ScheduleWorkerShift) {
            ScheduleWorkerShift scheduleWorkerShift = ((ScheduleWorkerShift) model.getRestObject());

            shiftViewerArgumentsEvent.setValue(
                    SingleEvent.unit(
                            new ShiftViewerArguments(
                                    scheduleWorkerShift,
                                    scheduleWorkerShift.getShiftOverlappingWorkers(
                                            MiniShiftMapperKt.getShiftsListWithoutCurrentItem(teamScheduleData, scheduleWorkerShift)
                                    ),
                                    true,
                                    false
                            )
                    )
            );
        }
    }

    void onActionRequested(ScheduleWorkerShift scheduleWorkerShift,
                           IShiftDetailsFeatureStarter.Action action) {
        // Decides whether to interpose the finalized-schedule warning, judged against the current
        // local time. When no warning is due, the action runs at once.
        fastLogger.log("onActionRequested: " + action + " for " + scheduleWorkerShift);

        ShiftDetailsFeatureArguments arguments = ShiftDetailsFeatureArguments.from(scheduleWorkerShift);

        if (DialogUtils.shouldShowEditingFinalizedScheduleWarning(action, scheduleWorkerShift, LocalDateTime.now())) {
            // The threshold comes from a stored preference and is only passed into the warning
            // dialog arguments. isInProgress is set to false along with the warning event.
            int thresholdDays = legionPrefsManager.getInt("thresholdDaysForChangePremium");
            liveLocationScheduleModel.setValue(
                    getCurrentModel()
                            .getBuilder()
                            .setIsInProgress(false)
                            .setShowEditingFinalizedScheduleDialogEvent(
                                    SingleEvent.unit(WarningDialogArgs.create(action, arguments, thresholdDays))
                            )
                            .build());
        } else {
            performAction(action, arguments);
        }
    }

    @Override
    public void onScheduleMetaClicked(ScheduleMeta scheduleMeta) {
        fastLogger.log("onScheduleMetaClicked");
        FeatureShiftNotesArguments args = new FeatureShiftNotesArguments(
                scheduleMeta.getUniversalNotesModel(),
                NotesUIContext.TEAM_SCHEDULE,
                null
        );
        ShiftNotesFeature feature = new ShiftNotesFeature(args);
        featureEventLiveData.setValue(SingleEvent.unit(feature));
    }

    void performAction(IShiftDetailsFeatureStarter.Action action, ShiftDetailsFeatureArguments arguments) {
        // Open, Assign, Reassign and Delete each go to their own handler; any other action is only
        // logged and nothing else happens.
        switch (action) {
            case Open:
                onConvertToOpenShiftClicked(arguments);
                break;
            case Assign:
                onAssignShiftClicked(arguments);
                break;
            case Reassign:
                onReassignShiftClicked(arguments);
                break;
            case Delete:
                onDeleteShiftClicked(arguments);
                break;
            default:
                fastLogger.log("Unsupported action " + action);
        }
    }

    void onConvertToOpenShiftConfirmed(ShiftDetailsFeatureArguments arguments, boolean toMemberSelector) {
        // Both branches re-tag the arguments as an Open action that carries toMemberSelector. True
        // navigates to the team member selector, and false shows the schedule-update confirmation
        // dialog instead.
        LocationScheduleModel.Builder builder = getCurrentModel().getBuilder();

        ShiftDetailsFeatureArguments convertArguments =
                arguments.action(IShiftDetailsFeatureStarter.Action.Open, toMemberSelector);

        SingleEvent<ShiftDetailsFeatureArguments> event = new SingleEvent<>(convertArguments);

        if (toMemberSelector) {
            builder.setNavigateTeamMemberSelector(event);
        } else {
            builder.setShowScheduleUpdateConfirmationDialog(event);
        }

        liveLocationScheduleModel.setValue(builder.build());
    }

    void onScheduleUpdateConfirmed(ShiftDetailsFeatureArguments arguments, String message) {
        fastLogger.log("onScheduleUpdateConfirmed: " + arguments + " with message " + message);

        Single<String> single;

        // Delete calls delete(), and Open calls publishAll() with the user's message. Any other
        // action returns before the progress flag is set, so no spinner is left showing.
        switch (arguments.action) {
            case Delete:
                single = openShiftUseCase.delete(arguments.shiftWrapper.getShiftId(), message);
                break;
            case Open:
                single = openShiftUseCase.publishAll(arguments.shiftWrapper.getShiftId(), message);
                break;
            default:
                Log.w(getClass().getSimpleName() + "##onUpdateShiftConfirmed: " + message + " " + arguments.action + " not implemented");
                return;
        }

        LocationScheduleModel.Builder builder = getCurrentModel().getBuilder();

        // The progress flag is raised before subscribing. refreshData() skips while it is set, so
        // a resume during publishing does not start a reload that would cancel this request.
        builder.setIsInProgress(true);
        liveLocationScheduleModel.setValue(builder.build());

        // This uses the shared disposable, so publishing cancels any running day load, filter or
        // expand toggle, and vice versa.
        Extensions.disposeIt(disposable);
        disposable = single.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        result -> onPublishOfferShiftSuccess(arguments, result),
                        this::onShiftPublishFail
                ));
    }

    public void onResumed() {
        // Each resume reloads the visible day, unless a request is already in progress, and then
        // re-checks copilot visibility.
        fastLogger.log("onResumed");
        refreshData();
        updateChatCopilotVisibility();
    }

    // region LegionCalendarWeekInterface

    @Override
    public void onDaySelected(LocalDate date) {
        fastLogger.log("onDaySelected " + date);
        // The picker model is updated and published first, so the load below and the pending-load
        // checks elsewhere see the new selected date.
        legionWeekDayPickerModelHolder.updateAndPublish(currentModel -> legionWeekDayPickerModelBuilder.updateOnDaySelected(currentModel, date, true));
        onDateChanged(date);
    }

    @Override
    public void onWeekSelected(int serverWeek) {
        fastLogger.log("onWeekSelected " + serverWeek);
        legionWeekDayPickerModelHolder.updateAndPublish(currentModel -> legionWeekDayPickerModelBuilder.updateOnWeekSelected(currentModel, serverWeek, true));
        // The date is read back from the updated picker model, because the builder decides which
        // day of the newly selected week becomes the selected date.
        onDateChanged(legionWeekDayPickerModelHolder.getCurrentModel().getSelectedDate());
    }

    private void onDateChanged(LocalDate date) {
        fastLogger.log("onDateChanged: " + date);
        // Tells the view to clear its search field for the new day.
        resetSearchFieldEvent.updateAndPublish(currentModel -> SingleEvent.unit(Unit.INSTANCE));

        isExpanded = false;

        Extensions.disposeIt(disposable);

        // Raising the progress flag here makes refreshData() skip while this day is loading.
        liveLocationScheduleModel.setValue(getCurrentModel().getBuilder().setIsInProgress(true).build());

        // Until this succeeds, teamScheduleData still holds the previous day. That mismatch with
        // the picker date is what makes filter input and expand taps wait, as noted in those
        // handlers.
        disposable = managerViewBusinessDayDetailsUseCase.get(location, date, isExpanded)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                                this::onWorkerShiftsForBusinessDayDataFetchSuccess,
                                this::onWorkerShiftsForBusinessDayDataFetchFailure
                        )
                );
    }

    // endregion

    public void onCopilotRequested() {
        fastLogger.log("onCopilotRequested");
        // Takes a local copy of the field before the null check and uses the loaded day's date,
        // not the picker's date. Nothing happens before the first successful load.
        TeamScheduleData scheduleData = teamScheduleData;
        if (scheduleData == null) {
            return;
        }
        ChatCopilotArguments args = ChatCopilotArgumentsKt.create(scheduleData.getLocalDate(), "InSituSchedule");
        copilotModelHolder.updateAndPublish(currentModel -> CopilotModelKt.addChatCopilotArguments(currentModel, args));
    }

    private void updateChatCopilotVisibility() {
        // Without a selected location id no fetch is made, and the copilot model keeps its current
        // value.
        String locationId = userIdResolver.getSelectedLocationId();
        if (locationId == null) {
            return;
        }
        // Only the latest template fetch may update the copilot model; an earlier one still
        // running is disposed.
        Extensions.disposeIt(chatCopilotVisibilityDisposable);
        chatCopilotVisibilityDisposable = businessCopilotTemplateRepository
                .fetch(locationId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onBusinessCopilotTemplateFetchSuccess,
                        this::onBusinessCopilotTemplateFetchFail
                ));
    }

    private void onBusinessCopilotTemplateFetchSuccess(Boolean aBoolean) {
        // The fetched value itself is not read. Visibility is recomputed from the loaded shifts,
        // prefs and permissions, and the result replaces the current copilot model wholesale.
        copilotModelHolder.updateAndPublish(currentModel -> CopilotModelKt.getDefaultModel(isCopilotVisible()));
    }

    private void onBusinessCopilotTemplateFetchFail(Throwable e) {
        fastLogger.log(this, "onBusinessCopilotTemplateFetchFail", e);
        // Visibility is recomputed exactly as on success before the error is reported, so a failed
        // fetch does not hide or show the copilot by itself.
        copilotModelHolder.updateAndPublish(currentModel -> CopilotModelKt.getDefaultModel(isCopilotVisible()));
        handleLegionError(legionErrorGenerator.generate(e));
    }

    private void onPublishOfferShiftSuccess(ShiftDetailsFeatureArguments arguments, String message) {
        // The progress flag must be cleared before refreshData() below, which returns early while
        // isInProgress is true and would otherwise skip the reload.
        liveLocationScheduleModel.setValue(
                getCurrentModel()
                        .getBuilder()
                        .setIsInProgress(false)
                        .setShowGreatDialogEvent(SingleEvent.unit(GreatDialogArgs.from(arguments, message)))
                        .build()
        );

        // Reloads the loaded day with the current expansion, so the rows reflect the deleted or
        // published shift.
        refreshData();
    }

    private void onShiftPublishFail(Throwable throwable) {
        // The progress flag is cleared and an error event added; no reload follows, so the list
        // keeps its last rows.
        LocationScheduleModel.Builder builder = getCurrentModel().getBuilder();

        builder.setIsInProgress(false)
                .setLegionErrorEvent(new SingleEvent<>(legionErrorGenerator.generate(throwable)));

        liveLocationScheduleModel.setValue(builder.build());
    }

    private void onAssignShiftClicked(ShiftDetailsFeatureArguments arguments) {
        fastLogger.log("onAssignShiftClicked: " + arguments);
        // Null arguments are ignored, which covers a shift whose arguments could not be built.
        if (arguments == null) {
            return;
        }

        LocationScheduleModel.Builder builder = getCurrentModel().getBuilder();

        // The arguments are re-tagged as Assign with the member selector flag set, and the screen
        // then navigates to the team member selector.
        ShiftDetailsFeatureArguments assignArguments = arguments.action(IShiftDetailsFeatureStarter.Action.Assign, true);

        builder.setNavigateTeamMemberSelector(new SingleEvent<>(assignArguments));

        liveLocationScheduleModel.setValue(builder.build());
    }

    private void onReassignShiftClicked(ShiftDetailsFeatureArguments arguments) {
        fastLogger.log("onReassignShiftClicked");
        if (arguments == null) {
            return;
        }

        LocationScheduleModel.Builder builder = getCurrentModel().getBuilder();

        // Same path as assign, but the arguments are tagged Reassign.
        ShiftDetailsFeatureArguments reassignArguments = arguments.action(IShiftDetailsFeatureStarter.Action.Reassign, true);

        builder.setNavigateTeamMemberSelector(new SingleEvent<>(reassignArguments));

        liveLocationScheduleModel.setValue(builder.build());
    }

    private void onDeleteShiftClicked(ShiftDetailsFeatureArguments arguments) {
        fastLogger.log("onDeleteShiftClicked: " + arguments);
        if (arguments == null) {
            return;
        }

        // No network call is made here; the screen only shows a confirmation dialog carrying
        // Delete-tagged arguments.
        liveLocationScheduleModel.setValue(getCurrentModel().getBuilder()
                .setShowDeleteConfirmationDialog(
                        new SingleEvent<>(arguments.action(IShiftDetailsFeatureStarter.Action.Delete))
                )
                .build()
        );
    }

    private void onConvertToOpenShiftClicked(ShiftDetailsFeatureArguments arguments) {
        // Both the arguments and their owner data are required before the role config is fetched.
        if (arguments == null || arguments.ownerData == null) {
            return;
        }

        // The progress flag is set here and cleared by both the success and the failure callback.
        liveLocationScheduleModel.setValue(getCurrentModel().getBuilder().setIsInProgress(true).build());
        Extensions.disposeIt(fetchScheduleRoleConfigDisposable);
        // Role config is requested for the shift's year and week-start day. It is then combined
        // with the cached swap-offer settings to build the simple shift model shown in the convert
        // dialog.
        fetchScheduleRoleConfigDisposable = scheduleRoleConfigRepository.getConfig(arguments.shiftWrapper.getYearInt(), arguments.shiftWrapper.getWeekStartDayOfTheYearInt())
                .map((scheduleRoleConfigRest) -> new ShiftConvertDialogArguments(
                        arguments,
                        ModelMappingExtensionKt.mapToSimpleShiftModel(
                                arguments.shiftWrapper,
                                calendarWeekMapper,
                                scheduleRoleConfigRest,
                                shiftSwapOfferSettingsRepository.getCachedSettings(),
                                stringResourcesResolver,
                                false,
                                false,
                                false,
                                null
                        )
                ))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onShiftConvertDialogArgumentsFetchSuccess,
                        this::onShiftConvertDialogArgumentsFetchFailure
                ));
    }

    private void onShiftConvertDialogArgumentsFetchSuccess(ShiftConvertDialogArguments shiftConvertDialogArguments) {
        // The progress flag is cleared before the dialog event is emitted, so the dialog does not
        // open over a spinner.
        liveLocationScheduleModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        shiftConvertDialogArgumentsLiveData.setValue(SingleEvent.unit(shiftConvertDialogArguments));
    }

    private void onShiftConvertDialogArgumentsFetchFailure(Throwable throwable) {
        liveLocationScheduleModel.setValue(getCurrentModel()
                .getBuilder()
                .setIsInProgress(false)
                .setLegionErrorEvent(new SingleEvent<>(legionErrorGenerator.generate(throwable)))
                .build());
    }


    private LocationScheduleModel getCurrentModel() {
        // Falls back to a fresh default model when the LiveData holds null, so callers can always
        // chain getBuilder().
        LocationScheduleModel currentLivedata = liveLocationScheduleModel.getValue();

        if (currentLivedata != null) {
            return currentLivedata;
        }

        return new LocationScheduleModel.Builder().build();
    }

    public void refreshData() {
        fastLogger.log("refreshData");

        // Skipping while in progress keeps a resume or a post-publish refresh from cancelling a
        // request that is still running on the shared disposable.
        if (getCurrentModel().isInProgress) {
            fastLogger.log("refreshData: skip");
            return;
        }

        // Before any day has loaded, a refresh becomes a full date change for the picker's date,
        // which also resets the search field and collapses the list.
        if (teamScheduleData == null) {
            fastLogger.log("refreshData: teamScheduleData == null");
            onDateChanged(legionWeekDayPickerModelHolder.getCurrentModel().getSelectedDate());
            return;
        }

        liveLocationScheduleModel.setValue(getCurrentModel().getBuilder().setIsInProgress(true).build());

        Extensions.disposeIt(disposable);

        // The reload uses the loaded day's date and the current expansion but passes no filter
        // text.
        disposable = managerViewBusinessDayDetailsUseCase.get(location, teamScheduleData.getLocalDate(), isExpanded)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onWorkerShiftsForBusinessDayDataFetchSuccess,
                        this::onWorkerShiftsForBusinessDayDataFetchFailure));
    }

    private void onWorkerShiftsForBusinessDayDataFetchSuccess(BusinessDayDetailsDataSet dataSet) {
        fastLogger.log("onWorkerShiftsForBusinessDayDataFetchSuccess");
        // The data is stored before the copilot check, whose callbacks read teamScheduleData to
        // decide visibility. Storing it also ends the pending-load state, because its date now
        // matches the picker.
        teamScheduleData = dataSet.getTeamScheduleData();
        businessDayDetailLiveData.setValue(dataSet.getMiniShiftAdapterData());
        liveLocationScheduleModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        updateChatCopilotVisibility();
    }

    private void onWorkerShiftsForBusinessDayDataFetchFailure(Throwable throwable) {
        // teamScheduleData is left unchanged. After a failed load of a newly selected day, filter
        // input keeps only storing text and expand taps keep being ignored until a later load
        // succeeds.
        fastLogger.log(this, "onWorkerShiftsForBusinessDayDataFetchFailure", throwable);
        LocationScheduleModel.Builder builder = getCurrentModel().getBuilder();

        builder.setIsInProgress(false)
                .setLegionErrorEvent(new SingleEvent<>(legionErrorGenerator.generate(throwable)));

        liveLocationScheduleModel.setValue(builder.build());
    }

    private void viewWorkerProfile(WorkerKey workerKey) {
        boolean canViewRoster = permissionResolver.isAllowed(Permission.ViewRoster);
        // A null key or a null member id means no feature is emitted, and the tap is only logged.
        String memberId = workerKey != null ? workerKey.getMemberId() : null;
        fastLogger.log("viewWorkerProfile: workerKey=" + workerKey + ", canViewRoster=" + canViewRoster);
        // Profiles open only when the user holds the ViewRoster permission.
        if (memberId != null && canViewRoster) {
            featureEventLiveData.setValue(SingleEvent.unit(new TeamMemberProfileFeature(memberId)));
        }
    }

    private CopilotModel buildDefaultCopilotModel() {
        return CopilotModelKt.getDefaultModel(isCopilotVisible());
    }

    private boolean isCopilotVisible() {
        TeamScheduleData scheduleData = teamScheduleData;
        // Hidden until a day with at least one shift has loaded. Even then it needs the copilot to
        // be enabled by prefs and permissions, so an empty day keeps it hidden.
        return (scheduleData != null && !scheduleData.getShifts().isEmpty()) && CopilotModelKt.isCopilotEnabled(legionPrefsManager, permissionResolver);
    }

    private LegionWeekDayPickerModel getDefaultLegionWeekDayPickerModel() {
        // The default picker starts on today with its navigation buttons hidden; the true flag is
        // the same one passed on day and week selection.
        return LegionWeekDayPickerModelKt.hideNavigationButtons(legionWeekDayPickerModelBuilder.build(LocalDate.now(), true));
    }
}
