/*
 * Drives a scheduled-shift details screen: it starts from the shift carried in
 * ScheduledShiftArguments and publishes a ScheduleShiftModel plus separate LiveData for the week
 * view, directions, notes, translated notes, breaks and break coverage. onResume and
 * onRefreshRequested start all the loads at once, and each load keeps its own Disposable so a
 * repeated call cancels the one still running. User actions open no screens themselves; they wrap
 * an IFeature or another one-shot SingleEvent into the model for the screen to consume.
 * Schedule-change consent is posted through a use case and then the shift is reloaded, which
 * refreshes the offers, role config and notes that depend on it.
 */
package co.velrevel.client.activities.scheduled.shift;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments;
import co.velrevel.client.activities.notes.ShiftNotesFeature;
import co.velrevel.client.activities.notes.list.NoteModelContainer;
import co.velrevel.client.activities.notes.list.NoteModelContainerKt;
import co.velrevel.client.activities.notes.list.TranslateNoteClickListener;
import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.features.BusinessDayDetailsFeature;
import co.velrevel.client.base.features.DirectionFeature;
import co.velrevel.client.base.features.FeatureQuit;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.OfferYourShiftFeature;
import co.velrevel.client.base.features.ShiftDropRequestSubmitFeature;
import co.velrevel.client.base.features.ShiftReassignStatusFeature;
import co.velrevel.client.base.features.SwapRequestListFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.chat.business.IOneToGroupChatResolver;
import co.velrevel.client.features.coverage.GridBreakCoverageKt;
import co.velrevel.client.features.coverage.screens.first.model.BreakCoverageModel;
import co.velrevel.client.features.coverage.screens.first.providers.CoverageDataExtKt;
import co.velrevel.client.features.coverage.screens.first.providers.CoverageDataProvider;
import co.velrevel.client.fragments.preference.work.RxAndroidHelper;
import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.shift.MissingShiftException;
import co.velrevel.client.repository.shift.ScheduledShiftRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.rx.RxLiveDataHelper;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.fragments.utils.DirectionsModel;
import co.velrevel.client.shift.details.viewmodel.DirectionUseCase;
import co.velrevel.client.shift.offer.cancelswaprequest.business.ICancelSwapRequestArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelswaprequest.models.CancelSwapRequestArguments;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.ui.ai.TargetLanguageProvider;
import co.velrevel.client.ui.ai.TranslationComponent;
import co.velrevel.client.ui.ai.TranslationResult;
import co.velrevel.client.ui.breaks.BreaksUseCase;
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel;
import co.velrevel.client.ui.notes.NotesUseCase;
import co.velrevel.client.ui.notes.models.NoteModel;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;
import co.velrevel.client.ui.shift.models.WeekDayArray;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.utils.Log;

import com.google.common.collect.ImmutableList;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import models.ChangeReason;
import models.ScheduleWorkerShift;
import models.ShiftOffer;
import models.WorkerKey;

import org.threeten.bp.ZonedDateTime;

import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;
import tabs.schedule.view.utils.multirole.models.ShiftOffersExtensionsKt;
import tabs.schedule.view.utils.multirole.models.SwapShiftsModel;

import utils.LegionUtils;

