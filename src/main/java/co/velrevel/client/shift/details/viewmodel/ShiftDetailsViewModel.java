/*
 * Backs the shift details screen: the constructor works out from the user's role, the shift's
 * resolved left and right actions, permissions and preferences which action buttons and containers
 * show, then starts loading badges and the shift's render data. Every load is an RxJava Single
 * subscribed on the io scheduler and observed on the ui scheduler, held in its own Disposable that
 * is disposed before a reload and again in onCleared. Results reach the view through LiveData: a
 * ShiftDetailsModel rebuilt through getCurrentModel().getBuilder() for flags and one-shot
 * SingleEvents, plus ModelHolders for extra data, directions, notes, breaks, copilot and note
 * translation. Render data chains into teammates and then swap offers, while onResumed refreshes
 * directions, notes, breaks and GenAI visibility. Button taps resolve to an Action that either
 * raises a dialog event or sends a request through a use case.
 */
package co.velrevel.client.shift.details.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.account.repositories.BusinessCopilotTemplateRepository;
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments;
import co.velrevel.client.activities.notes.ShiftNotesFeature;
import co.velrevel.client.activities.notes.list.NoteModelContainer;
import co.velrevel.client.activities.notes.list.NoteModelContainerKt;
import co.velrevel.client.activities.notes.list.TranslateNoteClickListener;
import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.activities.supporting.common.SimpleShiftModel;
import co.velrevel.client.base.ErrorCode;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.DirectionFeature;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.ShiftReassignStatusFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IOneToGroupChatResolver;
import co.velrevel.client.fragments.locationschedule.CopilotModel;
import co.velrevel.client.fragments.locationschedule.CopilotModelKt;
import co.velrevel.client.fragments.locationschedule.IShiftActionPermissionResolver;
import co.velrevel.client.fragments.preference.work.RxAndroidHelper;
import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.repository.shift.ScheduledShiftRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IShiftActionLabelResolver;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureFactory;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.business.IShiftDetailsUseCase;
import co.velrevel.client.shift.details.business.IShiftTeammatesRepository;
import co.velrevel.client.shift.details.business.ShiftTeammate;
import co.velrevel.client.shift.details.dialogs.PublishScheduleWarningDialog;
import co.velrevel.client.shift.details.dialogs.ShiftConvertDialogArguments;
import co.velrevel.client.shift.details.fragments.ShiftDetailsExtraModel;
import co.velrevel.client.shift.details.fragments.ShiftDetailsExtraModel.JavaKotlin;
import co.velrevel.client.shift.details.fragments.ShiftDetailsFragment;
import co.velrevel.client.shift.details.fragments.utils.DirectionsModel;
import co.velrevel.client.shift.details.models.BadgeData;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.shift.details.models.WarningDialogArgs;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.ui.ai.TargetLanguageProvider;
import co.velrevel.client.ui.ai.TranslationComponent;
import co.velrevel.client.ui.ai.TranslationResult;
import co.velrevel.client.ui.breaks.BreaksUseCase;
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel;
import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;
import co.velrevel.client.ui.notes.NotesUseCase;
import co.velrevel.client.ui.notes.models.NoteModel;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.CompareUtil;
import co.velrevel.client.utils.DateUtils;
import co.velrevel.client.utils.DialogUtils;
import co.velrevel.client.utils.Log;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import models.ScheduleWorkerShift;
import models.ShiftOffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;
import tabs.schedule.business.IClaimOpenShiftUseCase;
import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;

import utils.LegionUtils;
import utils.wrappers.ISerializer;

/**
 * Implements TranslateNoteClickListener so the notes list can pass translate taps straight to
 * onTranslateNoteClicked, which reuses the translation machinery at the end of the class.
 */
