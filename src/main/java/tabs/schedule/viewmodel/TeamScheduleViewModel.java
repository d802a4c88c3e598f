/*
 * Backs a one-day team schedule screen: it loads a day's team shifts through ITeamScheduleUseCase,
 * maps them into adapter rows with MiniShiftMapperKt, and publishes those rows alongside a
 * TeamScheduleModel of progress flags and one-shot navigation, dialog and error events. A date
 * change from the parent ScheduleMainModel starts a fetch; that fetch caches the raw
 * TeamScheduleData and its role config, which later taps, swipes and the expand toggle read.
 * Claiming an open shift and opening a shift offer run their own Rx chains and end by updating the
 * model, often followed by a refresh. Each chain subscribes on the io scheduler and delivers on
 * the ui scheduler, so every LiveData write happens with setValue.
 */
package tabs.schedule.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments;
import co.velrevel.client.activities.notes.ShiftNotesFeature;
import co.velrevel.client.activities.profile.TeamMemberProfileFeature;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.dialogs.PublishScheduleWarningDialog;
import co.velrevel.client.shift.offer.claim.business.OfferClaimResult;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.CompareUtil;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import models.OtherWorker;
import models.ScheduleWorkerShift;
import models.ShiftOffer;
import models.WorkerKey;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IClaimOpenShiftUseCase;
import tabs.schedule.business.IShiftFeaturesGenerator;
import tabs.schedule.business.IShiftOfferRemoteRepository;
import tabs.schedule.business.ITeamScheduleUseCase;
import tabs.schedule.model.ClaimOpenShiftArguments;
import tabs.schedule.model.ScheduleMainModel;
import tabs.schedule.model.TeamScheduleData;
import tabs.schedule.model.TeamScheduleModel;
import tabs.schedule.view.utils.IOpenShiftOfferViewer;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapterClickListener;
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftMapperKt;
import tabs.schedule.view.utils.multirole.models.mini.ScheduleMeta;
import tabs.schedule.view.utils.multirole.models.mini.ShiftCoverRequestArguments;
import tabs.schedule.view.utils.multirole.models.mini.ShiftViewerArguments;
import tabs.utils.OpenShiftActivityFeature;

public class TeamScheduleViewModel extends BaseViewModel implements IOpenShiftOfferViewer, MiniShiftAdapterClickListener {
    /**
     * Holds flags (inProgress, refreshing, selected date) plus one-shot events; every write copies
     * the current value with toBuilder, so fields a step does not set carry over.
     */
    private final MutableLiveData<TeamScheduleModel> teamScheduleModelMutableLiveData = new MutableLiveData<>();
    /**
     * Rows for the mini shift adapter, replaced only by onDataFetchSuccess.
     */
    private final MutableLiveData<MiniShiftAdapterData> teamScheduleDataMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<ShiftViewerArguments>> shiftViewerArgumentsEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<ShiftCoverRequestArguments>> shiftCoverRequestArguments = new MutableLiveData<>();

    private final ITeamScheduleUseCase teamScheduleUseCase;
    private final IClaimOpenShiftUseCase claimOpenShiftUseCase;
    private final IShiftOfferRemoteRepository shiftOfferRemoteRepository;
    private final IShiftFeaturesGenerator shiftFeaturesGenerator;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ISchedulersProvider schedulersProvider;
    private final LegionPrefsManager legionPrefsManager;
    private final IStringResourcesResolver stringResourcesResolver;
    private final IUserIdResolver userIdResolver;
    private final IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository;
    private final IColorResolver colorResolver;
    private final IPermissionResolver permissionResolver;
    private final IFastLogger fastLogger;

    /**
     * Shared by fetch and onDelimiterClicked, so a new date load and an expand remap each cancel
     * whichever of the two is still running.
     */
    private Disposable dataFetchDisposable;
    private Disposable claimOpenShiftDisposable;
    private Disposable fetchingShiftOfferDisposable;
    /**
     * Raw data from the last successful fetch, set before mapping; read by the expand toggle and
     * by every tap handler to find overlapping shifts.
     */
    private TeamScheduleData cachedTeamScheduleData;
    /**
     * Needed by the swap and cover actions; stays null until a fetch succeeds.
     */
    private ScheduleRoleConfigRest scheduleRoleConfigRest;

