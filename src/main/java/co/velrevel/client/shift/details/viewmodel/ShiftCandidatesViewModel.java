/*
 * Drives a screen for picking people for a shift: it loads a candidate list, tracks who is
 * selected, checks the selection against global schedule preferences and then sends either an
 * offer to several people or an assignment to one person. Screen state is exposed through
 * LiveData. ShiftCandidatesModel carries the progress flag, errors and one-shot events, and each
 * update builds a copy from the current value, so fields that are not touched are kept. The
 * constructor starts loading the shift owner model. onRefreshRequired retries that load until it
 * succeeds, and after that it reloads the list through setFilter. The first list load also caches
 * the preferences that isInvalidSelection needs before onOfferViewClicked can validate anything.
 */
package co.velrevel.client.shift.details.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.supporting.common.SimpleShiftModel;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.details.business.IGlobalSchedulePreferencesRepository;
import co.velrevel.client.shift.details.business.IShiftCandidatesRepository;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureFactory;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.business.IShiftDetailsUseCase;
import co.velrevel.client.shift.details.models.CandidateData;
import co.velrevel.client.shift.details.models.DialogConfirmOfferArguments;
import co.velrevel.client.shift.details.models.GlobalSchedulePreferences;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.SelectionStatusModel;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.Log;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;

/**
 * Every LiveData field is written with setValue, and the Rx chains in this class deliver their
 * results through observeOn(schedulersProvider.ui()) before those writes happen.
 */
public class ShiftCandidatesViewModel extends BaseViewModel {

    /**
     * The list held here starts empty. updateSelection changes the held list in place and then
     * publishes a new copy, so observers receive a different list instance after each change.
     */
    private final MutableLiveData<List<Person>> selection = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<SelectionStatusModel> liveSelectionStatusModel = new MutableLiveData<>();
    private final MutableLiveData<Boolean> liveOfferViewAvailability = new MutableLiveData<>(false);
    private final MutableLiveData<List<CandidateData>> liveListCandidatesData = new MutableLiveData<>();
    /**
     * Holds the CandidateData for each Person in selection, kept in step by updateSelection.
     * forPerson looks people up here when the selection is validated. Removal matches on
     * CandidateData equality, while selection matches on Person.
     */
    private final List<CandidateData> selectedCandidates = new ArrayList<>();
    /**
     * Stays null until the first list load succeeds. cacheGlobalPreferences writes it on the io
     * scheduler and isInvalidSelection reads it later, so an AtomicReference is used to make the
     * write visible across threads.
     */
    private final AtomicReference<GlobalSchedulePreferences> preferencesRef = new AtomicReference<>();

    private final IScheduleRoleConfigRepository scheduleRoleConfigRepository;
    private final ICalendarWeekMapper calendarWeekMapper;
    private final IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository;
    private final IShiftDetailsFeatureFactory shiftDetailsFeatureFactory;
    private final IShiftDetailsUseCase shiftDetailsUseCase;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IShiftCandidatesRepository shiftCandidatesRepository;
    private final IGlobalSchedulePreferencesRepository globalSchedulePreferencesRepository;
    private final IUserIdResolver userIdResolver;

    private final IStringResourcesResolver stringResourcesResolver;

    private final MutableLiveData<SimpleShiftModel> liveOwnerData;
    private final MutableLiveData<ShiftCandidatesModel> liveOpenShiftCandidatesModel;

    private final IFastLogger fastLogger;

    /**
     * Each disposable tracks one kind of request: list loading, publishing and the owner model.
     * Starting a request of one kind disposes the earlier one of that kind, so only the latest
     * result updates state.
     */
    private Disposable disposable;
    private Disposable changeDisposable;
    private Disposable prepareSimpleShiftModelDisposable;

    /**
     * Saved state
     */
    private Bundle savedState;