public class ShiftDetailsViewModel extends BaseViewModel implements TranslateNoteClickListener {
    /**
     * Assignment order in this body matters: everything that isGenAIContainerVisible reads
     * (factory, action resolver, permission resolvers, prefs, serializer) is set before that
     * method runs, and mLiveShiftDetailsModel is created before getUserBadges and
     * prepareShiftRenderData, both of which call getCurrentModel and setValue on it.
     */
    @Inject
    ShiftDetailsViewModel(@NonNull IStringResourcesResolver stringResourcesResolver,
                          @NonNull final LegionPrefsManager prefsManager,
                          @NonNull IShiftDetailsUseCase useCase,
                          @NonNull ISchedulersProvider schedulersProvider,
                          @NonNull IShiftDetailsFeatureFactory factory,
                          @NonNull ILegionErrorGenerator generator,
                          @NonNull IUserRoleResolver roleResolver,
                          @NonNull IShiftActionPermissionResolver shiftActionPermissionResolver,
                          @NonNull IClaimOpenShiftUseCase claimOpenShiftUseCase,
                          @NonNull ILegionErrorGenerator legionErrorGenerator,
                          @NonNull IScheduleRoleConfigRepository scheduleRoleConfigRepository,
                          @NonNull IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository,
                          @NonNull ICalendarWeekMapper calendarWeekMapper,
                          @NonNull IShiftTeammatesRepository shiftTeammatesRepository,
                          @NonNull IConversationFeatureFactory conversationFeatureFactory,
                          @NonNull IOneToGroupChatResolver oneToGroupChatResolver,
                          @NonNull LegionService legionService,
                          @NonNull DirectionUseCase directionUseCase,
                          @NonNull NotesUseCase notesUseCase,
                          @NonNull BreaksUseCase breaksUseCase,
                          @NonNull IPermissionResolver permissionResolver,
                          @NonNull ISerializer serializer,
                          @NonNull IUserIdResolver userIdResolver,
                          @NonNull BusinessCopilotTemplateRepository businessCopilotTemplateRepository,
                          @NonNull ScheduledShiftRepository scheduledShiftRepository,
                          @NonNull TargetLanguageProvider targetLanguageProvider,
                          @NonNull TranslationComponent translationComponent,
                          @NonNull IFastLogger logger) {
        super(stringResourcesResolver, prefsManager);
        // The logger bound to this instance is created first because the RxAndroidHelper built on
        // the next line receives it.
        fastLogger = logger.with(this);
        rxAndroidHelper = new RxAndroidHelper(schedulersProvider, fastLogger);
        this.mUseCase = useCase;
        this.mSchedulersProvider = schedulersProvider;
        // The feature arguments are read once here and kept in a non-final field;
        // onGetShiftSuccess is the only place that replaces them.
        mShiftDetailsFeatureArguments = factory.getFeatureArguments();
        mShiftDetailsFeatureFactory = factory;
        mLegionErrorGenerator = generator;
        mLegionPrefsManager = prefsManager;
        this.claimOpenShiftUseCase = claimOpenShiftUseCase;
        this.stringResourcesResolver = stringResourcesResolver;
        this.legionErrorGenerator = legionErrorGenerator;
        this.scheduleRoleConfigRepository = scheduleRoleConfigRepository;
        this.shiftSwapOfferSettingsRepository = shiftSwapOfferSettingsRepository;
        this.calendarWeekMapper = calendarWeekMapper;
        this.shiftTeammatesRepository = shiftTeammatesRepository;
        this.conversationFeatureFactory = conversationFeatureFactory;
        this.oneToGroupChatResolver = oneToGroupChatResolver;
        this.legionService = legionService;
        this.directionUseCase = directionUseCase;
        this.notesUseCase = notesUseCase;
        this.breaksUseCase = breaksUseCase;
        this.userRoleResolver = roleResolver;
        this.permissionResolver = permissionResolver;
        this.serializer = serializer;
        this.userIdResolver = userIdResolver;
        this.shiftActionPermissionResolver = shiftActionPermissionResolver;
        this.businessCopilotTemplateRepository = businessCopilotTemplateRepository;
        this.scheduledShiftRepository = scheduledShiftRepository;
        this.targetLanguageProvider = targetLanguageProvider;
        this.translationComponent = translationComponent;
        // The role-aware resolver built here is reused later in onButtonClicked and
        // isActionsContainerVisible, so button mapping and visibility follow the same rules.
        this.mActionResolver = IShiftDetailsFeatureStarter.IActionResolver.getDefault(roleResolver);
        // ModelHolders take a supplier for their default model, so the default copilot and note
        // container models are built from these method references.
        this.copilotModelHolder = new ModelHolder<>(this::buildDefaultCopilotModel);
        this.noteModelContainerModelHolder = new ModelHolder<>(this::getDefaultNoteModelContainer);
        IShiftActionLabelResolver resolver = IShiftActionLabelResolver.getDefault(roleResolver);
        ScheduleWorkerShift shift = factory.getFeatureArguments().shiftWrapper;
        // The boolean picks a side: the true result feeds the left button label and visibility,
        // the false result feeds the right button.
        IShiftDetailsFeatureStarter.Action action = mActionResolver.getAction(shift, true);
        IShiftDetailsFeatureStarter.Action rightAction = mActionResolver.getAction(shift, false);
        boolean isManagerRole = roleResolver.isManagerRole();
        // A shift counts as open when its type equals "Open" in any letter case or it has no
        // worker key; for example type "OPEN" with a worker set is open, and so is any shift whose
        // worker key is null.
        boolean isOpenShift = CompareUtil.equalsIgnoreCase("Open", shift.getType()) || shift.getWorkerKey() == null;

        ShiftDetailsModel.Builder builder = new ShiftDetailsModel.Builder();
        // The "view in schedule" entry is offered only to non-managers looking at an open shift.
        boolean isViewInScheduleViewVisible = !isManagerRole && isOpenShift;
        boolean isAnyActionAllowed = shiftActionPermissionResolver.isEnabled(shift);
        // The preference defaults to true, so editing counts as enabled when the key was never
        // stored.
        boolean isEditScheduleEnabled = prefsManager.getBooleanTrueDefault("IS_EDIT_SCHEDULE_ENABLED");
        boolean isGenAiContainerVisible = isGenAIContainerVisible();
        // The extra (delete) action needs all three: a manager role, editing enabled and owner
        // data in the arguments; its label is only set in the else branch below.
        boolean isExtraActionVisible = isManagerRole && isEditScheduleEnabled && mShiftDetailsFeatureArguments.ownerData != null;

        fastLogger.log("isAnyActionAllowed=" + isAnyActionAllowed + " " + action + " " + rightAction);
        boolean isActionButtonsVisible;
        // Buttons are hidden when either side resolves to null or the permission resolver disables
        // the shift; the outer container then follows the view-in-schedule flag, so a team member
        // on an open shift with no actions still gets the container for that single entry.
        if (action == null || rightAction == null || !isAnyActionAllowed) {
            // hide buttons completely
            isActionButtonsVisible = isViewInScheduleViewVisible;
            builder.setIsLeftActionViewVisible(false).setIsRightActionViewVisible(false)
                    .setIsActionsContainerVisible(false).setIsGenAIContainerVisible(false);
        } else {
            isActionButtonsVisible = true;
            boolean isLeftViewVisible;
            boolean isRightViewVisible;

            if (isManagerRole) {
                // Managers see a side only when its action is defined and schedule editing is
                // enabled; with editing turned off both sides hide even though the container
                // itself stays visible.
                isLeftViewVisible = action != IShiftDetailsFeatureStarter.Action.Undefined && isEditScheduleEnabled;
                isRightViewVisible = rightAction != IShiftDetailsFeatureStarter.Action.Undefined && isEditScheduleEnabled;
            } else {
                // it might be an open shift being claimed
                isLeftViewVisible = action == IShiftDetailsFeatureStarter.Action.ClaimShift;
                isRightViewVisible = rightAction != IShiftDetailsFeatureStarter.Action.Undefined;
            }

            // the GenAI container replaces the actions container when it is visible
            builder.setIsLeftActionViewVisible(isLeftViewVisible)
                    .setIsRightActionViewVisible(isRightViewVisible)
                    .setIsActionsContainerVisible(!isGenAiContainerVisible)
                    .setIsGenAIContainerVisible(isGenAiContainerVisible)
                    .setLeftActionViewLabel(stringResourcesResolver.getString(resolver.getExtendedActionLabel(action)).replace("\n", " "))
                    .setRightActionViewLabel(stringResourcesResolver.getString(resolver.getExtendedActionLabel(rightAction)).replace("\n", " "))
                    .setExtraActionViewLabel(stringResourcesResolver.getString(resolver.getActionLabel(IShiftDetailsFeatureStarter.Action.Delete)).replace("\n", " "));
        }
        builder.setIsViewInScheduleViewVisible(isViewInScheduleViewVisible)
                .setIsActionButtonsContainerVisible(isActionButtonsVisible);

        // The first published model keeps the badge container hidden until onBadgesReceived
        // reports a non-empty list.
        this.mLiveShiftDetailsModel = new MutableLiveData<>(builder
                .setBadgeContainerVisibility(false)
                .setIsExtraActionViewVisible(isExtraActionVisible)
                .build());
        this.mLiveBadgeDataList = new MutableLiveData<>(Collections.emptyList());
        this.regularMessagePopupArgumentsEvent = new MutableLiveData<>();
        shiftDetailsExtraModelHolder = new ModelHolder<>(this::buildDefaultShiftDetailsExtraModel);
        // Both loads start from the constructor and immediately call setValue on
        // mLiveShiftDetailsModel, which is why it is created just above.
        getUserBadges();
        prepareShiftRenderData();
        // These three holders start with defaults; they are filled by the prepare methods that
        // onResumed triggers.
        directionsModelHolder = new ModelHolder<>(this::getDefaultDirectionsModel);
        universalNotesModelHolder = new ModelHolder<>(this::getDefaultUniversalNotesModel);
        shiftBreaksModelHolder = new ModelHolder<>(this::getDefaultShiftBreaksModel);
    }