    /**
     * Expanded state of the rows; changed only after a remap succeeds and reset to false on each
     * date change.
     */
    private boolean isExpanded;

    @Inject
    TeamScheduleViewModel(
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            ITeamScheduleUseCase teamScheduleUseCase,
            IClaimOpenShiftUseCase claimOpenShiftUseCase,
            IShiftOfferRemoteRepository shiftOfferRemoteRepository,
            IShiftFeaturesGenerator shiftFeaturesGenerator,
            ILegionErrorGenerator legionErrorGenerator,
            ISchedulersProvider schedulersProvider,
            IUserIdResolver userIdResolver,
            IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository,
            IColorResolver colorResolver,
            IPermissionResolver permissionResolver,
            IFastLogger fastLogger
    ) {
        // The prefs manager and string resolver go to the base class and are also kept here for
        // user names and mapping.
        super(stringResourcesResolver, legionPrefsManager);
        this.teamScheduleUseCase = teamScheduleUseCase;
        this.claimOpenShiftUseCase = claimOpenShiftUseCase;
        this.shiftOfferRemoteRepository = shiftOfferRemoteRepository;
        this.shiftFeaturesGenerator = shiftFeaturesGenerator;
        this.legionErrorGenerator = legionErrorGenerator;
        this.schedulersProvider = schedulersProvider;
        this.legionPrefsManager = legionPrefsManager;
        this.stringResourcesResolver = stringResourcesResolver;
        this.userIdResolver = userIdResolver;
        this.shiftSwapOfferSettingsRepository = shiftSwapOfferSettingsRepository;
        this.colorResolver = colorResolver;
        this.permissionResolver = permissionResolver;
        // The logger is bound to this instance once and every later log call goes through the
        // bound copy.
        this.fastLogger = fastLogger.with(this);
        this.fastLogger.log("constructor");
    }

    @Override
    protected void onCleared() {
        // All three subscriptions are disposed, so no callback writes to LiveData after the
        // ViewModel is cleared.
        super.onCleared();
        Extensions.disposeIt(dataFetchDisposable);
        Extensions.disposeIt(claimOpenShiftDisposable);
        Extensions.disposeIt(fetchingShiftOfferDisposable);
    }

    public LiveData<TeamScheduleModel> getTeamScheduleModelLiveData() {
        return teamScheduleModelMutableLiveData;
    }

    public LiveData<MiniShiftAdapterData> getTeamScheduleDataLiveData() {
        return teamScheduleDataMutableLiveData;
    }

    public LiveData<SingleEvent<ShiftViewerArguments>> getShiftViewerArgumentsEvent() {
        return shiftViewerArgumentsEvent;
    }

    public LiveData<SingleEvent<ShiftCoverRequestArguments>> getShiftCoverRequestArgumentsEvent() {
        return shiftCoverRequestArguments;
    }

    /**
     * Entry point for parent screen updates; null models are ignored.
     */
    public void onScheduleMainModelChange(ScheduleMainModel scheduleMainModel) {
        if (scheduleMainModel == null) {
            return;
        }

        // Swap and cover success events are checked before the date test, so they can trigger a
        // refresh even when the date is unchanged.
        handleSwapSuccessEvent(scheduleMainModel.getTeamSwapSuccessEvent());
        handleCoverRequestSuccessEvent(scheduleMainModel.getTeamCoverRequestSuccessEvent());

        final LocalDate selectedDate = scheduleMainModel.getSelectedDate();
        if (selectedDate == null) {
            return;
        }

        final TeamScheduleModel current = getCurrent();
        // Repeated emissions with the same date do nothing; only a real date change clears the
        // expanded state and starts a new load.
        if (selectedDate.equals(current.getSelectedLocalDate())) {
            return;
        }

        fastLogger.log(this, "onScheduleMainModelChange: DATE CHANGED " + selectedDate);

        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                        .selectedLocalDate(selectedDate)
                        .inProgress(true).build()
        );
        // A newly selected day always maps collapsed, because fetch reads isExpanded when it maps.
        isExpanded = false;