    @Inject
    ShiftCandidatesViewModel(IStringResourcesResolver stringResourcesResolver,
                             LegionPrefsManager legionPrefsManager,
                             IScheduleRoleConfigRepository scheduleRoleConfigRepository,
                             ICalendarWeekMapper mapper,
                             IShiftSwapOfferSettingsRepository repository,
                             IShiftDetailsFeatureFactory factory,
                             IShiftDetailsUseCase shiftDetailsUseCase,
                             ISchedulersProvider schedulersProvider,
                             ILegionErrorGenerator legionErrorGenerator,
                             IShiftCandidatesRepository shiftCandidatesRepository,
                             IGlobalSchedulePreferencesRepository globalSchedulePreferencesRepository,
                             IUserIdResolver userIdResolver,
                             IFastLogger fastLogger) {
        super(stringResourcesResolver, legionPrefsManager);
        this.scheduleRoleConfigRepository = scheduleRoleConfigRepository;
        this.shiftDetailsFeatureFactory = factory;
        this.shiftDetailsUseCase = shiftDetailsUseCase;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.shiftCandidatesRepository = shiftCandidatesRepository;
        this.globalSchedulePreferencesRepository = globalSchedulePreferencesRepository;
        this.userIdResolver = userIdResolver;
        this.stringResourcesResolver = stringResourcesResolver;
        this.calendarWeekMapper = mapper;
        this.shiftSwapOfferSettingsRepository = repository;

        this.fastLogger = fastLogger.with(this);

        liveOwnerData = new MutableLiveData<>();

        // This must be assigned before prepareSimpleShiftModel runs on the next line, because that
        // method reads this field through getCurrent and calls setValue on it.
        liveOpenShiftCandidatesModel = new MutableLiveData<>(
                new ShiftCandidatesModel.Builder().build());

        prepareSimpleShiftModel();
    }

    /**
     * Disposing all three subscriptions stops late success or error callbacks from writing
     * LiveData after the view model has been cleared.
     */
    @Override
    protected void onCleared() {
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(changeDisposable);
        Extensions.disposeIt(prepareSimpleShiftModelDisposable);
        super.onCleared();
    }

    public LiveData<SimpleShiftModel> getLiveOwnerData() {
        return liveOwnerData;
    }

    public LiveData<Boolean> getLiveOfferViewAvailability() {
        return liveOfferViewAvailability;
    }

    public LiveData<ShiftCandidatesModel> getLiveOpenShiftCandidatesModel() {
        return liveOpenShiftCandidatesModel;
    }

    public LiveData<SelectionStatusModel> getLiveSelectionStatusModel() {
        return liveSelectionStatusModel;
    }

    /**
     * For Open, the whole selection is published together. For Assign and Reassign, only the first
     * selected person is sent. If the selection is empty, or the action has no case here, the
     * method returns before any progress is shown. The String emitted by the chosen Single is
     * passed on as the second argument of onPublishOfferShiftSuccess.
     */
    public void onShiftOfferConfirm(ShiftDetailsFeatureArguments arguments,
                                    String optionalPublicMessage) {
        final Single<String> result;

        switch (arguments.action) {
            case Open:
                result = shiftDetailsUseCase.publishSelected(arguments.shiftWrapper.getShiftId(),
                        optionalPublicMessage,
                        getSelection());
                break;

            case Assign:
            case Reassign:
                final List<Person> selection = getSelection();
                if (selection.isEmpty()) {
                    Log.d("ShiftCandidatesViewModel##onShiftOfferConfirm: no selection.");
                    return;
                }

                // Index 0 is safe to read because the empty case returned just above. When the
                // factory's action is not Open, updateSelection keeps at most one person in the
                // list.
                final Person person = selection.get(0);
                result = shiftDetailsUseCase.publishReassign(arguments.shiftWrapper.getShiftId(),
                        optionalPublicMessage,
                        person);
                break;

            default:
                Log.d("ShiftCandidatesViewModel##onShiftOfferConfirm: no impl for " + arguments.action);
                return;
        }

        // Progress is turned on only after a request has been built, so an early return above
        // leaves the screen state as it was.
        liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                        .setIsInProgress(true)
                        .build());

        // Disposing first cancels a publish that is still running, so its result cannot arrive
        // after the new request starts.
        Extensions.disposeIt(changeDisposable);