    /**
     * Filled only by onShiftRenderDataPreparedSuccess; performAction for Open depends on it being
     * set.
     */
    private final MutableLiveData<SimpleShiftModel> shiftModelLiveData = new MutableLiveData<>();
    /**
     * Carries one-shot features for the view to start: notes editor, group chat, reassign status
     * and directions.
     */
    private final MutableLiveData<SingleEvent<IFeature>> featureEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<ShiftConvertDialogArguments>> shiftConvertDialogArgumentsEventLiveData = new MutableLiveData<>();
    /**
     * Fired with true when updateShiftObject receives null or the shift lookup fails.
     */
    private final MutableLiveData<SingleEvent<Boolean>> copilotFallbackEventLiveData = new MutableLiveData<>();
    private final IShiftDetailsUseCase mUseCase;
    private final ISchedulersProvider mSchedulersProvider;
    private final IShiftDetailsFeatureFactory mShiftDetailsFeatureFactory;
    private final ILegionErrorGenerator mLegionErrorGenerator;
    private final LegionPrefsManager mLegionPrefsManager;
    private final IClaimOpenShiftUseCase claimOpenShiftUseCase;
    private final IStringResourcesResolver stringResourcesResolver;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IScheduleRoleConfigRepository scheduleRoleConfigRepository;
    private final IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository;
    private final ICalendarWeekMapper calendarWeekMapper;
    private final IShiftTeammatesRepository shiftTeammatesRepository;
    private final IConversationFeatureFactory conversationFeatureFactory;
    private final IOneToGroupChatResolver oneToGroupChatResolver;
    private final LegionService legionService;
    private final DirectionUseCase directionUseCase;
    private final NotesUseCase notesUseCase;
    private final BreaksUseCase breaksUseCase;
    private final IUserRoleResolver userRoleResolver;
    private final IPermissionResolver permissionResolver;
    private final ISerializer serializer;
    private final IUserIdResolver userIdResolver;
    private final IShiftActionPermissionResolver shiftActionPermissionResolver;
    private final BusinessCopilotTemplateRepository businessCopilotTemplateRepository;
    private final ScheduledShiftRepository scheduledShiftRepository;
    private final TargetLanguageProvider targetLanguageProvider;
    private final TranslationComponent translationComponent;
    private final IFastLogger fastLogger;
    private final RxAndroidHelper rxAndroidHelper;

    private final IShiftDetailsFeatureStarter.IActionResolver mActionResolver;

    /**
     * Not final because onGetShiftSuccess swaps in arguments built from the freshly looked-up
     * shift.
     */
    private ShiftDetailsFeatureArguments mShiftDetailsFeatureArguments;
    private final ModelHolder<CopilotModel> copilotModelHolder;
    private final ModelHolder<NoteModelContainer> noteModelContainerModelHolder;
    /**
     * Each Disposable below tracks at most one in-flight request of its kind; the owning method
     * disposes it before starting a new one and onCleared disposes them all.
     */
    private Disposable mBadgeDisposable;
    private Disposable mConvertDisposable;
    private final MutableLiveData<ShiftDetailsModel> mLiveShiftDetailsModel;
    private final MutableLiveData<List<BadgeData>> mLiveBadgeDataList;
    private final MutableLiveData<SingleEvent<RegularMessagePopupArguments>> regularMessagePopupArgumentsEvent;
    private final ModelHolder<ShiftDetailsExtraModel> shiftDetailsExtraModelHolder;
    private Disposable claimOpenShiftDisposable;
    private Disposable prepareShiftRenderDataDisposable;
    private Disposable prepareTeammatesDisposable;
    private Disposable loadShiftOffersDisposable;
    private final ModelHolder<DirectionsModel> directionsModelHolder;
    private final ModelHolder<UniversalNotesModel> universalNotesModelHolder;
    private final ModelHolder<ShiftBreaksModel> shiftBreaksModelHolder;
    private Disposable prepareDirectionsModelDisposable;
    private Disposable prepareNotesModelDisposable;
    private Disposable prepareBreaksModelDisposable;
    private Disposable shiftEditAssistantVisibilityDisposable;
    private Disposable scheduleUpdateDisposable;
    private Disposable translationDisposable;

    @Override
    public void onTranslateNoteClicked(NoteModel model) {
        // A note with a cached translation is toggled locally through
        // NoteModelContainerKt.reverse; only a note without one triggers an API call through
        // translate.
        fastLogger.log("onTranslateNoteClicked " + model.getContentLanguage() + "...");
        if (model.getContentTranslation() == null) {
            fastLogger.log("onTranslateNoteClicked: No cached translation...");
            translate(model);
        } else {
            fastLogger.log("onTranslateNoteClicked: Showing cached translation");
            noteModelContainerModelHolder.updateAndPublish(NoteModelContainerKt::reverse);
        }
    }

    // <editor-fold desc="Live Data Getters">
    @NonNull
    public LiveData<List<BadgeData>> getLiveBadgeDataList() {
        return mLiveBadgeDataList;
    }

    @NonNull
    public LiveData<ShiftDetailsModel> getLiveShiftDetailsModel() {
        return mLiveShiftDetailsModel;
    }

    @NonNull
    public LiveData<SingleEvent<RegularMessagePopupArguments>> getRegularMessagePopupArgumentsEvent() {
        return regularMessagePopupArgumentsEvent;
    }

    @NonNull
    public LiveData<SimpleShiftModel> getShiftModelLiveData() {
        return shiftModelLiveData;
    }

    @NonNull
    public LiveData<SingleEvent<IFeature>> getFeatureEventLiveData() {
        return featureEventLiveData;
    }

    @NonNull
    public LiveData<ShiftDetailsExtraModel> getShiftDetailsExtraModelLiveData() {
        // The extra model LiveData is owned by its ModelHolder and changes each time
        // updateAndPublish is called on that holder.
        return shiftDetailsExtraModelHolder.getModelLiveData();
    }

    public LiveData<CopilotModel> getCopilotModelLiveData() {
        return copilotModelHolder.getModelLiveData();
    }

    @NonNull
    public LiveData<SingleEvent<ShiftConvertDialogArguments>> getShiftConvertDialogArgumentsEventLiveData() {
        return shiftConvertDialogArgumentsEventLiveData;
    }

    @NonNull
    public LiveData<DirectionsModel> getDirectionsModelLiveData() {
        return directionsModelHolder.getModelLiveData();
    }

    @NonNull
    public LiveData<UniversalNotesModel> getUniversalNotesModelHolderLiveData() {
        return universalNotesModelHolder.getModelLiveData();
    }

    @NonNull
    public LiveData<NoteModelContainer> getNoteModelContainerLiveData() {
        return noteModelContainerModelHolder.getModelLiveData();
    }

    @NonNull
    public LiveData<ShiftBreaksModel> getShiftBreaksModelLiveData() {
        return shiftBreaksModelHolder.getModelLiveData();
    }


    @NonNull
    public LiveData<SingleEvent<Boolean>> getcopilotFallbackEventLiveData() {
        return copilotFallbackEventLiveData;
    }
    // </editor-fold>