public class ScheduledShiftViewModel
        extends BaseViewModel implements TranslateNoteClickListener {
    /**
     * Main screen state. Every write goes through setUpdatedModel, and reads go through
     * getCurrentModel, which falls back to a model built from the arguments while this is still
     * empty.
     */
    private final MutableLiveData<ScheduleShiftModel> modelLiveData = new MutableLiveData<>();
    /**
     * Holds the regular week view. updateUserInterfaceWithShiftObject sets this or
     * scheduleChangeShiftLiveData and sets the other to null, so at most one of them carries a
     * value.
     */
    private final MutableLiveData<WeekDayArray> weekDayArrayLiveData = new MutableLiveData<>();
    /**
     * Holds the schedule-change comparison view. It is filled only when consent is required, the
     * shift is not deleted and the previous shift is shown as unscheduled.
     */
    private final MutableLiveData<SwapShiftsModel> scheduleChangeShiftLiveData = new MutableLiveData<>();

    /**
     * The shift held here, not the one in the model, supplies the id and start date for every
     * reload. onDataCollectSuccess writes fresh notes back into it.
     */
    private final ScheduledShiftArguments scheduledShiftArguments;

    private final LegionService legionService;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IStringResourcesResolver stringResourcesResolver;
    private final IConversationFeatureFactory featureFactory;
    private final IOneToGroupChatResolver oneToGroupChatResolver;
    private final IAssetFileReader assetFileReader;
    private final ICancelSwapRequestArgumentsGenerator cancelSwapRequestArgumentsGenerator;
    private final IScheduleRoleConfigRepository scheduleRoleConfigRepository;
    private final ScheduledShiftRepository scheduledShiftRepository;

    private final ICalendarWeekMapper calendarWeekMapper;
    private final DirectionUseCase directionUseCase;
    private final NotesUseCase notesUseCase;

    private final TargetLanguageProvider targetLanguageProvider;
    private final TranslationComponent translationComponent;
    private final BreaksUseCase breaksUseCase;
    private final ScheduleChangeConsentUseCase scheduleChangeConsentUseCase;
    private final CoverageDataProvider coverageDataProvider;

    /**
     * In-flight load started by updateShiftObject (shift, offers and role config together).
     */
    private Disposable disposable;
    private Disposable prepareDirectionsModelDisposable;
    private Disposable prepareNotesModelDisposable;
    private Disposable prepareBreaksModelDisposable;
    private Disposable scheduleChangeConsentDisposable;
    private Disposable translationDisposable;

    /**
     * Each holder below builds its default model lazily from the supplier passed in the
     * constructor, so getCurrentModel on a holder is usable before any load finishes.
     */
    private final ModelHolder<DirectionsModel> directionsModelHolder;
    private final ModelHolder<UniversalNotesModel> shiftNotesModelHolder;
    private final ModelHolder<NoteModelContainer> noteModelContainerModelHolder;

    private final ModelHolder<ShiftBreaksModel> shiftBreaksModelHolder;

    private final RxLiveDataHelper<BreakCoverageModel> breakCoverageRxLiveDataHelper;

    private final IFastLogger fastLogger;

    /**
     * Role config from the last successful load. It is null until then, and actions that need it
     * start a refresh instead of proceeding.
     */
    private ScheduleRoleConfigRest scheduleRoleConfigRest;

    private final RxAndroidHelper rxAndroidHelper;

    /**
     * Set by sendScheduleChangeConsent when the consent should make the shift disappear.
     * onSwapOffersOfShiftFetchFail reads it to skip the invalid-shift event. The shown code never
     * resets it.
     */
    private boolean isShiftDeletedWithConsent;


    /**
     * Assisted injection: the arguments come from Factory.create and everything else is injected.
     * legionPrefsManager is only handed to the base class.
     */
    @AssistedInject
    public ScheduledShiftViewModel(
            @Assisted ScheduledShiftArguments scheduledShiftArguments,
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            LegionService legionService,
            ISchedulersProvider schedulersProvider,
            ILegionErrorGenerator legionErrorGenerator,
            IConversationFeatureFactory featureFactory,
            IOneToGroupChatResolver oneToGroupChatResolver,
            IAssetFileReader assetFileReader,
            ICancelSwapRequestArgumentsGenerator cancelSwapRequestArgumentsGenerator,
            IScheduleRoleConfigRepository scheduleRoleConfigRepository,
            ICalendarWeekMapper calendarWeekMapper,
            DirectionUseCase directionUseCase,
            NotesUseCase notesUseCase,
            TargetLanguageProvider targetLanguageProvider,
            TranslationComponent translationComponent,
            ScheduledShiftRepository scheduledShiftRepository,
            BreaksUseCase breaksUseCase,
            ScheduleChangeConsentUseCase scheduleChangeConsentUseCase,
            CoverageDataProvider coverageDataProvider,
            IFastLogger logger
    ) {
        super(stringResourcesResolver, legionPrefsManager);

        this.scheduledShiftArguments = scheduledShiftArguments;
        this.legionService = legionService;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.stringResourcesResolver = stringResourcesResolver;
        this.featureFactory = featureFactory;
        this.oneToGroupChatResolver = oneToGroupChatResolver;
        this.assetFileReader = assetFileReader;
        this.cancelSwapRequestArgumentsGenerator = cancelSwapRequestArgumentsGenerator;
        this.scheduleRoleConfigRepository = scheduleRoleConfigRepository;
        this.calendarWeekMapper = calendarWeekMapper;
        this.directionUseCase = directionUseCase;
        this.notesUseCase = notesUseCase;
        this.targetLanguageProvider = targetLanguageProvider;
        this.translationComponent = translationComponent;
        this.scheduledShiftRepository = scheduledShiftRepository;
        this.breaksUseCase = breaksUseCase;
        this.scheduleChangeConsentUseCase = scheduleChangeConsentUseCase;
        this.coverageDataProvider = coverageDataProvider;

        directionsModelHolder = new ModelHolder<>(this::getDefaultDirectionsModel);

        shiftNotesModelHolder = new ModelHolder<>(this::getDefaultShiftNotesModel);
        noteModelContainerModelHolder = new ModelHolder<>(this::getDefaultNoteModelContainer);

        shiftBreaksModelHolder = new ModelHolder<>(this::getDefaultShiftBreaksModel);


        // Binds the logger to this instance, so every log line below is tagged with this view
        // model.
        fastLogger = logger.with(this);

        rxAndroidHelper = new RxAndroidHelper(schedulersProvider, fastLogger);

        // The break coverage helper owns its own holder, defaulting to an empty
        // BreakCoverageModel, and publishes its LiveData itself.
        breakCoverageRxLiveDataHelper = new RxLiveDataHelper<>(new ModelHolder<>(BreakCoverageModel::new), schedulersProvider, fastLogger);
    }

    /**
     * Disposes every request that may still be running, so no success or failure callback writes
     * to LiveData after the view model is cleared. The coverage helper disposes its own work.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        Extensions.disposeIt(disposable);
        Extensions.disposeIt(prepareDirectionsModelDisposable);
        Extensions.disposeIt(prepareNotesModelDisposable);
        Extensions.disposeIt(prepareBreaksModelDisposable);
        Extensions.disposeIt(scheduleChangeConsentDisposable);
        Extensions.disposeIt(translationDisposable);

        breakCoverageRxLiveDataHelper.onCleared();

        fastLogger.log("onCleared");
    }

    /**
     * A note without a cached translation triggers a network translation. A note that already has
     * one only applies NoteModelContainerKt.reverse to the container, with no new request.
     */
    @Override
    public void onTranslateNoteClicked(NoteModel note) {
        fastLogger.log("onTranslateNoteClicked " + note.getContentLanguage() + "...");

        if (note.getContentTranslation() == null) {
            fastLogger.log("onTranslateNoteClicked: No cached translation...");
            translate(note);
        } else {
            fastLogger.log("onTranslateNoteClicked: Showing cached translation");
            noteModelContainerModelHolder.updateAndPublish(NoteModelContainerKt::reverse);
        }
    }

    public LiveData<ScheduleShiftModel> getModel() {
        return modelLiveData;
    }

    public LiveData<WeekDayArray> getWeekDayArrayLiveData() {
        return weekDayArrayLiveData;
    }

    public LiveData<SwapShiftsModel> getSwapShiftsModelLiveData() {
        return scheduleChangeShiftLiveData;
    }

    public LiveData<DirectionsModel> getDirectionsModelLiveData() {
        return directionsModelHolder.getModelLiveData();
    }

    public LiveData<UniversalNotesModel> getShiftNotesModelLiveData() {
        return shiftNotesModelHolder.getModelLiveData();
    }

    public LiveData<NoteModelContainer> getNoteModelContainerLiveData() {
        return noteModelContainerModelHolder.getModelLiveData();
    }

    public LiveData<ShiftBreaksModel> getShiftBreaksModelLiveData() {
        return shiftBreaksModelHolder.getModelLiveData();
    }

    public LiveData<BreakCoverageModel> getBreakCoverageModelLiveData() {
        return breakCoverageRxLiveDataHelper.getLiveData();
    }

    /**
     * Passes the current notes model. If notes have not loaded yet, that is the empty default
     * UniversalNotesModel.
     */
    public void onShiftNotesClicked() {
        fastLogger.log("onShiftNotesClicked");

        UniversalNotesModel universalNotesModel = shiftNotesModelHolder.getCurrentModel();
        FeatureShiftNotesArguments notesArguments = new FeatureShiftNotesArguments(
                universalNotesModel,
                NotesUIContext.SHIFT_DETAILS,
                null
        );
        IFeature shiftNotes = new ShiftNotesFeature(notesArguments);
        applyFeature(shiftNotes);
    }

    /**
     * Uses the shift from the arguments, not the refreshed shift in the model.
     */
    public void onShiftCoverageClicked() {
        fastLogger.log("onShiftCoverageClicked");
        IFeature feature = GridBreakCoverageKt.getFeatureGridBreakCoverage(scheduledShiftArguments.getScheduleWorkerShift(), fastLogger);
        applyFeature(feature);
    }

    /**
     * A null, empty or "null" phone number produces no event. Otherwise the screen gets a
     * formatted title to confirm with, and the actual call waits for onPhoneCallConfirmed.
     */
    public void onNumberClicked() {
        fastLogger.log("onNumberClicked");
        ScheduleShiftModel currentModel = getCurrentModel();
        String phoneNumber = currentModel.getScheduleWorkerShift().getBusinessKey().getPhoneNumber();
        if (LegionUtils.nullOrEmptyOrNullString(phoneNumber)) {
            return;
        }

        String title = stringResourcesResolver.getString(R.string.call_store, phoneNumber);
        SingleEvent<String> event = SingleEvent.unit(title);

        setUpdatedModel(currentModel.toBuilder().phoneCallEvent(event).build());
    }

    /**
     * Starts the same five loads as onRefreshRequested. Each prepare method disposes its previous
     * request first, so overlapping calls keep only the newest result.
     */
    public void onResume() {
        fastLogger.log("onResume");
        updateShiftObject();
        prepareDirectionsModel();
        prepareNotesModel();

        prepareBreaksModel();
        prepareBreakCoverageModel();
    }

    public void onRefreshRequested() {
        fastLogger.log("onRefreshRequested");
        updateShiftObject();
        prepareDirectionsModel();
        prepareNotesModel();

        prepareBreaksModel();
        prepareBreakCoverageModel();
    }

    /**
     * Three outcomes. A prepared model with a valid, non-null address opens directions. A load
     * already in progress makes the click do nothing. Anything else, such as a prior failure or an
     * invalid address, starts the load again, and the user must click again once it finishes.
     */
    public void onDirectionsClicked() {
        DirectionsModel directionsModel = directionsModelHolder.getCurrentModel();
        fastLogger.log("onDirectionsClicked " + directionsModel);

        boolean prepared = directionsModel.isPrepared();

        if (prepared && directionsModel.isEffectiveAddressValid() && directionsModel.getEffectiveAddress() != null) {
            String address = directionsModel.getEffectiveAddress();
            IFeature direction = new DirectionFeature(address);
            applyFeature(direction);
            return;
        }

        if (directionsModel.isPreparationInProgress()) {
            return;
        }

        prepareDirectionsModel();
    }

    public void onTeamMembersClicked() {
        fastLogger.log("onTeamMembersClicked");
        // The business-day screen is gated by the "feature.businessDay" flag read through the
        // asset file reader.
        if (LegionUtils.isFeatureEnabled(assetFileReader, "feature.businessDay", null)) {
            ScheduleShiftModel currentModel = getCurrentModel();
            IFeature feature = new BusinessDayDetailsFeature(currentModel.getScheduleWorkerShift());
            applyFeature(feature);
        } else {
            fastLogger.log("onTeamMembersClicked: not supported in this build.");
        }
    }

    /**
     * The offer screen needs the role config from the shift load. Before that load has succeeded,
     * the click only triggers a refresh and the user has to tap again.
     */
    public void onOfferYourShiftClicked() {
        fastLogger.log("onOfferYourShiftClicked");

        ScheduleRoleConfigRest savedRoleConfig = this.scheduleRoleConfigRest;
        if (savedRoleConfig == null) {
            onRefreshRequested();
            return;
        }

        ScheduleShiftModel currentModel = getCurrentModel();
        IFeature feature = new OfferYourShiftFeature(
                currentModel.getScheduleWorkerShift(),
                savedRoleConfig
        );
        applyFeature(feature);
    }

    /**
     * Shows the shift returned by the cancel flow at once. The week view is rebuilt with the
     * cached role config, or a full refresh runs if no config has been loaded yet.
     */
    public void onSwapRequestCancelled(ScheduleWorkerShift data) {
        fastLogger.log("onSwapRequestCancelled");

        ScheduleShiftModel updatedModel = getCurrentModel().toBuilder().scheduleWorkerShift(data).build();
        setUpdatedModel(updatedModel);

        ScheduleRoleConfigRest savedRoleConfig = this.scheduleRoleConfigRest;
        if (savedRoleConfig == null) {
            onRefreshRequested();
            return;
        }

        updateUserInterfaceWithShiftObject(data, savedRoleConfig);
    }

    /**
     * A shift with no resolvable group name is only logged and opens no chat.
     */
    public void onShiftLeadClicked() {
        fastLogger.log("onShiftLeadClicked");

        ScheduleShiftModel currentModel = getCurrentModel();

        String groupName = oneToGroupChatResolver.getGroupName(currentModel.getScheduleWorkerShift());

        if (groupName == null) {
            fastLogger.log("onShiftLeadClicked: no group name");
        } else {
            IFeature feature = featureFactory.oneToGroupChat(groupName);
            applyFeature(feature);
        }
    }

    /**
     * The offer list is empty unless the last load saw a SwapPending or DropPending status,
     * because only then are offers fetched.
     */
    public void onOfferClicked() {
        fastLogger.log("onOfferClicked");

        ScheduleShiftModel currentModel = getCurrentModel();
        IFeature feature = new ShiftReassignStatusFeature(
                currentModel.getScheduleWorkerShift(),
                currentModel.getShiftOfferList()
        );
        applyFeature(feature);
    }

    /**
     * Offers the other kind of request from the pending one. For example, SwapPending opens the
     * drop-request submit screen, DropPending opens the swap list, and any other status, including
     * null, is logged and ignored.
     */
    public void onAnotherRequestClicked() {
        fastLogger.log("onAnotherRequestClicked...");

        ScheduleShiftModel currentModel = getCurrentModel();

        String offerStatus = currentModel.getScheduleWorkerShift().getOfferStatus();

        IFeature feature;

        if ("SwapPending".equalsIgnoreCase(offerStatus)) {
            feature = new ShiftDropRequestSubmitFeature(currentModel.getScheduleWorkerShift());
        } else if ("DropPending".equalsIgnoreCase(offerStatus)) {
            feature = new SwapRequestListFeature(currentModel.getScheduleWorkerShift());
        } else {
            feature = null;
        }

        if (feature == null) {
            fastLogger.log("onAnotherRequestClicked: not supported.");
            return;
        }
        applyFeature(feature);
    }

    /**
     * LastBy captures the shift as it is at the moment of the press, so the caller receives the
     * latest loaded version.
     */
    public void onBackPressed() {
        fastLogger.log("onBackPressed");

        applyFeature(new FeatureQuit(
                new LastBy(getCurrentModel().getScheduleWorkerShift())
        ));
    }

    /**
     * A null result from the generator means cancelling is not allowed for this shift, and no
     * event is emitted. Otherwise the screen receives the ready-made arguments.
     */
    public void onCancelShiftClicked() {
        fastLogger.log("onCancelShiftClicked");

        ScheduleShiftModel currentModel = getCurrentModel();

        CancelSwapRequestArguments arguments = cancelSwapRequestArgumentsGenerator.generate(
                currentModel.getScheduleWorkerShift()
        );

        if (arguments == null) {
            fastLogger.log("onCancelShiftClicked: not allowed");
            return;
        }

        ScheduleShiftModel updatedModel = currentModel.toBuilder()
                .cancelSwapRequestArgumentsEvent(SingleEvent.unit(arguments))
                .build();
        setUpdatedModel(updatedModel);
    }

    /**
     * getBusinessPhone returns null if any link in the shift or business key chain throws.
     */
    public void onPhoneCallConfirmed() {
        fastLogger.log("onPhoneCallConfirmed");

        IFeature feature = featureFactory.callPhone(getBusinessPhone());
        applyFeature(feature);
    }

    /**
     * Same flag check as onTeamMembersClicked, but the worker key is passed so the business-day
     * screen can open on that worker.
     */
    public void onWorkerKeyClicked(WorkerKey workerKey) {
        fastLogger.log("onWorkerKeyClicked");

        if (LegionUtils.isFeatureEnabled(assetFileReader, "feature.businessDay", null)) {
            ScheduleShiftModel currentModel = getCurrentModel();
            IFeature feature = new BusinessDayDetailsFeature(
                    currentModel.getScheduleWorkerShift(),
                    workerKey
            );
            applyFeature(feature);
        } else {
            fastLogger.log("onWorkerKeyClicked: not supported in this build.");
        }
    }

    /**
     * Declining does not send anything yet. It only asks the screen to collect a message, and
     * onScheduleChangeConsentDeclineConfirmed performs the send.
     */
    public void onScheduleChangeConsentDecline() {
        fastLogger.log("onScheduleChangeConsentDecline");

        ScheduleShiftModel currentModel = getCurrentModel();
        ScheduleShiftModel updatedModel = currentModel.toBuilder()
                .collectScheduleChangeDeclineMessageEvent(
                        SingleEvent.unit(Unit.INSTANCE)
                )
                .build();
        setUpdatedModel(updatedModel);
    }

    public void onScheduleChangeConsentAccept() {
        fastLogger.log("onScheduleChangeConsentAccept");
        // Acceptance carries an empty message, since only a decline collects one.
        sendScheduleChangeConsent(ConsentStatus.Confirmed, "");
    }

    public void onScheduleChangeConsentDeclineConfirmed(String message) {
        sendScheduleChangeConsent(ConsentStatus.Declined, message);
    }

    /**
     * Cancels any consent request still running. A shift without a change reason, or arguments
     * whose construction throws, returns before progress is shown, so the spinner is never left
     * on.
     */
    private void sendScheduleChangeConsent(ConsentStatus consentStatus, String message) {
        Extensions.disposeIt(scheduleChangeConsentDisposable);

        ScheduleShiftModel currentModel = getCurrentModel();
        ScheduleWorkerShift scheduleWorkerShift = currentModel.getScheduleWorkerShift();
        ChangeReason changeReason = scheduleWorkerShift.getChangeReason();
        if (changeReason == null) {
            return;
        }

        ScheduleChangeArguments scheduleChangeArguments;
        try {
            scheduleChangeArguments = new ScheduleChangeArguments(
                    changeReason.getScheduleEditHistoryId(),
                    changeReason.getReasonId(),
                    consentStatus,
                    message
            );
        } catch (Exception e) {
            fastLogger.log(this, "sendScheduleChangeConsent", e);
            return;
        }

        ScheduleShiftModel updatedModel = currentModel.toBuilder().progress(true).build();
        setUpdatedModel(updatedModel);

        // These flags are read from the shift before the request, because the reload after success
        // may no longer contain it.
        boolean isScheduleChangeConsentRequired = ModelMappingExtensionKt.isScheduleChangeConsentRequired(scheduleWorkerShift);
        boolean isShiftDeleted = ModelMappingExtensionKt.isShiftDeleted(scheduleWorkerShift);
        boolean isShowPreviousShiftAsUnscheduled = ModelMappingExtensionKt.isShowPreviousShiftAsUnscheduled(scheduleWorkerShift);

        // The shift is expected to disappear after this consent, so a later missing-shift error is not reported
        if (isScheduleChangeConsentRequired && isShiftDeleted ||
                isShowPreviousShiftAsUnscheduled && consentStatus == ConsentStatus.Declined) {
            // Because && binds before ||, this is set either for a consent-required deleted shift
            // (accepted or declined), or for a previous-unscheduled shift when the user declines.
            isShiftDeletedWithConsent = true;
        }

        // Runs the request on the IO scheduler and delivers the result on the UI thread, where
        // LiveData.setValue is allowed.
        scheduleChangeConsentDisposable = scheduleChangeConsentUseCase.sendConsent(scheduleChangeArguments)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onSendScheduleChangeConsentSuccess,
                        this::onSendScheduleChangeConsentFailure
                ));
    }

    /**
     * Clears progress, hides the consent container and dismisses the decline-message dialog. It
     * then reloads the shift, because the consent changes what the server returns for it.
     */
    private void onSendScheduleChangeConsentSuccess(Unit unit) {
        fastLogger.log("onSendScheduleChangeConsentSuccess " + unit);

        ScheduleShiftModel currentModel = getCurrentModel();
        ScheduleShiftModel updatedModel = currentModel.toBuilder()
                .progress(false)
                .scheduleChangeConsentContainerVisible(false)
                .dismissCollectScheduleChangeDeclineMessageEvent(SingleEvent.unit(Unit.INSTANCE))
                .build();
        setUpdatedModel(updatedModel);

        updateShiftObject();
    }

    /**
     * Only clears progress and reports the error. The consent container stays visible so the user
     * can try again.
     */
    private void onSendScheduleChangeConsentFailure(Throwable throwable) {
        fastLogger.log("onSendScheduleChangeConsentFailure " + throwable);

        ScheduleShiftModel currentModel = getCurrentModel();
        ScheduleShiftModel updatedModel = currentModel.toBuilder().progress(false).build();
        setUpdatedModel(updatedModel);

        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    /**
     * Each call replaces the previous featureEvent. Wrapping it in SingleEvent lets the screen
     * consume it once, even when the model is re-emitted for unrelated changes.
     */
    private void applyFeature(IFeature feature) {
        ScheduleShiftModel model = getCurrentModel().toBuilder()
                .featureEvent(SingleEvent.unit(feature))
                .build();
        setUpdatedModel(model);
    }

    /**
     * Any exception along the chain, for example a null business key, is sent to crash reporting
     * and yields null instead of failing the click.
     */
    private String getBusinessPhone() {
        try {
            return getCurrentModel()
                    .getScheduleWorkerShift()
                    .getBusinessKey()
                    .getPhoneNumber();
        } catch (Exception ignored) {
            Log.safeCrashlytics(ignored);
            return null;
        }
    }

    /**
     * Falls back to a fresh default each time until the first setUpdatedModel, so early actions
     * still see the shift from the arguments.
     */
    private ScheduleShiftModel getCurrentModel() {
        ScheduleShiftModel currentModelNullable = modelLiveData.getValue();
        if (currentModelNullable != null) {
            return currentModelNullable;
        }

        return getDefaultModel();
    }

    /**
     * Initial state: no progress, no pending label, no offers, consent container hidden, and the
     * shift from the arguments.
     */
    private ScheduleShiftModel getDefaultModel() {
        return ScheduleShiftModel.getBuilder()
                .progress(false)
                .pendingOffersLabelVisible(false)
                .scheduleWorkerShift(scheduledShiftArguments.getScheduleWorkerShift())
                .shiftOfferList(Collections.emptyList())
                .scheduleChangeConsentContainerVisible(false)
                .build();
    }

    /**
     * setValue must run on the main thread. Every caller runs either from a UI event or from a
     * subscription observed on the UI scheduler.
     */
    private void setUpdatedModel(ScheduleShiftModel updatedModel) {
        modelLiveData.setValue(updatedModel);
    }

    /**
     * Reloads the shift, then fetches offers and role config. The shift id and date come from the
     * arguments, while the offers request and config use the model's current shift.
     */
    private void updateShiftObject() {
        Extensions.disposeIt(disposable);

        final ScheduleWorkerShift scheduleWorkerShift = getCurrentModel().getScheduleWorkerShift();

        String shiftId;
        ZonedDateTime shiftDate;

        // A start date that cannot be parsed aborts the reload before progress is turned on.
        try {
            shiftDate = TimeOffUtils.parseIsoDateTimeFormat(scheduledShiftArguments.getScheduleWorkerShift().getShiftStartDate());
            shiftId = scheduledShiftArguments.getScheduleWorkerShift().getShiftId();
        } catch (Exception ignored) {
            fastLogger.log(this, "updateShiftObject", ignored);
            return;
        }

        ScheduleShiftModel updatedModel = getCurrentModel().toBuilder().progress(true).build();
        setUpdatedModel(updatedModel);

        // The offers and role config are zipped, so both must succeed. A failure in either, or in
        // getMyShift, goes to onSwapOffersOfShiftFetchFail.
        disposable = scheduledShiftRepository.getMyShift(shiftId, shiftDate)
                .flatMap(scheduleWorkerShiftLocal -> {
                    // Offers are fetched only for SwapPending or DropPending. Any other status
                    // uses an empty list without a network call.
                    Single<List<ShiftOffer>> shiftOfferSingle = Single.just(Collections.emptyList());
                    String offerStatus = scheduleWorkerShiftLocal.getOfferStatus();

                    if ("SwapPending".equalsIgnoreCase(offerStatus) ||
                            "DropPending".equalsIgnoreCase(offerStatus)) {
                        shiftOfferSingle = legionService
                                .getSwapOffersOfShiftSingle(scheduleWorkerShift.getShiftId())
                                .flatMap(shiftOfferRest -> Single.just(extract(shiftOfferRest)));
                    }

                    Single<ScheduleRoleConfigRest> scheduleRoleConfigRestSingle =
                            scheduleRoleConfigRepository.getConfig(scheduleWorkerShift.getShiftStartDate(), scheduleWorkerShift.getBusinessKey().getTimeZone());

                    return Single.zip(shiftOfferSingle, scheduleRoleConfigRestSingle,
                            (shiftOffers, scheduleRoleConfigRest) ->
                                    new CollectedData(
                                            scheduleWorkerShiftLocal,
                                            shiftOffers,
                                            scheduleRoleConfigRest
                                    )
                    );
                })
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        new CustomSingleDisposableObserver<>(
                                this::onDataCollectSuccess,
                                this::onSwapOffersOfShiftFetchFail
                        )
                );
    }

    /**
     * Returns the first non-empty list in a fixed order: shiftOfferList, then shiftOffer, then
     * swapShiftOfferList. For example, if shiftOfferList is empty and shiftOffer has two entries,
     * those two are returned. If all are null or empty, the result is an empty list, never null.
     */
    private List<ShiftOffer> extract(ShiftOfferRest shiftOfferRest) {
        if (shiftOfferRest.getShiftOfferList() != null && !shiftOfferRest.getShiftOfferList().isEmpty()) {
            return shiftOfferRest.getShiftOfferList();
        }
        if (shiftOfferRest.getShiftOffer() != null && !shiftOfferRest.getShiftOffer().isEmpty()) {
            return shiftOfferRest.getShiftOffer();
        }
        if (shiftOfferRest.getSwapShiftOfferList() != null && !shiftOfferRest.getSwapShiftOfferList().isEmpty()) {
            return shiftOfferRest.getSwapShiftOfferList();
        }

        return Collections.emptyList();
    }

    /**
     * The finally block always clears progress, even on the early returns. A non-missing-shift
     * error is reported. A missing shift after a consent that was expected to remove it is silent.
     * Any other missing shift raises invalidShiftEvent.
     */
    private void onSwapOffersOfShiftFetchFail(Throwable throwable) {
        fastLogger.log("onSwapOffersOfShiftFetchFail " + throwable);

        ScheduleShiftModel.Builder builder = getCurrentModel().toBuilder().progress(false);
        try {
            if (!(throwable instanceof MissingShiftException)) {
                handleLegionError(legionErrorGenerator.generate(throwable));
                return;
            }

            if (isShiftDeletedWithConsent) {
                fastLogger.log("onSwapOffersOfShiftFetchFail | Shift was deleted with consent");
                return;
            }
            builder.invalidShiftEvent(SingleEvent.unit());
        } finally {
            ScheduleShiftModel updatedModel = builder.build();
            setUpdatedModel(updatedModel);
        }
    }

    /**
     * Guava's ImmutableList rejects null elements, so a null entry in the offers would throw here.
     */
    private void onDataCollectSuccess(CollectedData data) {
        fastLogger.log("onDataCollectSuccess");

        ImmutableList<ShiftOffer> shiftOffers = new ImmutableList.Builder<ShiftOffer>()
                .addAll(data.shiftOffers)
                .build();

        // The pending label uses the same two statuses that decided whether offers were fetched.
        String offerStatus = data.scheduleWorkerShift.getOfferStatus();

        boolean showPendingOffersLabel = "SwapPending".equalsIgnoreCase(offerStatus) ||
                "DropPending".equalsIgnoreCase(offerStatus);

        ScheduleShiftModel updatedModel = getCurrentModel().toBuilder()
                .progress(false)
                .scheduleChangeConsentContainerVisible(ModelMappingExtensionKt.isScheduleChangeConsentRequired(data.scheduleWorkerShift))
                .shiftOfferList(shiftOffers)
                .scheduleWorkerShift(data.scheduleWorkerShift)
                .pendingOffersLabelVisible(showPendingOffersLabel)
                .build();
        setUpdatedModel(updatedModel);

        // Cached so offer and swap-cancel actions can reuse it without another load.
        this.scheduleRoleConfigRest = data.scheduleRoleConfigRest;

        updateUserInterfaceWithShiftObject(data.scheduleWorkerShift, data.scheduleRoleConfigRest);

        // Copies the fresh notes into the arguments' shift, then reloads the notes model. This
        // supersedes the notes load started alongside this one.
        scheduledShiftArguments.getScheduleWorkerShift().setNotes(data.scheduleWorkerShift.getNotes());
        prepareNotesModel();
    }

    /**
     * Marks the model as in progress first, so onDirectionsClicked ignores clicks until a result
     * arrives. Only a success callback is supplied.
     */
    private void prepareDirectionsModel() {
        fastLogger.log("prepareDirectionsModel...");

        Extensions.disposeIt(prepareDirectionsModelDisposable);

        directionsModelHolder.updateAndPublish(DirectionsModel.KotlinJava::setInProgress);

        prepareDirectionsModelDisposable = directionUseCase.getDirectionModel(
                scheduledShiftArguments.getScheduleWorkerShift().getBusinessKey(),
                scheduledShiftArguments.getScheduleWorkerShift().getMultiRoleApi()
        )
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver.onlySuccess(this::onDirectionsModelPrepared));
    }

    /**
     * Replaces the whole model with the loaded one; nothing from the old model is kept.
     */
    private void onDirectionsModelPrepared(DirectionsModel directionsModel) {
        fastLogger.log("onDirectionsModelPrepared " + directionsModel);
        directionsModelHolder.updateAndPublish((oldModel) -> directionsModel);
    }

    private DirectionsModel getDefaultDirectionsModel() {
        return DirectionsModel.KotlinJava.getDefault(stringResourcesResolver.getString(R.string.directions));
    }

    private UniversalNotesModel getDefaultShiftNotesModel() {
        return new UniversalNotesModel();
    }

    private NoteModelContainer getDefaultNoteModelContainer() {
        return NoteModelContainerKt.getDefaultNoteModelContainer();
    }

    private ShiftBreaksModel getDefaultShiftBreaksModel() {
        return new ShiftBreaksModel();
    }

    /**
     * A start date that cannot be parsed is logged, and the notes keep their previous model.
     */
    private void prepareNotesModel() {
        Extensions.disposeIt(prepareNotesModelDisposable);

        ZonedDateTime shiftDate;
        String shiftId;
        try {
            shiftDate = TimeOffUtils.parseIsoDateTimeFormat(scheduledShiftArguments.getScheduleWorkerShift().getShiftStartDate());
            shiftId = scheduledShiftArguments.getScheduleWorkerShift().getShiftId();
        } catch (Exception ignored) {
            fastLogger.log(this, "prepareNotesModel", ignored);
            return;
        }

        // The result is delivered 250 ms later and then moved to the UI thread by observeOn.
        prepareNotesModelDisposable = notesUseCase.getUniversalNotesModel(
                shiftId,
                shiftDate,
                NotesUIContext.SHIFT_DETAILS,
                shiftDate.toLocalDate(),
                R.string.shift_notes
        )
                .delay(250, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onNotesModelPrepareSuccess,
                        this::onNotesModelPrepareFailure
                ));
    }

    /**
     * Any translation still running is disposed, because the container is rebuilt from the new
     * notes and a late result would be applied to the wrong content.
     */
    private void onNotesModelPrepareSuccess(UniversalNotesModel universalNotesModel) {
        fastLogger.log("onNotesModelPrepareSuccess");

        shiftNotesModelHolder.updateAndPublish((oldModel) -> universalNotesModel);

        Extensions.disposeIt(translationDisposable);

        noteModelContainerModelHolder.updateAndPublish(
                (oldContainer) -> NoteModelContainerKt.toData(universalNotesModel, targetLanguageProvider)
        );
    }

    /**
     * A missing shift is not reported here; onSwapOffersOfShiftFetchFail handles it for the same
     * reload.
     */
    private void onNotesModelPrepareFailure(Throwable throwable) {
        fastLogger.log("onNotesModelPrepareFailure " + throwable);

        if (throwable instanceof MissingShiftException) {
            return;
        }

        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    /**
     * Uses the shift id and parsed start date from the arguments, like the notes load.
     */
    private void prepareBreaksModel() {
        Extensions.disposeIt(prepareBreaksModelDisposable);

        prepareBreaksModelDisposable = breaksUseCase.getBreaksModel(
                scheduledShiftArguments.getScheduleWorkerShift().getShiftId(),
                TimeOffUtils.parseIsoDateTimeFormat(scheduledShiftArguments.getScheduleWorkerShift().getShiftStartDate())
        )
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onShiftBreaksModelPrepareSuccess,
                        this::onShiftBreaksModelPrepareFailure
                ));
    }

    private void onShiftBreaksModelPrepareSuccess(ShiftBreaksModel model) {
        fastLogger.log("onShiftBreaksModelPrepareSuccess");
        shiftBreaksModelHolder.updateAndPublish((unused) -> model);
    }

    /**
     * If building breaks from the local shift also throws, the original network error is reported,
     * unless it was a missing shift.
     */
    private void onShiftBreaksModelPrepareFailure(Throwable throwable) {
        fastLogger.log("onShiftBreaksModelPrepareFailure " + throwable);
        Extensions.disposeIt(prepareBreaksModelDisposable);

        // Fall back to the breaks built from the locally known shift
        try {
            ShiftBreaksModel breaksModel = breaksUseCase.getBreaksModel(scheduledShiftArguments.getScheduleWorkerShift());
            onShiftBreaksModelPrepareSuccess(breaksModel);

        } catch (Exception exception) {
            fastLogger.log("onShiftBreaksModelPrepareFailure " + exception);

            if (throwable instanceof MissingShiftException) {
                return;
            }

            handleLegionError(legionErrorGenerator.generate(throwable));
        }
    }

    /**
     * Chooses between two layouts. For example, a consent-required shift that is not deleted and
     * whose previous shift is shown as unscheduled gets the comparison model, and the week view is
     * cleared. Every other shift gets the regular week view, built with the final argument true,
     * and the comparison is cleared.
     */
    private void updateUserInterfaceWithShiftObject(ScheduleWorkerShift scheduleWorkerShift, ScheduleRoleConfigRest scheduleRoleConfigRest) {

        boolean isScheduleChangeConsentRequired = ModelMappingExtensionKt.isScheduleChangeConsentRequired(scheduleWorkerShift);
        boolean previousShiftWasUnscheduled = ModelMappingExtensionKt.isShowPreviousShiftAsUnscheduled(scheduleWorkerShift);
        boolean shiftDeleted = ModelMappingExtensionKt.isShiftDeleted(scheduleWorkerShift);

        if (isScheduleChangeConsentRequired && !shiftDeleted && previousShiftWasUnscheduled) {
            weekDayArrayLiveData.setValue(null);
            SwapShiftsModel model = ShiftOffersExtensionsKt.mapToScheduleChangeModel(scheduleWorkerShift,
                    scheduleRoleConfigRest, calendarWeekMapper, stringResourcesResolver);
            scheduleChangeShiftLiveData.setValue(model);
        } else {
            WeekDayArray weekDayArray = ModelMappingExtensionKt.map(
                    scheduleWorkerShift,
                    scheduleRoleConfigRest,
                    calendarWeekMapper,
                    stringResourcesResolver,
                    true
            );
            weekDayArrayLiveData.setValue(weekDayArray);
            scheduleChangeShiftLiveData.setValue(null);
        }
    }

    /**
     * Builds the coverage source from the arguments' shift and hands it to the helper, which runs
     * it and publishes the result.
     */
    private void prepareBreakCoverageModel() {
        fastLogger.log("prepareBreakCoverageModel");

        Single<BreakCoverageModel> dataSource = CoverageDataExtKt.getBreakCoverageDataSource(scheduledShiftArguments.getScheduleWorkerShift(), coverageDataProvider);
        breakCoverageRxLiveDataHelper.process(dataSource);
    }

    /**
     * The shimmer state doubles as a busy flag, so a second tap during a translation is ignored.
     * The shimmer is shown before the call so the next tap sees it.
     */
    private void translate(NoteModel note) {
        if (noteModelContainerModelHolder.getCurrentModel().isShimmer()) {
            fastLogger.log("translate: in progress at the moment...");
            return;
        }

        fastLogger.log("translate: performing API call...");

        Extensions.disposeIt(translationDisposable);

        noteModelContainerModelHolder.updateAndPublish(NoteModelContainerKt::shimmerShow);

        //@formatter:off
        translationDisposable = rxAndroidHelper.backendInteraction(
                note,
                this::translateApiCall,
                this::onTranslationReady
        );
        //@formatter:on
    }

    private Single<TranslationResult> translateApiCall(NoteModel noteModel) {
        return translationComponent.getTranslation(noteModel);
    }

    /**
     * On failure only the shimmer is hidden, so the container returns to its untranslated content
     * and a new tap retries.
     */
    private void onTranslationReady(TranslationResult translationResult) {
        fastLogger.log("onTranslationReady " + translationResult.isSuccess());

        if (translationResult.isSuccess()) {
            noteModelContainerModelHolder.updateAndPublish(
                    (oldContainer) -> NoteModelContainerKt.translated(oldContainer, translationResult)
            );
        } else {
            noteModelContainerModelHolder.updateAndPublish(NoteModelContainerKt::shimmerHide);
        }
    }

    /**
     * Runs when the screen quits: it sets RESULT_OK with the shift under the "scheduleShift"
     * extra, so the calling screen receives the latest shift.
     */
    private static class LastBy implements FeatureQuit.ILastBy {
        private final ScheduleWorkerShift shift;

        private LastBy(ScheduleWorkerShift shift) {
            this.shift = shift;
        }

        @Override
        public void invoke(FragmentActivity fragmentActivity) {
            Intent intent = new Intent();
            intent.putExtra("scheduleShift", shift);
            fragmentActivity.setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Result of the zip in updateShiftObject. The constructor takes the shift first, which differs
     * from the field order.
     */
    private static class CollectedData {
        final List<ShiftOffer> shiftOffers;
        final ScheduleWorkerShift scheduleWorkerShift;
        final ScheduleRoleConfigRest scheduleRoleConfigRest;

        private CollectedData(
                ScheduleWorkerShift scheduleWorkerShift,
                List<ShiftOffer> shiftOffers,
                ScheduleRoleConfigRest scheduleRoleConfigRest
        ) {
            this.shiftOffers = shiftOffers;
            this.scheduleWorkerShift = scheduleWorkerShift;
            this.scheduleRoleConfigRest = scheduleRoleConfigRest;
        }
    }

    /**
     * Dagger generates the implementation. create supplies the assisted arguments, and the
     * remaining constructor parameters are injected.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<ScheduledShiftViewModel, ScheduledShiftArguments> {
        ScheduledShiftViewModel create(ScheduledShiftArguments scheduledShiftArguments);
    }
}