        changeDisposable = result.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        response -> onPublishOfferShiftSuccess(
                                arguments,
                                response),
                        this::onPerformingOperationFail));
    }

    /**
     * If a selected candidate fails validation, isInvalidSelection has already posted a problem
     * event, so this method returns without opening the confirm dialog. Otherwise the dialog
     * arguments are wrapped in a SingleEvent, so they are consumed once.
     */
    public void onOfferViewClicked() {
        List<Person> selection = getSelection();

        if(isInvalidSelection(selection)) {
            return;
        }

        DialogConfirmOfferArguments dialogConfirmOfferArguments = new DialogConfirmOfferArguments(
                shiftDetailsFeatureFactory.getFeatureArguments(),
               selection
        );
        this.liveOpenShiftCandidatesModel.setValue(getCurrent().getBuilder().setShowDialogConfirmOffer(
                new SingleEvent<>(dialogConfirmOfferArguments)).build()
        );
    }

    public Bundle getSavedState() {
        return savedState;
    }

    public void setSavedState(Bundle savedState) {
        this.savedState = savedState;
    }

    /**
     * A null or whitespace-only filter means recommended mode. For example, "  " trims to empty
     * and loads the recommended list, while "ann" runs a search. The previous load is disposed
     * first, so a slower reply for an older filter cannot overwrite the new list.
     */
    public void setFilter(String filter) {
        Extensions.disposeIt(disposable);

        final boolean recommended = filter == null || filter.trim().isEmpty();
        final SelectionStatusModel model = getSelectionStatusModel();
        // The recommended flag is stored before the request starts, because onListLoadSuccess
        // reads it to decide which counter receives the result size.
        this.liveSelectionStatusModel.setValue(
                model.getBuilder()
                        .setIsRecommended(recommended)
                        .build()
        );

        Single<List<CandidateData>> listSingle;
        if (recommended) {
            listSingle = shiftCandidatesRepository.getRecommended(
                    shiftDetailsFeatureFactory.getFeatureArguments().shiftWrapper.getShiftId()
            );
        } else {
            listSingle = shiftCandidatesRepository.getSearch(
                    shiftDetailsFeatureFactory.getFeatureArguments().shiftWrapper.getShiftId(),
                    filter
            );
        }

        // cacheGlobalPreferences passes the list through unchanged. If fetching the preferences
        // fails, the whole load fails and goes to onUpdateCandidatesListFail. Because subscribeOn
        // is applied to the whole chain, the repository call and the preferences fetch are both
        // subscribed on the io scheduler.
        disposable = listSingle
                .flatMap(this::cacheGlobalPreferences)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onListLoadSuccess,
                        this::onUpdateCandidatesListFail));
    }

    public LiveData<List<CandidateData>> getCandidates() {
        return liveListCandidatesData;
    }

    public LiveData<List<Person>> getLiveSelectedCandidateData() {
        return selection;
    }

    /**
     * While the owner model is null, either because its first load is still running or because it
     * failed, this retries that load and does not reload the list. Once the owner model is
     * present, it reloads the list for the given filter.
     */
    public void onRefreshRequired(String filter) {
        if (liveOwnerData.getValue() == null) {
            prepareSimpleShiftModel();
        } else {
            setFilter(filter);
        }
    }

    /**
     * Only the counter for the current mode is updated, and the other one keeps its earlier value.
     * For example, in recommended mode a list of 5 sets the recommended count to 5 and leaves the
     * filtered count unchanged.
     */
    private void onListLoadSuccess(List<CandidateData> data) {
        this.liveListCandidatesData.setValue(data);

        this.liveOpenShiftCandidatesModel.setValue(getCurrent().getBuilder()
                .setIsInProgress(false)
                .build());

        final SelectionStatusModel currentStatus = getSelectionStatusModel();
        final SelectionStatusModel.Builder newStatusBuilder = currentStatus.getBuilder();

        int elements = data.size();

        if (currentStatus.isRecommended) {
            newStatusBuilder.setRecommendedCount(elements);
        } else {
            newStatusBuilder.setFilteredCount(elements);
        }

        this.liveSelectionStatusModel.setValue(newStatusBuilder.build());
    }

    /**
     * Clears progress and raises the success dialog event in a single model update, built from the
     * action arguments and the String returned by the publish call.
     */
    private void onPublishOfferShiftSuccess(ShiftDetailsFeatureArguments arguments,
                                            String optionalPublicMessage) {
        liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                        .setIsInProgress(false)
                        .setShowGreatDialogEvent(
                                SingleEvent.unit(
                                        GreatDialogArgs.from(arguments, optionalPublicMessage)))
                        .build());
    }

    /**
     * The two failure handlers differ only in their log tag. The tag shows whether loading the
     * list or publishing failed, and both handlers clear progress and raise an error event.
     */
    private void onUpdateCandidatesListFail(Throwable error) {
        fastLogger.log(this, "onUpdateCandidatesListFail", error);
        this.liveOpenShiftCandidatesModel.setValue(getCurrent().getBuilder()
                .setIsInProgress(false)
                .setLegionErrorEvent(new SingleEvent<>(legionErrorGenerator.generate(error)))
                .build());
    }

    private void onPerformingOperationFail(Throwable error) {
        fastLogger.log(this, "onPerformingOperationFail", error);

        liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                        .setIsInProgress(false)
                        .setLegionErrorEvent(new SingleEvent<>(legionErrorGenerator.generate(error)))
                        .build());
    }

    /**
     * Falls back to a default model when there is no value, so builder updates never start from
     * null. The fallback is not stored.
     */
    private ShiftCandidatesModel getCurrent() {
        ShiftCandidatesModel value = this.liveOpenShiftCandidatesModel.getValue();
        if (value != null) {
            return value;
        } else {
            return new ShiftCandidatesModel.Builder().build();
        }
    }

    private SelectionStatusModel getSelectionStatusModel() {
        SelectionStatusModel value = this.liveSelectionStatusModel.getValue();
        if (value == null) {
            return new SelectionStatusModel.Builder().build();
        } else {
            return value;
        }
    }

    /**
     * Returns the stored list itself rather than a copy, and updateSelection relies on this when
     * it edits the list in place. The empty list returned in the null case is not stored.
     */
    private List<Person> getSelection() {
        List<Person> value = this.selection.getValue();
        if (value == null) {
            return new ArrayList<>();
        } else {
            return value;
        }
    }

    /**
     * Tapping an already selected person, or a candidate whose chosen message has no alert label,
     * changes the selection straight away. Otherwise a problem event carries a clone that holds
     * only the chosen message, and nothing is selected until onForcedSelectionConfirmed is called.
     */
    public void setSelection(CandidateData candidateData) {
        boolean isAlreadySelected = getSelection().contains(candidateData.person);
        CandidateData.ShiftAssignmentMessage shiftAssignmentMessage =
                selectAppropriateMessage(candidateData.shiftAssignmentMessageList);

        if (isAlreadySelected || shiftAssignmentMessage == null
                || shiftAssignmentMessage.alertLabel == null) {
            updateSelection(candidateData);
            return;
        }

        CandidateData clonedCandidateData =
                candidateData.clone(Collections.singletonList(shiftAssignmentMessage));
        this.liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                        .setProblemCandidateEvent(SingleEvent.unit(clonedCandidateData))
                        .build());
    }

    /**
     * Skips the message check in setSelection and toggles the candidate directly.
     */
    public void onForcedSelectionConfirmed(CandidateData candidateData) {
        updateSelection(candidateData);
    }

    /**
     * Several people can be selected only when the feature action is Open. For example, with
     * Assign and [p1] selected, tapping p2 clears the list and gives [p2], and tapping p2 again
     * gives [].
     */
    private void updateSelection(CandidateData candidateData) {
        final boolean multiSelect = shiftDetailsFeatureFactory.getFeatureArguments().action == IShiftDetailsFeatureStarter.Action.Open;

        final List<Person> selection = getSelection();
        try {
            if (selection.contains(candidateData.person)) {
                selection.remove(candidateData.person);
                selectedCandidates.remove(candidateData);
            } else {
                if (!multiSelect) {
                    selection.clear();
                    selectedCandidates.clear();
                }
                selection.add(candidateData.person);
                selectedCandidates.add(candidateData);
            }
            // The held list was just edited in place, so a copy is published to give observers a
            // new instance.
            this.selection.setValue(new ArrayList<>(selection));

        } finally {
            // Placed in finally, so the offer view availability is updated from the current list
            // even if an exception was thrown above.
            liveOfferViewAvailability.setValue(!selection.isEmpty());
        }
    }

    /**
     * Priority order: the first message that is not assignable, then the first message with an
     * alert label, then the first message. An empty list returns null. For example, with [A
     * assignable and no alert, B not assignable], B is returned. If B also has no alert label,
     * setSelection still selects directly.
     */
    private CandidateData.ShiftAssignmentMessage selectAppropriateMessage(
        List<CandidateData.ShiftAssignmentMessage> shiftAssignmentMessageList) {

        if (shiftAssignmentMessageList.isEmpty()) {
            return null;
        }

        for (CandidateData.ShiftAssignmentMessage model : shiftAssignmentMessageList) {
            if (!model.isAssignable) {
                return model;
            }
        }
        for (CandidateData.ShiftAssignmentMessage model : shiftAssignmentMessageList) {
            if (model.alertLabel != null) {
                return model;
            }
        }
        return shiftAssignmentMessageList.get(0);
    }

    /**
     * Preferences are fetched once and reused. Later calls return the data unchanged. The shift
     * start is parsed as an ISO date-time and converted into the business key's time zone before
     * the date is taken. For example, a start at 23:30 UTC falls on the next day in a UTC+2 zone.
     * An exception thrown here, such as ZoneId.of rejecting an unknown zone id, fails the list
     * load.
     */
    private Single<List<CandidateData>> cacheGlobalPreferences(List<CandidateData> data) {
        if (preferencesRef.get() != null) {
            return Single.just(data);
        }

        String shiftStartDate = shiftDetailsFeatureFactory.getFeatureArguments()
            .shiftWrapper
            .getShiftStartDate();

        ZoneId zoneId = ZoneId.of(
            shiftDetailsFeatureFactory.getFeatureArguments()
            .shiftWrapper
            .getBusinessKey()
            .getTimeZone());

        LocalDate localDate =
            TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate)
            .withZoneSameInstant(zoneId)
            .toLocalDate();

        Single<GlobalSchedulePreferences> preferencesSingle =
            globalSchedulePreferencesRepository.getGlobalSchedulePreferences(localDate);

        return preferencesSingle.map(schedulePreferences -> {
            preferencesRef.set(schedulePreferences);
            return data;
        });
    }

    /**
     * With no cached preferences, the selection is treated as valid. People who have no
     * CandidateData are skipped. Only the first invalid person is reported, as a problem event,
     * and the method returns true right after posting it.
     */
    private boolean isInvalidSelection(List<Person> selection) {
        GlobalSchedulePreferences globalSchedulePreferences = preferencesRef.get();
        if (globalSchedulePreferences == null) {
            Log.w("ShiftCandidatesViewModel##isInvalidSelection: no GlobalSchedulePreferences object!");
            // Do nothing, it is odd situation.
            return false;
        }

        for(Person person : selection) {

            CandidateData candidateDataForPerson = forPerson(person);

            if (candidateDataForPerson == null) {
                continue;
            }

            CandidateData invalidCandidateData = isCandidateDataInvalid(
               candidateDataForPerson, globalSchedulePreferences);

            if (invalidCandidateData == null) {
                continue;
            }

            liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                .setProblemCandidateEvent(SingleEvent.unit(invalidCandidateData))
                .build());
            return true;
        }
        return false;
    }

    /**
     * Returns null when the candidate is valid. Otherwise it returns a clone holding one
     * non-assignable message that names the person and the location. The not-generated check runs
     * first, so a candidate that fails both checks gets only that message.
     */
    private CandidateData isCandidateDataInvalid(CandidateData candidateData,
            GlobalSchedulePreferences schedulePreferences) {

        /* Is schedule is not generated case. */
        if (isScheduleIsNotGeneratedCase(candidateData, schedulePreferences)) {
            String message =
                    stringResourcesResolver.getString(
                            R.string.shift_assignment_error_not_created,
                            candidateData.person.nickname,
                            candidateData.locationName);

            CandidateData.ShiftAssignmentMessage shiftAssignmentMessage =
                    new CandidateData.ShiftAssignmentMessage(
                            null, message, null, false);

            return candidateData.clone(Collections.singletonList(shiftAssignmentMessage));
        }

        /* Is schedule is not published case. */
        if (isScheduleIsNotPublishedCase(candidateData, schedulePreferences)) {
            String message = stringResourcesResolver.getString(
                    R.string.shift_assignment_error_not_published,
                    candidateData.person.nickname,
                    candidateData.locationName);

            CandidateData.ShiftAssignmentMessage shiftAssignmentMessage =
                    new CandidateData.ShiftAssignmentMessage(
                            null, message, null, false);

            return candidateData.clone(Collections.singletonList(shiftAssignmentMessage));
        }
        return null;
    }

    /**
     * Performs a linear search of selectedCandidates using Person.equals. It logs a warning and
     * returns null if nobody matches.
     */
    private CandidateData forPerson(Person person) {
        for(CandidateData candidateData : selectedCandidates) {
            if (candidateData.person.equals(person)) {
                return candidateData;
            }
        }
        Log.w("ShiftCandidatesViewModel##forPerson: no CandidateData for " + person + "!");
        return null;
    }

    /**
     * True only for a candidate from a search list whose schedule is not generated, who is not at
     * their home store, and whose workforce sharing is not "NoRestriction". For example, a search
     * result at another store with sharing "AfterInitialSchedule" and no generated schedule gives
     * true.
     */
    public boolean isScheduleIsNotGeneratedCase(CandidateData candidateData,
                                                GlobalSchedulePreferences schedulePreferences) {
        if (candidateData.isRecommendedList) return false;
        if (candidateData.isScheduleGenerated) return false;
        if (candidateData.isHomeStore) return false;

        if ("NoRestriction".equals(schedulePreferences.getWorkForceSharing())) return false;
        return true;
    }

    /**
     * Uses the same rule for unpublished schedules, with two more exemptions: the selected
     * location type "LocationGroup" and the sharing value "AfterInitialSchedule".
     */
    public boolean isScheduleIsNotPublishedCase(CandidateData candidateData,
                                                       GlobalSchedulePreferences schedulePreferences) {
        if (candidateData.isRecommendedList) return false;
        if (candidateData.isSchedulePublished) return false;

        if ("LocationGroup".equals(
                userIdResolver.getSelectedLocationType())) return false;

        if (candidateData.isHomeStore) return false;
        if ("NoRestriction".equals(schedulePreferences.getWorkForceSharing())) return false;
        if ("AfterInitialSchedule".equals(schedulePreferences.getWorkForceSharing())) return false;

        return true;
    }

    /**
     * Turns on progress and loads the role config for the shift's year and week start day. The
     * result is mapped to a SimpleShiftModel using the cached swap-offer settings and the fixed
     * argument values shown. The previous load is disposed first, so only the latest retry can
     * update state.
     */
    private void prepareSimpleShiftModel() {
        fastLogger.log("prepareSimpleShiftModel...");

        Extensions.disposeIt(prepareSimpleShiftModelDisposable);

        this.liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder().setIsInProgress(true).build()
        );

        final ScheduleWorkerShift scheduleWorkerShift = shiftDetailsFeatureFactory.getFeatureArguments().getScheduleWorkerShift();

        prepareSimpleShiftModelDisposable = scheduleRoleConfigRepository.getConfig(
                scheduleWorkerShift.getYearInt(), scheduleWorkerShift.getWeekStartDayOfTheYearInt()
        ).<SimpleShiftModel>map(configRest ->
                ModelMappingExtensionKt.mapToSimpleShiftModel(scheduleWorkerShift,
                        this.calendarWeekMapper,
                        configRest,
                        shiftSwapOfferSettingsRepository.getCachedSettings(),
                        stringResourcesResolver,
                        false,
                        false,
                        false,
                        null)
        ).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        new CustomSingleDisposableObserver<>(
                                this::onSimpleShiftModelFetchSuccess,
                                this::onSimpleShiftModelFetchFailure)
                );
    }

    /**
     * Progress is cleared before the owner data is set. Once the owner data is non-null,
     * onRefreshRequired reloads the list instead of this model.
     */
    private void onSimpleShiftModelFetchSuccess(SimpleShiftModel simpleShiftModel) {
        fastLogger.log("onSimpleShiftModelFetchSuccess");
        this.liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                        .setIsInProgress(false)
                        .build()
        );
        liveOwnerData.setValue(simpleShiftModel);
    }

    /**
     * On failure, liveOwnerData keeps its previous value, which is null if no load has succeeded
     * yet. In that case the next onRefreshRequired call tries this load again.
     */
    private void onSimpleShiftModelFetchFailure(Throwable error) {
        fastLogger.log(this, "onSimpleShiftModelFetchFailure", error);

        this.liveOpenShiftCandidatesModel.setValue(
                getCurrent().getBuilder()
                        .setIsInProgress(false)
                        .setLegionErrorEvent(new SingleEvent<>(
                                legionErrorGenerator.generate(error)))
                        .build()
        );

    }
}