    @Override
    protected void onCleared() {
        // Disposing every tracked request stops late callbacks from writing to LiveData after the
        // ViewModel is cleared; super.onCleared runs last.
        Extensions.disposeIt(mBadgeDisposable);
        Extensions.disposeIt(mConvertDisposable);
        Extensions.disposeIt(claimOpenShiftDisposable);
        Extensions.disposeIt(prepareShiftRenderDataDisposable);
        Extensions.disposeIt(prepareTeammatesDisposable);
        Extensions.disposeIt(loadShiftOffersDisposable);
        Extensions.disposeIt(prepareDirectionsModelDisposable);
        Extensions.disposeIt(prepareNotesModelDisposable);
        Extensions.disposeIt(prepareBreaksModelDisposable);
        Extensions.disposeIt(shiftEditAssistantVisibilityDisposable);
        Extensions.disposeIt(scheduleUpdateDisposable);
        Extensions.disposeIt(translationDisposable);
        super.onCleared();
    }

    // <editor-fold desc="UIEventSources">
    public void onResumed() {
        // Called by the view on each resume; each prepare method disposes its previous request
        // first, so repeated resumes leave at most one load of each kind running.
        fastLogger.log("onResumed");
        prepareDirectionsModel();
        prepareNotesModel();
        prepareBreaksModel();
        updateGenaiVisibility();
    }

    public void onShiftNotesEditorRequested() {
        // The editor receives the current universal notes model, which is the empty default until
        // prepareNotesModel has succeeded, together with the SHIFT_DETAILS context and a null
        // third argument.
        FeatureShiftNotesArguments arguments = new FeatureShiftNotesArguments(
                universalNotesModelHolder.getCurrentModel(),
                NotesUIContext.SHIFT_DETAILS,
                null
        );
        ShiftNotesFeature feature = new ShiftNotesFeature(arguments);
        featureEventLiveData.setValue(SingleEvent.unit(feature));
    }

    public void onButtonClicked(ShiftDetailsFragment.ButtonClicked buttonId) {
        // The action is resolved from the tapped button and the current arguments; ClaimShift
        // always goes straight through, every other action is first checked against the
        // finalized-schedule warning rule at the current time.
        IShiftDetailsFeatureStarter.Action action = mActionResolver.getAction(buttonId, mShiftDetailsFeatureArguments);
        fastLogger.log("onButtonClicked: " + buttonId + " " + action);
        if (action == IShiftDetailsFeatureStarter.Action.ClaimShift) {
            performAction(action);
        } else {
            LocalDateTime now = LocalDateTime.now();
            if (DialogUtils.shouldShowEditingFinalizedScheduleWarning(action, mShiftDetailsFeatureArguments.shiftWrapper, now)) {
                // The threshold comes from the "thresholdDaysForChangePremium" preference and is
                // passed into the warning dialog arguments instead of running the action.
                int daysThreshold = mLegionPrefsManager.getInt("thresholdDaysForChangePremium");
                mLiveShiftDetailsModel.setValue(getCurrentModel()
                        .getBuilder()
                        .setShowEditingFinalizedScheduleDialogEvent(SingleEvent
                                .unit(WarningDialogArgs.create(action, mShiftDetailsFeatureArguments, daysThreshold)))
                        .build());
            } else {
                performAction(action);
            }
        }
    }
    // </editor-fold>