        fetch(selectedDate);

    }

    /**
     * Refresh does not set refreshing itself; it only clears it when nothing can be loaded. If a
     * load is already in progress it returns early, leaving that load to clear the flags in
     * onDataFetchSuccess or onDataFetchFail.
     */
    public void onRefreshRequested() {
        TeamScheduleModel current = getCurrent();

        if (current.isInProgress()) {
            teamScheduleModelMutableLiveData.setValue(current.toBuilder().refreshing(false).build());
            return;
        }

        if (current.getSelectedLocalDate() == null) {
            teamScheduleModelMutableLiveData.setValue(current.toBuilder().refreshing(false).build());
            return;
        }

        fetch(current.getSelectedLocalDate());
    }

    /**
     * Needs a selected date before it will act. ClaimShift starts a claim by shift id; RequestSwap
     * and RequestCover both navigate through navigateUserShiftSelectorForSwap and need the role
     * config from a finished fetch.
     */
    public void onActionRequested(List<WorkerKey> shiftsListWithoutCurrentItem, ScheduleWorkerShift workerShift, IShiftDetailsFeatureStarter.Action action) {
        TeamScheduleModel current = getCurrent();
        fastLogger.log("onActionRequested " + action);

        if (current.getSelectedLocalDate() == null) {
            fastLogger.log("onActionRequested " + action + ", there is no SelectedLocalDate.");
            return;
        }

        switch (action) {
            case ClaimShift:
                claimOpenShift(ClaimOpenShiftArguments.create(workerShift.getShiftId()));
                break;
            case RequestSwap:
            case RequestCover:
                if (scheduleRoleConfigRest == null) {
                    fastLogger.log("onActionRequested " + action + " MISSING PARAMETER ScheduleRoleConfigRest!");
                    return;
                }
                teamScheduleModelMutableLiveData.setValue(
                        current
                        .toBuilder()
                        .navigationSingleEvent(SingleEvent.unit(shiftFeaturesGenerator.navigateUserShiftSelectorForSwap(workerShift, scheduleRoleConfigRest)))
                        .build()
                );
                break;
            default:
                fastLogger.log(this, "onShiftActionRequired: no implementation. Action is " + action);
                break;
        }
    }

    /**
     * Both claim results refresh; if a load is still in progress the refresh only clears the
     * refreshing flag.
     */
    public void onClaimFail() {
        fastLogger.log("onClaimFail");
        onRefreshRequested();
    }

    public void onClaimSuccess(OfferClaimResult offerClaimResult) {
        fastLogger.log(this, "onClaimSuccess: " + offerClaimResult);
        // onRefreshRequested will fire up another round of data fetch;
        // once done, either onDataFetchSuccess or onDataFetchFail will be called.
        onRefreshRequested();
    }

    /**
     * Shows progress while the offer loads, and replaces any earlier offer request so only the
     * latest one reports back. While inProgress is true, onRefreshRequested does nothing.
     */
    @Override
    public void onOpenShiftOfferViewRequested(String offerId) {
        teamScheduleModelMutableLiveData.setValue(
                getCurrent().toBuilder().inProgress(true).build()
        );
        Extensions.disposeIt(fetchingShiftOfferDisposable);
        fetchingShiftOfferDisposable = shiftOfferRemoteRepository.get(offerId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        new CustomSingleDisposableObserver<>(
                                this::onShiftOfferFetchSuccess,
                                this::onShiftOfferFetchFail
                        )
                );
    }

    /**
     * Callback from MiniShiftAdapter.
     */
    @Override
    public void onDelimiterClicked() {
        // Replaces any running remap. While the cached rows belong to another date the tap is
        // ignored, so a date fetch in flight keeps running; otherwise the rows are rebuilt from
        // cachedTeamScheduleData.
        if (cachedTeamScheduleData != null
                && !Objects.equals(cachedTeamScheduleData.getLocalDate(), getCurrent().getSelectedLocalDate())) {
            // When nothing is cached the tap goes on: Single.just(null) inside defer emits an
            // error, so onDataFetchFail reports it and isExpanded stays unchanged.
            return;
        }
        Extensions.disposeIt(dataFetchDisposable);

        // The new state is applied in doOnSuccess, so a failed remap leaves the toggle where it
        // was and the next tap tries the same value again.
        final boolean newExpanded = !isExpanded;

        fastLogger.log("onDelimiterClicked " + newExpanded);
        dataFetchDisposable = Single.defer(
                () -> Single.just(cachedTeamScheduleData)
        )
                .map(
                        teamScheduleData ->
                        MiniShiftMapperKt.map(
                                teamScheduleData,
                                true,
                                true,
                                shiftSwapOfferSettingsRepository.getCachedSettings().getHideTMNames(),
                                false, Objects.requireNonNull(userIdResolver.getUserId()),
                                stringResourcesResolver,
                                colorResolver,
                                true,
                                newExpanded,
                                false,
                                false,
                                true,
                                false
                        )
                ).doOnSuccess(miniShiftAdapterData -> this.isExpanded = newExpanded)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onDataFetchSuccess, this::onDataFetchFail));

    }

    /**
     * Callback from MiniShiftAdapter.
     *
     * @param dayItemModel dayItemModel
     */
    @Override
    public void onLeftSideClicked(DayItemModel dayItemModel) {
        // Order of checks: a row with a worker key opens that worker's profile; a shift without
        // one is treated as unassigned and opens either its pending offer or the shift viewer.
        fastLogger.log("onLeftSideClicked " + dayItemModel);
        final Object restObject = dayItemModel.getRestObject();
        final WorkerKey workerKeyToViewProfile;
        final ScheduleWorkerShift workerShiftToShowOfferViewer;
        if (restObject instanceof OtherWorker) {
            workerKeyToViewProfile = ((OtherWorker) restObject).getWorker();
            workerShiftToShowOfferViewer = null;
        } else if (restObject instanceof ScheduleWorkerShift) {
            workerShiftToShowOfferViewer = ((ScheduleWorkerShift) restObject);
            workerKeyToViewProfile = workerShiftToShowOfferViewer.getWorkerKey();
        } else {
            return;
        }

        // For a shift row the worker key comes from the shift, so the offer and viewer branch runs
        // only for shifts with a null worker key.
        if (workerKeyToViewProfile != null) {
            viewWorkerProfile(workerKeyToViewProfile);
        } else if (workerShiftToShowOfferViewer != null) {
            final String offerId = isEligibleForOpenShiftViewer(workerShiftToShowOfferViewer);
            if (offerId != null) {
                onOpenShiftOfferViewRequested(offerId);
                return;
            }
            // Overlapping workers are computed against the other cached shifts of the day,
            // excluding this one.
            final List<ScheduleWorkerShift> shiftsListWithoutCurrentItem = MiniShiftMapperKt.getShiftsListWithoutCurrentItem(cachedTeamScheduleData, workerShiftToShowOfferViewer);
            final ArrayList<WorkerKey> shiftOverlappingWorkers = workerShiftToShowOfferViewer.getShiftOverlappingWorkers(shiftsListWithoutCurrentItem);
            shiftViewerArgumentsEvent.setValue(SingleEvent.unit(new ShiftViewerArguments(workerShiftToShowOfferViewer, shiftOverlappingWorkers, false, true)));
        }
    }

    /**
     * Callback from MiniShiftAdapter.
     *
     * @param dayItemModel dayItemModel
     */
    @Override
    public void onRightSideClicked(DayItemModel dayItemModel) {
        // Unlike the left side, a shift row here opens the offer or the shift viewer even when the
        // shift has an assigned worker; only an OtherWorker row opens a profile.
        fastLogger.log("onRightSideClicked " + dayItemModel);
        final Object restObject = dayItemModel.getRestObject();
        if (restObject instanceof ScheduleWorkerShift) {
            final ScheduleWorkerShift workerShiftToShowOfferViewer = (ScheduleWorkerShift) restObject;
            final String offerId = isEligibleForOpenShiftViewer(workerShiftToShowOfferViewer);
            if (offerId != null) {
                onOpenShiftOfferViewRequested(offerId);
                return;
            }
            final List<ScheduleWorkerShift> shiftsListWithoutCurrentItem = MiniShiftMapperKt.getShiftsListWithoutCurrentItem(cachedTeamScheduleData, workerShiftToShowOfferViewer);
            final ArrayList<WorkerKey> shiftOverlappingWorkers = workerShiftToShowOfferViewer.getShiftOverlappingWorkers(shiftsListWithoutCurrentItem);
            shiftViewerArgumentsEvent.setValue(SingleEvent.unit(new ShiftViewerArguments(workerShiftToShowOfferViewer, shiftOverlappingWorkers, false, true)));
        } else if (restObject instanceof OtherWorker) {
            final OtherWorker otherWorker = (OtherWorker) restObject;
            final WorkerKey workerKeyToViewProfile = otherWorker.getWorker();
            viewWorkerProfile(workerKeyToViewProfile);
        }
    }

    /**
     * Callback from MiniShiftAdapter.
     *
     * @param dayItemModel dayItemModel
     */
    @Override
    public void onLeftSwipeOptionClicked(DayItemModel dayItemModel) {
        // Shift rows open the viewer with the third argument true, where the tap handlers pass
        // false. OtherWorker rows raise a cover request for the cached day, and only when data is
        // cached.
        fastLogger.log("onLeftSwipeOptionClicked " + dayItemModel);
        if (dayItemModel.getRestObject() instanceof ScheduleWorkerShift) {
            final ScheduleWorkerShift scheduleWorkerShift = (ScheduleWorkerShift) dayItemModel.getRestObject();
            final List<ScheduleWorkerShift> shiftsListWithoutCurrentItem = MiniShiftMapperKt.getShiftsListWithoutCurrentItem(cachedTeamScheduleData, scheduleWorkerShift);
            final ArrayList<WorkerKey> shiftOverlappingWorkers = scheduleWorkerShift.getShiftOverlappingWorkers(shiftsListWithoutCurrentItem);
            shiftViewerArgumentsEvent.setValue(SingleEvent.unit(new ShiftViewerArguments(scheduleWorkerShift, shiftOverlappingWorkers, true, true)));
        } else if (dayItemModel.getRestObject() instanceof OtherWorker && cachedTeamScheduleData != null) {
            final OtherWorker otherWorker = (OtherWorker) dayItemModel.getRestObject();
            shiftCoverRequestArguments.setValue(SingleEvent.unit(
                    new ShiftCoverRequestArguments(
                            otherWorker,
                            cachedTeamScheduleData.getLocalDate()
                    )
            ));
        }
    }

    /**
     * Callback from MiniShiftAdapter.
     *
     * @param scheduleMeta scheduleMeta
     */
    @Override
    public void onScheduleMetaClicked(ScheduleMeta scheduleMeta) {

        // Wraps the meta's notes model for the team schedule context, with null as the third
        // argument, and emits it as a navigation event.
        final FeatureShiftNotesArguments arguments = new FeatureShiftNotesArguments(
                scheduleMeta.getUniversalNotesModel(),
                NotesUIContext.TEAM_SCHEDULE,
                null
        );

        final ShiftNotesFeature feature = new ShiftNotesFeature(arguments);

        teamScheduleModelMutableLiveData.setValue(
                getCurrent().toBuilder()
                        .navigationSingleEvent(SingleEvent.unit(feature))
                        .build()
        );

    }

    /**
     * Clears both progress flags before publishing the rows, so observers see loading end before
     * the new data arrives.
     */
    private void onDataFetchSuccess(MiniShiftAdapterData data) {
        fastLogger.log("onDataFetchSuccess " + data.getScheduledShiftsAmount() + " " + data.getUnscheduledWorkersAmount());
        final TeamScheduleModel current = getCurrent();
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                        .inProgress(false)
                        .refreshing(false)
                        .build()
        );
        teamScheduleDataMutableLiveData.setValue(data);
    }

    /**
     * The Throwable becomes a LegionError event; the rows LiveData keeps its previous value.
     */
    private void onDataFetchFail(Throwable e) {
        fastLogger.log(this, "onDataFetchFail: " + e, e);
        final TeamScheduleModel current = getCurrent();

        // refreshing is cleared on failure as well as on success.
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                        .inProgress(false)
                        .refreshing(false)
                        .legionErrorEvent(SingleEvent.unit(legionErrorGenerator.generate(e)))
                        .build()
        );
    }

    /**
     * Never returns null: before the first write an empty built model stands in, so callers can
     * call toBuilder freely.
     */
    private TeamScheduleModel getCurrent() {
        final TeamScheduleModel teamScheduleModel = teamScheduleModelMutableLiveData.getValue();
        return teamScheduleModel == null ? TeamScheduleModel.builder().build() : teamScheduleModel;
    }

    /**
     * Marks the date and progress again, which lets a refresh show loading without a date change.
     */
    private void fetch(LocalDate selectedLocalDate) {
        TeamScheduleModel current = getCurrent();
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder().
                        selectedLocalDate(selectedLocalDate)
                        .inProgress(true)
                        .build()
        );
        Extensions.disposeIt(dataFetchDisposable);
        dataFetchDisposable = teamScheduleUseCase
                .fetch(selectedLocalDate)
                .doOnSuccess(teamScheduleData -> {
                    // The cache and role config update before mapping, so a mapping failure still
                    // leaves the new day's raw data in place.
                    this.scheduleRoleConfigRest = teamScheduleData.getScheduleRoleConfigRest();
                    this.cachedTeamScheduleData = teamScheduleData;
                }).map(
                        teamScheduleData ->
                                MiniShiftMapperKt.map(
                                        teamScheduleData,
                                        true,
                                        true,
                                        shiftSwapOfferSettingsRepository.getCachedSettings().getHideTMNames(),
                                        false, Objects.requireNonNull(userIdResolver.getUserId()),
                                        stringResourcesResolver,
                                        colorResolver,
                                        true,
                                        isExpanded,
                                        false,
                                        false,
                                        true,
                                        false
                                )
                ).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onDataFetchSuccess, this::onDataFetchFail));
    }

    /**
     * Any present event with a non-null value, true or false, triggers a refresh.
     */
    private void handleSwapSuccessEvent(SingleEvent<Boolean> teamSwapSuccess) {
        if (teamSwapSuccess == null) {
            return;
        }
        if (teamSwapSuccess.getValue() == null) {
            return;
        }
        onRefreshRequested();
    }

    /**
     * A second claim replaces the subscription of the first, so only the latest claim's result is
     * handled.
     */
    private void claimOpenShift(ClaimOpenShiftArguments claimOpenShiftArguments) {
        TeamScheduleModel current = getCurrent();
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                        .inProgress(true)
                        .build()
        );
        Extensions.disposeIt(claimOpenShiftDisposable);
        claimOpenShiftDisposable = claimOpenShiftUseCase.claimOpenShift(claimOpenShiftArguments.getShiftId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onClaimOpenShiftSuccess,
                        this::onClaimOpenShiftFail
                ));
    }

    /**
     * inProgress is cleared before the refresh. Otherwise onRefreshRequested would see inProgress
     * true, clear refreshing and return without reloading the day.
     */
    private void onClaimOpenShiftSuccess(Boolean aBoolean) {
        TeamScheduleModel current = getCurrent();
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                        .inProgress(false)
                        .simpleGreatDialogArgumentsEvent(SingleEvent.unit(
                                SimpleGreatDialogArguments.create(
                                        stringResourcesResolver.getString(R.string.thank_you, getUserName()),
                                        stringResourcesResolver.getString(R.string.claim_request_received)
                                )
                                )
                        ).build()
        );
        onRefreshRequested();
    }

    /**
     * A non-empty nickName is preferred; with nickName absent or empty the firstName value is
     * used, and that value may be null.
     */
    private String getUserName() {
        if (legionPrefsManager.hasKey("nickName")) {
            final String displayName = legionPrefsManager.get("nickName");
            if (displayName != null && !displayName.isEmpty()) {
                return displayName;
            }
        }
        return legionPrefsManager.get("firstName");
    }

    private void onClaimOpenShiftFail(Throwable throwable) {

        LegionError legionError = legionErrorGenerator.generate(throwable);
        // Only an error with illegalArguments equal to 100 and a non-null cause shows the warning
        // dialog, using the cause's localized message.
        boolean isOverlapError = legionError.illegalArguments == 100 && legionError.cause != null;

        TeamScheduleModel current = getCurrent();

        // Both events are set on every failure: one carries the error, the other is null, so a
        // stale event of the other kind is cleared.
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                        .warningDialogArgumentsEvent(isOverlapError ?
                                SingleEvent.unit(
                                        new PublishScheduleWarningDialog.Arguments(legionError.cause.getLocalizedMessage())
                                ) : null
                        )
                        .legionErrorEvent(isOverlapError ? null : SingleEvent.unit(legionError))
                        .inProgress(false)
                        .build()
        );
    }

    /**
     * Same rule as swaps: any present event with a non-null value triggers a refresh.
     */
    private void handleCoverRequestSuccessEvent(SingleEvent<Boolean> event) {
        if (event == null) {
            return;
        }
        if (event.getValue() == null) {
            return;
        }
        onRefreshRequested();
    }

    /**
     * The fetched offer goes straight into an OpenShiftActivityFeature navigation event.
     */
    private void onShiftOfferFetchSuccess(ShiftOffer shiftOffer) {
        TeamScheduleModel current = getCurrent();
        teamScheduleModelMutableLiveData.setValue(
                current.toBuilder()
                .inProgress(false)
                .navigationSingleEvent(SingleEvent.unit(new OpenShiftActivityFeature(shiftOffer)))
                .build()

        );
    }

    private void onShiftOfferFetchFail(Throwable throwable) {
        // Progress is cleared first so the refresh that follows is not skipped as an in-progress
        // load.
        teamScheduleModelMutableLiveData.setValue(
                getCurrent().toBuilder()
                .inProgress(false).build()
        );
        onRefreshRequested();
    }

    /**
     * @return offerId or null.
     */
    private String isEligibleForOpenShiftViewer(ScheduleWorkerShift item) {
        // Returns the offer id only for an open shift that has an offer id and status
        // "OpenApprovalPending", compared ignoring case. For example, an unassigned shift with
        // offer id "x" and status "openapprovalpending" yields "x"; the same shift with any other
        // status yields null and the caller opens the shift viewer.
        if (!isOpenShift(item)) return null;
        final String offerId = item.getOfferId();
        if (offerId == null) return null;
        if (CompareUtil.equalsIgnoreCase("OpenApprovalPending", item.getOfferStatus())) {
            return offerId;
        }
        return null;
    }

    private void viewWorkerProfile(WorkerKey workerKeyToViewProfile) {
        // Navigation needs both the ViewRoster permission and a member id; otherwise only the log
        // line is written and the tap has no visible effect.
        final boolean allowed = permissionResolver.isAllowed(Permission.ViewRoster);
        final String memberId = workerKeyToViewProfile != null ? workerKeyToViewProfile.getMemberId() : null;
        fastLogger.log("viewWorkerProfile: workerKey=" + workerKeyToViewProfile + ", canViewRoster=" + allowed);
        if (memberId != null && allowed) {
            TeamScheduleModel current = getCurrent();
            teamScheduleModelMutableLiveData.setValue(
                    current
                            .toBuilder()
                            .navigationSingleEvent(SingleEvent.unit(new TeamMemberProfileFeature(memberId)))
                            .build()
            );
        }
    }

    private boolean isOpenShift(ScheduleWorkerShift workerShift) {
        // A shift counts as open when it has no worker key, or when its type matches "Open"
        // ignoring case, even if a worker key is set.
        return workerShift.getWorkerKey() == null || CompareUtil.equalsIgnoreCase("Open", workerShift.getType());
    }
}