    public void performAction(IShiftDetailsFeatureStarter.Action action) {

        // Each case only raises an event or starts a request; the dialogs and candidate screens
        // the view opens carry the flow on from there.
        switch (action) {
            case Reassign:
                // The chosen action is recorded on the shared feature factory before the
                // candidates event fires; Assign below follows the same two steps.
                mShiftDetailsFeatureFactory.setAction(IShiftDetailsFeatureStarter.Action.Reassign);
                mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                        .setShowCandidatesEvent(SingleEvent.unit())
                        .build());
                break;
            case Assign:
                mShiftDetailsFeatureFactory.setAction(IShiftDetailsFeatureStarter.Action.Assign);
                mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                        .setShowCandidatesEvent(SingleEvent.unit())
                        .build());
                break;
            case Open:
                // The Open case needs the SimpleShiftModel, which exists only after render data
                // loaded; before that the tap is logged and ignored.
                SimpleShiftModel model = shiftModelLiveData.getValue();
                if (model == null) {
                    // shift model is missing
                    fastLogger.log("performAction: Open. There is a bug, no SimpleShiftModel object found.");
                } else {
                    // Two events go out together: the convert dialog arguments with the shift
                    // model, and the confirm-convert flag on the main model.
                    shiftConvertDialogArgumentsEventLiveData.setValue(SingleEvent.unit(new ShiftConvertDialogArguments(mShiftDetailsFeatureArguments, model)));
                    mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                            .setShowDialogConfirmConvert(new SingleEvent<>(mShiftDetailsFeatureArguments))
                            .build());
                }
                break;
            case ClaimShift:
                claimOpenShift();
                break;
            case Delete:
                // user wants to delete the given shift
                mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                        .setShowDeleteConfirmationDialog(new SingleEvent<>(mShiftDetailsFeatureArguments.action(IShiftDetailsFeatureStarter.Action.Delete)))
                        .build());
                break;
            default:
                // Any other action, such as Undefined, is only logged.
                fastLogger.log("performAction: unsupported action " + action);
        }
    }

    public void onConvertToOpenShiftConfirmed(ShiftDetailsFeatureArguments arguments, boolean isOpenShift) {
        // True means the user chose to open the shift to candidates, so the factory action becomes
        // Open and the open-shift candidates event fires; false asks for a schedule update
        // confirmation tagged Open, which onUpdateShiftConfirmed maps to publishAll.
        if (isOpenShift) {
            mShiftDetailsFeatureFactory.setAction(IShiftDetailsFeatureStarter.Action.Open);
            mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                    .setShowOpenShiftCandidatesEvent(SingleEvent.unit())
                    .build());
        } else {
            // user asks for confirmation of schedule update
            mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                    .setShowScheduleUpdateConfirmationDialog(new SingleEvent<>(arguments.action(IShiftDetailsFeatureStarter.Action.Open)))
                    .build());
        }
    }

    public void onUpdateShiftConfirmed(ShiftDetailsFeatureArguments shift, String reason) {
        fastLogger.log("onUpdateShiftConfirmed: " + reason + " " + shift.action);
        Single<String> request;

        // Delete maps to delete and Open to publishAll, both with the shift id and the reason; any
        // other action returns here before the progress flag is raised, so no spinner is left
        // showing.
        switch (shift.action) {
            case Delete:
                request = mUseCase.delete(shift.shiftWrapper.getShiftId(), reason);
                break;
            case Open:
                request = mUseCase.publishAll(shift.shiftWrapper.getShiftId(), reason);
                break;
            default:
                fastLogger.log("onUpdateShiftConfirmed: " + reason + " " + shift.action + " not implemented");
                return;
        }

        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                .setIsInProgress(true)
                .build());

        // Disposing first means a second confirmation drops the callbacks of the earlier request
        // and only the latest one updates the screen.
        Extensions.disposeIt(mConvertDisposable);

        // Success clears progress and shows the great dialog built from the arguments and server
        // message; failure clears progress and raises an error event.
        mConvertDisposable = (Disposable) request
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(message -> onPublishOfferShiftSuccess(shift, message), this::onShiftConvertFail));
    }

    public void onShiftLeadClicked() {
        fastLogger.log("onShiftLeadClicked");
        // The group name comes from the resolver for the current shift; with no name nothing is
        // published.
        String groupName = oneToGroupChatResolver.getGroupName(mShiftDetailsFeatureArguments.shiftWrapper);
        if (groupName == null) {
            // something went wrong, no usual channel name is detected
            return;
        }
        featureEventLiveData.setValue(SingleEvent.unit(conversationFeatureFactory.oneToGroupChat(groupName)));
    }

    public void onOfferClicked() {
        fastLogger.log("onOfferClicked");
        // Offers are set by onSwapOffersFetchSuccess; when getOffers yields null the tap does
        // nothing, otherwise a new ArrayList copy goes to the reassign status feature.
        List<ShiftOffer> shifts = shiftDetailsExtraModelHolder.getCurrentModel().getOffers();
        if (shifts == null) {
            // there's something wrong with data
            return;
        }
        featureEventLiveData.setValue(SingleEvent.unit(new ShiftReassignStatusFeature(mShiftDetailsFeatureArguments.shiftWrapper, new ArrayList<>(shifts))));
    }

    public void onPreviewInScheduleClicked() {
        fastLogger.log("onPreviewInScheduleClicked");
        // The preview request is an event on the extra model carrying the current shift, not a
        // feature event.
        shiftDetailsExtraModelHolder.updateAndPublish(m -> JavaKotlin.previewInScheduleRequest(m, SingleEvent.unit(mShiftDetailsFeatureArguments.shiftWrapper)));
    }

    public void onPhoneNumberClicked() {
        fastLogger.log("onPhoneNumberClicked");
        try {
            // Reading the number walks shift and business key, so any exception along the way is
            // caught and logged rather than crashing the tap.
            String phoneNumber = mShiftDetailsFeatureArguments.shiftWrapper.getBusinessKey().getPhoneNumber();
            if (LegionUtils.nullOrEmptyOrNullString(phoneNumber)) {
                return;
            }
            // The popup text is the call_store string formatted with the number; it is copied into
            // a final local because the lambda below can only capture an effectively final
            // variable.
            phoneNumber = stringResourcesResolver.getString(R.string.call_store, phoneNumber);
            String finalPhoneNumber = phoneNumber;
            shiftDetailsExtraModelHolder.updateAndPublish(m -> JavaKotlin.phoneCallPopup(m, SingleEvent.unit(finalPhoneNumber)));
        } catch (Exception e) {
            fastLogger.log(this, "onPhoneNumberClicked", e);
        }
    }

    public void onPhoneCallConfirmed() {
        try {
            // Confirming publishes the raw number as a call request, unlike the popup, which shows
            // the formatted call_store text.
            String phoneNumber = mShiftDetailsFeatureArguments.shiftWrapper.getBusinessKey().getPhoneNumber();
            if (LegionUtils.nullOrEmptyOrNullString(phoneNumber)) {
                return;
            }
            shiftDetailsExtraModelHolder.updateAndPublish(m -> JavaKotlin.phoneCallRequest(m, SingleEvent.unit(phoneNumber)));
        } catch (Exception e) {
            fastLogger.log(this, "onPhoneNumberClicked", e);
        }
    }

    public void onNotesUpdated(String notes) {
        fastLogger.log("onNotesUpdated");
        // The notes are written onto the shared shift wrapper and render data is rebuilt, so the
        // SimpleShiftModel shows the new text.
        mShiftDetailsFeatureArguments.shiftWrapper.setNotes(notes);
        prepareShiftRenderData();
    }

    public void onDirectionsClicked() {
        DirectionsModel model = directionsModelHolder.getCurrentModel();
        fastLogger.log("onDirectionsClicked " + model);
        // Directions start only when the model is prepared, its effective address is valid and
        // non-null; otherwise a new preparation starts unless one is already running, so taps
        // during loading do nothing.
        if (model.isPrepared() && model.isEffectiveAddressValid() && model.getEffectiveAddress() != null) {
            featureEventLiveData.setValue(SingleEvent.unit(new DirectionFeature((model.getEffectiveAddress()))));
        } else if (!model.isPreparationInProgress()) {
            prepareDirectionsModel();
        }
    }

    private void updateGenaiVisibility() {
        // Without a selected location id the check is skipped and the visibility chosen in the
        // constructor stays.
        String baseLocationId = userIdResolver.getSelectedLocationId();
        if (baseLocationId == null) {
            return;
        }
        Extensions.disposeIt(shiftEditAssistantVisibilityDisposable);
        shiftEditAssistantVisibilityDisposable = businessCopilotTemplateRepository.fetch(baseLocationId)
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onBusinessCopilotTemplateFetchSuccess,
                        this::onBusinessCopilotTemplateFetchFail
                ));
    }

    private void onBusinessCopilotTemplateFetchSuccess(Boolean visible) {
        fastLogger.log(this, "onBusinessCopilotTemplateFetchSuccess");
        // Visibility is recomputed from current preferences and permissions through
        // isGenAIContainerVisible; when the actions container would be hidden the model is left as
        // built, with both containers already off.
        if (isActionsContainerVisible()) {
            mLiveShiftDetailsModel.setValue(getCurrentModel()
                            .getBuilder()
                            .setIsGenAIContainerVisible(isGenAIContainerVisible())
                            .setIsActionsContainerVisible(!isGenAIContainerVisible())
                    .build());
        }

    }

    private void onBusinessCopilotTemplateFetchFail(Throwable error) {
        fastLogger.log(this, "onBusinessCopilotTemplateFetchFail", error);
        // The same recomputation runs on failure, after which the error is handed to
        // handleLegionError from the base class.
        if (isActionsContainerVisible()) {
            mLiveShiftDetailsModel.setValue(getCurrentModel()
                    .getBuilder()
                    .setIsGenAIContainerVisible(isGenAIContainerVisible())
                    .setIsActionsContainerVisible(!isGenAIContainerVisible())
                    .build());
        }
        handleLegionError(legionErrorGenerator.generate(error));
    }

    private boolean isGenAIContainerVisible() {
        // The GenAI container can only replace a visible actions container, and only for managers;
        // the copilot helper then decides from prefs, permissions and serializer.
        if (!isActionsContainerVisible()) {
            return false;
        }
        if (userRoleResolver.isManagerRole()) {
            return CopilotModelKt.isCopilotShiftEditAssistantEnabled(mLegionPrefsManager, permissionResolver, serializer);
        }
        return false;
    }

    private boolean isActionsContainerVisible() {
        // Mirrors the constructor's hide rule but re-reads the shift from the factory, so after
        // onGetShiftSuccess swaps the arguments the check follows the new shift.
        ScheduleWorkerShift shift = mShiftDetailsFeatureFactory.getFeatureArguments().shiftWrapper;
        IShiftDetailsFeatureStarter.Action action = mActionResolver.getAction(shift, true);
        IShiftDetailsFeatureStarter.Action rightAction = mActionResolver.getAction(shift, false);
        boolean isAnyActionAllowed = shiftActionPermissionResolver.isEnabled(shift);
        if (action == null || rightAction == null || !isAnyActionAllowed) {
            return false;
        }
        return true;
    }

    public void onGenaiButtonClicked() {
        fastLogger.log("onGenaiButtonClicked");
        String staffingShiftId;
        // The copilot targets the associated staffing shift id when present and falls back to the
        // shift's own id.
        if (mShiftDetailsFeatureArguments.shiftWrapper.getAssociatedStaffingShiftId() != null) {
            staffingShiftId = mShiftDetailsFeatureArguments.shiftWrapper.getAssociatedStaffingShiftId();
        } else {
            staffingShiftId = mShiftDetailsFeatureArguments.shiftWrapper.getShiftId();
        }
        String verticalStartDate = mShiftDetailsFeatureArguments.shiftWrapper.getShiftStartDate();
        // Both the start date string and an id are required; the date is parsed with the pattern
        // below and the arguments name the "ShiftEditAssistant" template and the shift's business
        // id.
        if (verticalStartDate != null && staffingShiftId != null) {
            LocalDate startDate = DateUtils.parseLocalDate(verticalStartDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            ChatCopilotArguments arguments = new ChatCopilotArguments(
                    startDate,
                    "ShiftEditAssistant",
                    staffingShiftId,
                    mShiftDetailsFeatureArguments.shiftWrapper.getBusinessKey().getBusinessId()
            );
            fastLogger.log("onGenaiButtonClicked: " + mShiftDetailsFeatureArguments.shiftWrapper.getBusinessKey().getBusinessId());
            copilotModelHolder.updateAndPublish(m -> CopilotModelKt.addChatCopilotArguments(m, arguments));
        }
    }

    private CopilotModel buildDefaultCopilotModel() {
        // The default copilot model is built with true passed to getDefaultModel.
        return CopilotModelKt.getDefaultModel(true);
    }

    private void getUserBadges() {
        fastLogger.log("getUserBadges");
        Extensions.disposeIt(mBadgeDisposable);
        // Badges are requested for the current feature arguments; a new call cancels any earlier
        // badge request.
        mBadgeDisposable = mUseCase
                .getBadges(mShiftDetailsFeatureArguments)
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onBadgesReceived, this::onBadgesReceiveError));
    }

    private void onBadgesReceived(List<BadgeData> list) {
        // The badge container is shown only for a non-empty list; an empty list hides it and
        // publishes the empty list.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setBadgeContainerVisibility(!list.isEmpty()).build());
        mLiveBadgeDataList.setValue(list);
    }

    private void onBadgesReceiveError(Throwable error) {
        LegionError legionError = mLegionErrorGenerator.generate(error);
        // A 404 is shown as a cancellable popup with the employee profile error message; any other
        // error becomes an error event on the main model.
        if (legionError.errorCode == ErrorCode.Code404) {
            // 404 means the employee profile couldn't be found
            RegularMessagePopupArguments arguments = RegularMessagePopupArguments.getBuilder()
                    .cancellable(true)
                    .imageResId(R.drawable.ic_error_yellow_24dp)
                    .message(stringResourcesResolver.getString(R.string.employee_profile_error))
                    .imageVisible(true)
                    .titleVisible(false)
                    .okButtonLabel(R.string.ok)
                    .build();
            regularMessagePopupArgumentsEvent.setValue(SingleEvent.unit(arguments));
        } else {
            mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setLegionErrorEvent(new SingleEvent<>(mLegionErrorGenerator.generate(error))).build());
        }
    }

    private void onPublishOfferShiftSuccess(ShiftDetailsFeatureArguments arguments, String message) {
        // Ends the progress started in onUpdateShiftConfirmed and shows the great dialog built
        // from the arguments and the returned message.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                .setIsInProgress(false)
                .setShowGreatDialogEvent(SingleEvent.unit(GreatDialogArgs.from(arguments, message)))
                .build());
    }

    private void onShiftConvertFail(Throwable error) {
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                .setLegionErrorEvent(new SingleEvent<>(mLegionErrorGenerator.generate(error)))
                .setIsInProgress(false)
                .build());
    }

    private ShiftDetailsModel getCurrentModel() {
        // Never returns null: with no value yet it falls back to an empty built model, so every
        // getBuilder chain in this class is safe to call.
        ShiftDetailsModel result = mLiveShiftDetailsModel.getValue();
        if (result == null) {
            result = (new ShiftDetailsModel.Builder())
                    .build();
        }
        return result;
    }

    /**
     * Sends a claim request for the open shift to the backend
     */
    private void claimOpenShift() {
        fastLogger.log("claimOpenShift");
        // Progress is raised before the request, and an earlier claim request is disposed so only
        // the latest one reports.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(true).build());
        Extensions.disposeIt(claimOpenShiftDisposable);
        claimOpenShiftDisposable = claimOpenShiftUseCase
                .claimOpenShift(mShiftDetailsFeatureArguments.shiftWrapper.getShiftId())
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onClaimOpenShiftSuccess, this::onClaimOpenShiftFail));
    }

    private void onClaimOpenShiftSuccess(final Boolean result) {
        fastLogger.log("onClaimOpenShiftSuccess");
        // The thank-you title includes the user's display name from getUserName.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                .setIsInProgress(false)
                .setGreatDialogArgumentsEvent(SingleEvent.unit(
                        SimpleGreatDialogArguments.create(stringResourcesResolver.getString(R.string.thank_you, getUserName()),
                                stringResourcesResolver.getString(R.string.claim_request_received))
                        ))
                .build());
    }

    private String getUserName() {
        // The nickname is used unless the helper rejects it as null or empty, in which case the
        // first name preference is returned.
        String nickName = mLegionPrefsManager.get("nickName");
        if (LegionUtils.nullOrEmptyOrNullString(nickName)) {
            nickName = mLegionPrefsManager.get("firstName");
        }
        return nickName;
    }

    private void onClaimOpenShiftFail(final Throwable error) {
        fastLogger.log("onClaimOpenShiftFail " + error);
        LegionError legionError = legionErrorGenerator.generate(error);
        // When illegalArguments equals 100 and a cause is present, a warning dialog with the
        // cause's localized message is shown instead of the error event; otherwise the error event
        // is shown and the warning stays null.
        boolean isClaimShiftPublishLimitError = legionError.illegalArguments == 100 && legionError.cause != null;
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder()
                .setIsInProgress(false)
                .setLegionErrorEvent(isClaimShiftPublishLimitError ? null : SingleEvent.unit(legionError))
                .setWarningDialogArgumentsEvent(isClaimShiftPublishLimitError ? SingleEvent.unit(new PublishScheduleWarningDialog.Arguments(legionError.cause.getLocalizedMessage())) : null)
                .build());
    }

    private void prepareShiftRenderData() {
        fastLogger.log("prepareShiftRenderData...");
        // Any earlier render request is disposed so only one mapping result reaches
        // shiftModelLiveData.
        Extensions.disposeIt(prepareShiftRenderDataDisposable);
        String theTimeIso;
        String theTimezone;

        // Reading start date and time zone can throw when shift data is incomplete; the method
        // then returns before raising progress, leaving the screen unchanged.
        try {
            theTimeIso = mShiftDetailsFeatureArguments.shiftWrapper.getShiftStartDate();
            theTimezone = mShiftDetailsFeatureArguments.shiftWrapper.getBusinessKey().getTimeZone();
        } catch (Exception ignored) {
            return;
        }

        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(true).build());
        // The role config for the shift's time and zone is mapped to a SimpleShiftModel with the
        // cached swap offer settings, three false flags and null; the mapping runs on the io
        // scheduler because map sits before subscribeOn.
        prepareShiftRenderDataDisposable = scheduleRoleConfigRepository.getConfig(theTimeIso, theTimezone)
                .map(scheduleRoleConfigRest -> ModelMappingExtensionKt.mapToSimpleShiftModel(
                        mShiftDetailsFeatureArguments.shiftWrapper,
                        calendarWeekMapper,
                        scheduleRoleConfigRest,
                        shiftSwapOfferSettingsRepository.getCachedSettings(),
                        stringResourcesResolver,
                        false,
                        false,
                        false,
                        null))
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onShiftRenderDataPreparedSuccess,
                        this::onShiftRenderDataPreparedFailure));
    }

    private void prepareTeammates() {
        fastLogger.log("prepareTeammates...");
        Extensions.disposeIt(prepareTeammatesDisposable);
        // Only called after render data succeeds, forming the chain render data, then overlapping
        // teammates, then swap offers.
        prepareTeammatesDisposable = shiftTeammatesRepository.getOverlappingTeamMates(mShiftDetailsFeatureArguments.shiftWrapper)
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onTeammatesPrepareSuccess, this::onTeammatesPrepareFailure));
    }

    private void onShiftRenderDataPreparedSuccess(SimpleShiftModel shiftModel) {
        fastLogger.log("onShiftRenderDataPreparedSuccess");
        // Progress is cleared before the shift model is published, then teammates start loading.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        shiftModelLiveData.setValue(shiftModel);
        prepareTeammates();
    }

    private void onTeammatesPrepareSuccess(List<ShiftTeammate> teammates) {
        fastLogger.log("onTeammatesPrepareSuccess " + teammates.size());
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        // Teammates are added to the extra model before the swap offer check, so the offer load is
        // the last link of the chain.
        shiftDetailsExtraModelHolder.updateAndPublish(m -> JavaKotlin.addShiftTeammates(m, teammates));
        checkForSwapOffers();
    }

    private void onShiftRenderDataPreparedFailure(Throwable throwable) {
        fastLogger.log(this, "onShiftRenderDataPreparedFailure", throwable);
        // A render failure ends the chain: teammates and offers are not loaded.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private void onTeammatesPrepareFailure(Throwable throwable) {
        fastLogger.log(this, "onTeammatesPrepareFailure", throwable);
        // A teammates failure also ends the chain, so swap offers are not requested.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private void checkForSwapOffers() {
        String status = mShiftDetailsFeatureArguments.shiftWrapper.getOfferStatus();
        fastLogger.log("checkForSwapOffers..." + status);
        // Offers load only for SwapPending or DropPending in any letter case; for example
        // "swappending" loads, any other status is skipped.
        if (status.equalsIgnoreCase("SwapPending") || status.equalsIgnoreCase("DropPending")) {
            doLoadSwapOffers();
        } else {
            fastLogger.log("checkForSwapOffers: Skipping.");
        }
    }

    private void doLoadSwapOffers() {
        Extensions.disposeIt(loadShiftOffersDisposable);
        // Progress is raised again for the offer request and cleared in both of its callbacks.
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(true).build());
        loadShiftOffersDisposable = legionService.getSwapOffersOfShiftSingle(mShiftDetailsFeatureArguments.shiftWrapper.getShiftId())
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onSwapOffersFetchSuccess, this::onSwapOffersFetchFailure));
    }

    private void onSwapOffersFetchSuccess(ShiftOfferRest rest) {
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        // The first non-empty list wins: shiftOfferList, else shiftOffer, else swapShiftOfferList
        // as returned; for example an empty shiftOfferList and a two-item shiftOffer publishes
        // those two offers.
        List<ShiftOffer> shifts = rest.getShiftOfferList() != null && !rest.getShiftOfferList().isEmpty()
                ? rest.getShiftOfferList()
                : (rest.getShiftOffer() != null && !rest.getShiftOffer().isEmpty())
                    ? rest.getShiftOffer()
                    : rest.getSwapShiftOfferList();
        fastLogger.log("onSwapOffersFetchSuccess " + shifts);
        shiftDetailsExtraModelHolder.updateAndPublish(m -> JavaKotlin.offers(m, shifts));
    }

    private void onSwapOffersFetchFailure(Throwable throwable) {
        fastLogger.log(this, "onSwapOffersFetchFailure", throwable);
        mLiveShiftDetailsModel.setValue(getCurrentModel().getBuilder().setIsInProgress(false).build());
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private ShiftDetailsExtraModel buildDefaultShiftDetailsExtraModel() {
        // The extra model starts empty and is filled by teammates, offers and the event helpers.
        return new ShiftDetailsExtraModel();
    }

    private void prepareDirectionsModel() {
        fastLogger.log("prepareDirectionsModel...");
        Extensions.disposeIt(prepareDirectionsModelDisposable);
        // The model is marked in progress before the request, which keeps onDirectionsClicked from
        // starting a second preparation.
        directionsModelHolder.updateAndPublish(DirectionsModel.KotlinJava::setInProgress);
        // Only a success handler is supplied, built from the shift's business key and multi-role
        // data.
        prepareDirectionsModelDisposable = directionUseCase
                .getDirectionModel(
                        mShiftDetailsFeatureArguments.shiftWrapper.getBusinessKey(),
                        mShiftDetailsFeatureArguments.shiftWrapper.getMultiRoleApi()
                )
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver.onlySuccess(this::onDirectionsModelPrepared));
    }

    private void onDirectionsModelPrepared(DirectionsModel model) {
        fastLogger.log("onDirectionsModelPrepared " + model);
        // The prepared model replaces the previous one wholesale.
        directionsModelHolder.updateAndPublish(m -> model);
    }

    private DirectionsModel getDefaultDirectionsModel() {
        // The default model is labelled with the directions string.
        return DirectionsModel.KotlinJava.getDefault(stringResourcesResolver.getString(R.string.directions));
    }

    private UniversalNotesModel getDefaultUniversalNotesModel() {
        return new UniversalNotesModel();
    }

    private ShiftBreaksModel getDefaultShiftBreaksModel() {
        return new ShiftBreaksModel();
    }

    private void prepareNotesModel() {
        Extensions.disposeIt(prepareNotesModelDisposable);
        ZonedDateTime date;
        String shiftId;
        // When the start date cannot be parsed the failure is logged and no notes request is made.
        try {
            date = TimeOffUtils.parseIsoDateTimeFormat(mShiftDetailsFeatureArguments.shiftWrapper.getShiftStartDate());
            shiftId = mShiftDetailsFeatureArguments.shiftWrapper.getShiftId();
        } catch (Exception e) {
            fastLogger.log(this, "prepareNotesModel", e);
            return;
        }
        // The request passes the shift id, the zoned start, the SHIFT_DETAILS context, its local
        // date and the shift_notes title resource.
        prepareNotesModelDisposable = notesUseCase
                .getUniversalNotesModel(shiftId, date, NotesUIContext.SHIFT_DETAILS, date.toLocalDate(), R.string.shift_notes)
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onNotesModelPrepareSuccess, this::onNotesModelPrepareFailure));
    }

    private void onNotesModelPrepareSuccess(UniversalNotesModel model) {
        fastLogger.log("onNotesModelPrepareSuccess");
        // A pending translation is disposed after new notes arrive, and the note container is
        // rebuilt from the new model and target language, replacing any shown translation.
        universalNotesModelHolder.updateAndPublish(m -> model);
        Extensions.disposeIt(translationDisposable);
        noteModelContainerModelHolder.updateAndPublish((m) -> NoteModelContainerKt.toData(model, targetLanguageProvider));
    }

    private void onNotesModelPrepareFailure(Throwable throwable) {
        fastLogger.log("onNotesModelPrepareFailure " + throwable);
        // On failure the previous notes and note container stay as they were.
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private void prepareBreaksModel() {
        Extensions.disposeIt(prepareBreaksModelDisposable);
        // Breaks are requested by shift id and the parsed start date of the shift.
        prepareBreaksModelDisposable = breaksUseCase
                .getBreaksModel(
                        mShiftDetailsFeatureArguments.shiftWrapper.getShiftId(),
                        TimeOffUtils.parseIsoDateTimeFormat(mShiftDetailsFeatureArguments.shiftWrapper.getShiftStartDate())
                )
                .subscribeOn(mSchedulersProvider.io())
                .observeOn(mSchedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onShiftBreaksModelPrepareSuccess, this::onShiftBreaksModelPrepareFailure));
    }

    private void onShiftBreaksModelPrepareSuccess(ShiftBreaksModel model) {
        fastLogger.log("onShiftBreaksModelPrepareSuccess");
        // The loaded breaks model replaces the current one.
        shiftBreaksModelHolder.updateAndPublish(m -> model);
    }

    private void onShiftBreaksModelPrepareFailure(Throwable throwable) {
        fastLogger.log("onShiftBreaksModelPrepareFailure " + throwable);
        // On failure a breaks model is built directly from the shift wrapper and published through
        // the success path; if that also throws, it is logged and the earlier model stays.
        Extensions.disposeIt(prepareBreaksModelDisposable);
        try {
            ShiftBreaksModel model = breaksUseCase.getBreaksModel(mShiftDetailsFeatureArguments.shiftWrapper);
            onShiftBreaksModelPrepareSuccess(model);
        } catch (Exception ignored) {
            fastLogger.log("onShiftBreaksModelPrepareFailure " + ignored);
        }
    }

    public void updateShiftObject(String shiftDetails) {
        Extensions.disposeIt(scheduleUpdateDisposable);
        // A null payload fires the copilot fallback event instead of looking up a shift.
        if (shiftDetails == null) {
            copilotFallbackEventLiveData.setValue(new SingleEvent<>(true));
            return;
        }
        try {
            // The payload must be JSON with a "shiftId" key; for example {"shiftId":"abc"} looks
            // up "abc" among all location shifts on the current shift's start date, while a
            // missing key throws JSONException, which is logged and skips both the lookup and the
            // fallback event.
            JSONObject jsonObject = new JSONObject(shiftDetails);
            String shiftId = jsonObject.getString("shiftId");
            ZonedDateTime date = TimeOffUtils.parseIsoDateTimeFormat(mShiftDetailsFeatureArguments.shiftWrapper.getShiftStartDate());
            scheduleUpdateDisposable = scheduledShiftRepository.lookForShiftInAllLocationShifts(shiftId, date)
                    .subscribeOn(mSchedulersProvider.io())
                    .observeOn(mSchedulersProvider.ui())
                    .subscribeWith(new CustomSingleDisposableObserver<>(this::onGetShiftSuccess, this::onGetShiftFail));
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    private void onGetShiftSuccess(ScheduleWorkerShift workerShift) {
        fastLogger.log(this, "onGetShiftSuccess");
        // The factory gets arguments built from the found shift and the field is re-read from it,
        // so later lookups and visibility checks use the new shift.
        mShiftDetailsFeatureFactory.setFeatureArguments(ShiftDetailsFeatureArguments.from(workerShift));
        mShiftDetailsFeatureArguments = mShiftDetailsFeatureFactory.getFeatureArguments();
        // Render data (which chains teammates and offers) and breaks are reloaded; notes and
        // directions are refreshed on the next onResumed.
        prepareShiftRenderData();
        prepareBreaksModel();
    }

    private void onGetShiftFail(Throwable throwable) {
        fastLogger.log(this, "onGetShiftFail", throwable);
        // A failed lookup fires the copilot fallback event.
        copilotFallbackEventLiveData.setValue(new SingleEvent<>(true));
    }

    // <editor-fold desc="Translation">

    private NoteModelContainer getDefaultNoteModelContainer() {
        return NoteModelContainerKt.getDefaultNoteModelContainer();
    }

    private void translate(NoteModel model) {
        // The container reports isShimmer while a translation is running, so a second tap then is
        // ignored.
        if (noteModelContainerModelHolder.getCurrentModel().isShimmer()) {
            fastLogger.log("translate: in progress at the moment...");
            return;
        }
        fastLogger.log("translate: performing API call...");
        Extensions.disposeIt(translationDisposable);
        // The shimmer is shown before the call; the note, the API call and the result handler go
        // to rxAndroidHelper.backendInteraction, which returns the Disposable kept here.
        noteModelContainerModelHolder.updateAndPublish(NoteModelContainerKt::shimmerShow);
        translationDisposable = rxAndroidHelper.backendInteraction(model, this::translateApiCall, this::onTranslationReady);
    }

    private Single<TranslationResult> translateApiCall(NoteModel model) {
        // The translation comes from the translation component for the given note.
        return translationComponent.getTranslation(model);
    }

    private void onTranslationReady(TranslationResult result) {
        fastLogger.log("onTranslationReady " + result.isSuccess());
        // A successful result is merged into the container; otherwise the shimmer is hidden, which
        // matters because translate refuses new requests while isShimmer is true.
        if (result.isSuccess()) {
            noteModelContainerModelHolder.updateAndPublish(m -> NoteModelContainerKt.translated(m, result));
        } else {
            noteModelContainerModelHolder.updateAndPublish(NoteModelContainerKt::shimmerHide);
        }
    }

    // </editor-fold>
}
