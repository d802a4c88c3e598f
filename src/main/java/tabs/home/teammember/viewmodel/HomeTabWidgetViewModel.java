/*
 * Runs the team member home tab: it holds a header model (greeting, date, images, announcement
 * badge, progress, one-shot events) and a list of widget data with one entry per injected widget,
 * and exposes both as LiveData. The constructor fills the widget list, subscribes to time ticks
 * and one broadcast action, starts the announcement and copilot-template fetches and loads every
 * widget; onCleared undoes all of these. Widget loads run on the io scheduler and are delivered on
 * the ui scheduler, where each answer replaces its slot in a fresh copy of the list, matched to
 * its widget by WidgetType. Resume refreshes only widgets that have left their initial data, while
 * swipe refresh first fetches the user locale and then either asks the page to reload or rebuilds
 * every widget. Clicks from widgets and the announcements bell become one-shot feature events for
 * the view to open.
 */
package tabs.home.teammember.viewmodel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.account.repositories.BusinessCopilotTemplateRepository;
import co.velrevel.client.account.repositories.UserLocaleRepository;
import co.velrevel.client.account.repositories.model.PartnerApp;
import co.velrevel.client.account.repositories.model.ReferralSource;
import co.velrevel.client.account.repositories.model.WorkerInstantPayData;
import co.velrevel.client.activities.scheduled.shift.ScheduledShiftDetailsFeature;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.IBaseFeatureFactory;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;
import co.velrevel.client.fragments.preference.work.RxAndroidHelper;
import co.velrevel.client.pay.model.LIPMessagingType;
import co.velrevel.client.pay.model.PartnerAppExtKt;
import co.velrevel.client.repository.announcement.IUnreadAnnouncementsAmountRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.timeoff.interfaces.IBroadcastHandler;
import co.velrevel.client.ui.shift.models.SingleShift;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.ITimeTickSubscriber;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;
import helpers.pendo.PendoEventNames;
import helpers.pendo.PendoTracker;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.webviewwidget.WebViewWidgetData;
import tabs.home.teammember.models.HomeTabWidgetArguments;
import tabs.home.teammember.models.TeamMemberHomeScreenModel;
import tabs.home.teammember.view.widgets.ITeamMemberWidgetsProvider;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;
import tabs.home.teammember.view.widgets.instantpay.InstantPayShiftWidgetManager;
import tabs.home.teammember.view.widgets.scheduled.shifts.view.ShiftClickListener;

import ui.broadcasts.IReceiver;

import utils.AndroidUtils.IAndroidPlatformUtils;
import utils.LegionUtils;
import utils.wrappers.ISerializer;

/**
 * Widgets call back into this class through the two implemented interfaces, and those callbacks
 * change only the header model, the widget data list and the navigation event stream.
 */
public class HomeTabWidgetViewModel extends BaseViewModel implements
        IContentConsumptionCallback, ShiftClickListener {

    /**
     * Hour bounds in the business time zone, both exclusive: hours 0 to 11 give the morning
     * greeting, 12 to 16 the afternoon one and 17 to 23 the evening one.
     */
    private static final int MORNING_HOURS = 12;
    private static final int DAY_HOURS = 17;

    /**
     * Header state, always replaced as a whole through a toBuilder copy of the current value, so
     * fields set by other updates survive each change.
     */
    private final MutableLiveData<TeamMemberHomeScreenModel> homeTabModelMutableLiveData;
    /**
     * Holds one entry per widget, at the same position as that widget in widgetList; the load and
     * refresh callbacks write answers back by position.
     */
    private final MutableLiveData<List<WidgetData>> widgetDataListMutableLiveData;
    /**
     * Starts as a false event; a true event is set only when the swipe-refresh locale fetch
     * returns true.
     */
    private final MutableLiveData<SingleEvent<Boolean>> refreshPageBecauseOfLanguageChange;

    private final IStringResourcesResolver stringResourcesResolver;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ISchedulersProvider schedulersProvider;
    private final ICalendarProvider calendarProvider;
    private final IUnreadAnnouncementsAmountRepository announcementsRepository;
    private final BusinessCopilotTemplateRepository businessCopilotTemplateRepository;
    private final IPermissionResolver permissionResolver;
    private final ITimeTickListener timeTickObservable;
    private final IBroadcastHandler broadcastHandler;
    private final ITimeTickSubscriber timeTickSubscriber;
    private final IReceiver receiver;
    /**
     * Filled once in the constructor and not changed afterwards; its order fixes the order of the
     * widget data list.
     */
    private final List<Widget> widgetList;
    /**
     * Built once from the day-month pattern resource and the locale selected at construction, so a
     * later locale change does not reach this formatter.
     */
    private final DateTimeFormatter weekNameFormat;
    private final HomeTabWidgetArguments homeTabWidgetArguments;
    private final LegionPrefsManager legionPrefsManager;
    private final IBaseFeatureFactory baseFeatureFactory;

    private final IFastLogger fastLogger;
    private final RxAndroidHelper rxAndroidHelper;
    private final ISerializer serializer;

    /**
     * Each of these holds the latest request of its kind; the method that starts a request
     * disposes the previous one first, so only the newest answer updates the model.
     */
    private Disposable announcementsDisposable;
    private Disposable copilotTemplateDisposable;

    private Disposable userLocaleFetchDisposable;
    private UserLocaleRepository userLocaleRepository;

    private PendoTracker pendoTracker;

    private final IAndroidPlatformUtils androidPlatformUtils;
    private final IConversationFeatureFactory conversationFeatureFactory;

    /**
     * Carries every screen the view must open, not only shifts: announcements, shift details, pay
     * screens and URLs, each as a one-shot event.
     */
    private final MutableLiveData<SingleEvent<IFeature>> viewShiftEventLiveData = new MutableLiveData<>();

    @AssistedInject
    public HomeTabWidgetViewModel(
            @Assisted final HomeTabWidgetArguments homeTabWidgetArguments,
            final ITeamMemberWidgetsProvider teamMemberWidgetsProvider,
            final IStringResourcesResolver stringResourcesResolver,
            final LegionPrefsManager legionPrefsManager,
            final ICalendarProvider calendarProvider,
            final IUnreadAnnouncementsAmountRepository unreadAnnouncementsRepository,
            final BusinessCopilotTemplateRepository businessCopilotTemplateRepository,
            final ISchedulersProvider schedulersProvider,
            final ILegionErrorGenerator legionErrorGenerator,
            final ITimeTickListener timeTickObservable,
            final IBroadcastHandler broadcastHandler,
            final IPermissionResolver permissionResolver,
            final ISerializer serializer,
            final IConversationFeatureFactory conversationFeatureFactory,
            final IAndroidPlatformUtils androidPlatformUtils,
            IFastLogger logger,
            final IBaseFeatureFactory baseFeatureFactory,
            final UserLocaleRepository userLocaleRepository,
            final PendoTracker pendoTracker) {
        super(stringResourcesResolver, legionPrefsManager);
        this.serializer = serializer;
        fastLogger = logger.with(this);

        widgetList = new ArrayList<>();
        this.stringResourcesResolver = stringResourcesResolver;
        this.homeTabWidgetArguments = homeTabWidgetArguments;
        this.legionPrefsManager = legionPrefsManager;
        this.calendarProvider = calendarProvider;
        this.userLocaleRepository = userLocaleRepository;
        weekNameFormat = DateTimeFormatter.ofPattern(
                stringResourcesResolver.getString(R.string.day_month_format),
                stringResourcesResolver.getSelectedLocale());
        this.announcementsRepository = unreadAnnouncementsRepository;
        this.businessCopilotTemplateRepository = businessCopilotTemplateRepository;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.timeTickObservable = timeTickObservable;
        this.broadcastHandler = broadcastHandler;
        this.permissionResolver = permissionResolver;
        this.conversationFeatureFactory = conversationFeatureFactory;
        this.androidPlatformUtils = androidPlatformUtils;

        // Widgets must be in place before buildWidgetDataList at the end of the constructor, which
        // walks this list to create the data entries.
        widgetList.addAll(teamMemberWidgetsProvider.getWidgetList());

        // getDefaultHomeTabModel reads the string resolver, prefs, calendar, arguments, formatter
        // and permission resolver, so all of those fields must be assigned above this line.
        homeTabModelMutableLiveData = new MutableLiveData<>(getDefaultHomeTabModel());
        widgetDataListMutableLiveData = new MutableLiveData<>();
        refreshPageBecauseOfLanguageChange = new MutableLiveData<>(new SingleEvent<>(false));

        // The method references are stored because each evaluation of a method reference may
        // produce a new object; onCleared must unsubscribe and unregister the same instances used
        // here.
        timeTickSubscriber = this::onTick;
        receiver = this::onBroadcastReceived;
        timeTickObservable.subscribe(timeTickSubscriber);
        broadcastHandler.register(
                "legion_fcm_notification_action",
                receiver);

        this.baseFeatureFactory = baseFeatureFactory;
        this.pendoTracker = pendoTracker;

        // Used only by swipe refresh, to run the locale fetch and deliver its result.
        rxAndroidHelper = new RxAndroidHelper(schedulersProvider, fastLogger);

        // The first badge, template and widget loads start from the constructor, so a view that
        // starts observing later gets the values already set or the answers as they arrive.
        updateUnreadAnnouncementsAmount();
        updateChatCopilotVisible();

        buildWidgetDataList();
    }

    @Override
    protected void onCleared() {
        // Releases everything the constructor and later calls started: the three pending fetches,
        // the tick subscription, the broadcast registration and each widget's own subscriptions.
        super.onCleared();
        Extensions.disposeIt(userLocaleFetchDisposable);
        Extensions.disposeIt(announcementsDisposable);
        Extensions.disposeIt(copilotTemplateDisposable);
        timeTickObservable.unsubscribe(timeTickSubscriber);
        broadcastHandler.unregister();
        for (final Widget widget : widgetList) {
            widget.clearDisposable();
        }
        fastLogger.log("onCleared " + this.hashCode() + ", " + receiver + " released.");
    }

    public LiveData<TeamMemberHomeScreenModel> getHomeTabModelLiveData() {
        return homeTabModelMutableLiveData;
    }

    public LiveData<SingleEvent<Boolean>> getRefreshPageBecauseOfLanguageChange() {
        return refreshPageBecauseOfLanguageChange;
    }

    public LiveData<List<WidgetData>> getWidgetDataListLiveData() {
        return widgetDataListMutableLiveData;
    }

    public LiveData<SingleEvent<IFeature>> getViewShiftEventLiveData() {
        return viewShiftEventLiveData;
    }

    @Override
    public void onContentConsumed(final WidgetType widgetType, final boolean loaded) {
        fastLogger.log("onContentConsumed " + widgetType + " " + loaded);
        final List<WidgetData> currentWidgetDataList = widgetDataListMutableLiveData.getValue();
        if ((currentWidgetDataList == null) || (currentWidgetDataList.isEmpty())) {
            fastLogger.log("onContentConsumed: no WidgetData. SKIPPING.");
            return;
        }
        final WidgetData oldWidgetData = getWidgetData(widgetType);
        if (!(oldWidgetData instanceof WebViewWidgetData)) {
            return;
        }
        final WebViewWidgetData webViewWidgetData = (WebViewWidgetData) oldWidgetData;
        currentWidgetDataList.set(
                currentWidgetDataList.indexOf(oldWidgetData),
                webViewWidgetData.loaded(loaded));
    }

    /**
     * Disposing first means a second swipe cancels a locale fetch still in flight, so only the
     * latest result is acted on.
     */
    public void onSwipeRefreshDetected() {
        fastLogger.log("onSwipeRefreshDetected");
        Extensions.disposeIt(userLocaleFetchDisposable);
        userLocaleFetchDisposable = rxAndroidHelper.backendInteraction(
                this::userLocaleFetchApiCall,
                this::userLocaleFetchApiCallResult);
    }

    private Single<Boolean> userLocaleFetchApiCall() {
        return userLocaleRepository.fetchUserLocale();
    }

    /**
     * True hands the reload to the view through the one-shot event; false refreshes in place with
     * a total rebuild of all widgets.
     */
    private void userLocaleFetchApiCallResult(final Boolean result) {
        if (result) {
            refreshPageBecauseOfLanguageChange.setValue(new SingleEvent<>(true));
        } else {
            onUserLocaleFetch();
        }
    }

    /**
     * Unlike onResumed, this rebuilds every widget from its initial data and turns progress on
     * until all widgets have answered.
     */
    private void onUserLocaleFetch() {
        updateUnreadAnnouncementsAmount();
        updateChatCopilotVisible();
        performRefresh(true);
        updateHeader();
    }

    /**
     * Runs on each resume: re-fetches the badge count and copilot template, refreshes only widgets
     * past their initial data and recomputes the header.
     */
    public void onResumed() {
        fastLogger.log("onResumed");
        updateUnreadAnnouncementsAmount();
        updateChatCopilotVisible();
        performRefresh(false);
        updateHeader();
    }

    /**
     * Sets every web-view entry back to loaded false after the view is destroyed; like
     * onContentConsumed, the change is made in the held list without a new emission.
     */
    public void onViewDestroyed() {
        final List<WidgetData> currentWidgetDataList = widgetDataListMutableLiveData.getValue();
        if ((currentWidgetDataList == null) || (currentWidgetDataList.isEmpty())) {
            return;
        }

        for (final WidgetData widgetData : currentWidgetDataList) {
            if (widgetData instanceof WebViewWidgetData) {
                final WebViewWidgetData webViewWidgetData = (WebViewWidgetData) widgetData;
                currentWidgetDataList.set(currentWidgetDataList.indexOf(widgetData),
                        webViewWidgetData.loaded(false));
            }
        }
    }

    @Override
    public void onNativeConfirmationRequired(final String json) {
        fastLogger.log("onConfirmationRequired: " + json);
        if (json == null) {
            return;
        }
        final ClockingConfirmationArguments arguments = ClockingConfirmationArguments.create(json);
        homeTabModelMutableLiveData.postValue(
                getCurrentHomeTabModel()
                        .toBuilder()
                        .clockingConfirmationEvent(SingleEvent.unit(arguments))
                        .build());
    }

    /**
     * Refreshes only the widget named by the event: the old entry is found by type, that widget's
     * earlier subscriptions are cancelled, its provider refreshes on io and, on ui, the answer
     * replaces the old entry in a copy of the list.
     */
    public void onRefreshWidgetEventChanged(
            final SingleEvent<WidgetType> event
    ) {
        fastLogger.log("onRefreshClockingWidgetEventChanged: " + event);
        // A null event and an event holding null both reach the no-data branch below, because
        // getWidgetData returns null for a null type.
        final WidgetType widgetType = event == null ? null : event.getValue();
        final WidgetData oldData = getWidgetData(widgetType);
        if (oldData == null) {
            fastLogger.log("onRefreshClockingWidgetEventChanged: "
                    + "WRONG WIDGET STATE - NO DATA. SKIPPING");
            return;
        }
        // Throws IllegalArgumentException when no widget in widgetList has this entry's type.
        final Widget widget = getCorrespondingWidget(oldData);

        // Clearing first keeps one request per widget: a load or refresh still running for this
        // widget is cancelled before this one starts.
        widget.clearDisposable();
        widget.addDisposable(widget.getWidgetDataProvider().refresh(oldData)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver.onlySuccess(data -> {
                    final List<WidgetData> currentWidgetDataList =
                            widgetDataListMutableLiveData.getValue();
                    if (currentWidgetDataList == null) {
                        throw new IllegalArgumentException();
                    }
                    final List<WidgetData> newWidgetDataList =
                            new ArrayList<>(currentWidgetDataList);
                    // The index is looked up again when the answer arrives; if a rebuild has
                    // replaced the old entry meanwhile, indexOf gives -1 and the answer is
                    // dropped.
                    final int index = currentWidgetDataList.indexOf(oldData);
                    if ((index < 0) || (index >= currentWidgetDataList.size())) {
                        fastLogger.log("onRefreshClockingWidgetEventChanged: "
                                + "WRONG INDEX " + index + ", SKIPPING.");
                        return;
                    }
                    newWidgetDataList.set(index, data);
                    widgetDataListMutableLiveData.setValue(newWidgetDataList);
                }))
        );
    }

    /**
     * The announcements bell: the user's announcements.
     */
    public void onAnnouncementsClicked() {
        // Opens the announcement feature through the same one-shot stream the view uses for all
        // navigation.
        viewShiftEventLiveData.setValue(SingleEvent.unit(conversationFeatureFactory.createAnnouncement()));
    }

    @Override
    public void onShiftClicked(final SingleShift shift) {
        fastLogger.log("onShiftClicked");
        viewShiftEventLiveData.setValue(
                SingleEvent.unit(new ScheduledShiftDetailsFeature(shift.getRestObject(), true)));
    }

    @Override
    public void onWidgetInstantPayLaunchRequested() {
        fastLogger.log("onWidgetInstantPayLaunchRequested");
        try {
            final PartnerApp partnerApp = PartnerAppExtKt.getPartnerApp(legionPrefsManager, serializer, false);
            if (partnerApp == null) {
                return;
            }

            triggerPendoEvent();

            // The event is set inside the task handed to the platform post, not directly in this
            // method.
            androidPlatformUtils.post(
                    () -> viewShiftEventLiveData.setValue(SingleEvent.unit(
                            conversationFeatureFactory
                                    .openLegionPayFeatureScreen(partnerApp,
                                            ReferralSource.WIDGET))));
        } catch (Exception exception) {
            fastLogger.log(this, "onLegionPayFeatureRequested", exception);
        }
    }

    /**
     * Chooses which widget type to report for the click. Without a shift-done duration, or with an
     * earning that is null or not above zero, the plain widget type is tracked, so earning 0
     * tracks the plain type without asking the manager. With a positive earning the manager
     * decides from the approval date and duration: shift-done widget tracks the shift-done type,
     * old widget the plain type, and any other result tracks nothing.
     */
    private void triggerPendoEvent() {
        InstantPayShiftWidgetManager instantPayShiftWidgetManager = new InstantPayShiftWidgetManager(legionPrefsManager);
        WorkerInstantPayData workerInstantPayData = PartnerAppExtKt.getWorkerInstantPayData(legionPrefsManager, serializer);
        if (workerInstantPayData.getShowShiftDoneDuration() != null) {
            if (workerInstantPayData.getEarning() != null && workerInstantPayData.getEarning() > 0) {
                InstantPayShiftWidgetManager.WidgetType widgetType =
                        instantPayShiftWidgetManager.handleWidgetDisplay(workerInstantPayData.getTimeSheetApprovedDate(),
                                workerInstantPayData.getShowShiftDoneDuration());
                if (widgetType == InstantPayShiftWidgetManager.WidgetType.SHIFT_DONE_WIDGET) {
                    pendoTracker.trackEventForWidget(LIPMessagingType.SHIFT_DONE_WIDGET, PendoEventNames.WIDGET_CLICKED);
                } else if (widgetType == InstantPayShiftWidgetManager.WidgetType.OLD_WIDGET) {
                    pendoTracker.trackEventForWidget(LIPMessagingType.WIDGET, PendoEventNames.WIDGET_CLICKED);
                }
            } else {
                pendoTracker.trackEventForWidget(LIPMessagingType.WIDGET, PendoEventNames.WIDGET_CLICKED);
            }
        } else {
            pendoTracker.trackEventForWidget(LIPMessagingType.WIDGET, PendoEventNames.WIDGET_CLICKED);
        }
    }

    @Override
    public void onWidgetOnRedirectFromInstantPayRequested(String redirectInfo) {
        fastLogger.log("onWidgetOnRedirectFromInstantPayRequested" + redirectInfo);
        // Strips any run of double quotes at either end, so a JSON-quoted value such as
        // "HelpCenter" with its quotes matches the comparisons below; quotes inside the text are
        // kept.
        redirectInfo = redirectInfo.replaceAll("^\"+|\"+$", "");
        pendoTracker.trackEventForWidget(LIPMessagingType.WIDGET, PendoEventNames.WIDGET_CLICKED);

        if ("HelpCenter".equals(redirectInfo)) {
            WorkerInstantPayData workerInstantPayData = PartnerAppExtKt.getWorkerInstantPayData(legionPrefsManager, serializer);
            if (workerInstantPayData.getWorkerEnrolled()) {
                fastLogger.log("onWidgetInstantPayLaunchRequested");
                try {
                    // Unlike the launch click, this path reads the partner app with the true flag
                    // and does not go through the widget-type choice in triggerPendoEvent.
                    PartnerApp partnerApp = PartnerAppExtKt.getPartnerApp(legionPrefsManager, serializer, true);
                    if (partnerApp == null) {
                        return;
                    }

                    androidPlatformUtils.post(
                            () -> viewShiftEventLiveData.setValue(SingleEvent.unit(
                                    conversationFeatureFactory
                                            .openLegionPayFeatureScreen(partnerApp,
                                                    ReferralSource.WIDGET))));
                } catch (Exception exception) {
                    fastLogger.log(this, "onLegionPayFeatureRequested", exception);
                }
            } else {
                // The eligible-users URL is used only when stream info is shown and that URL
                // passes the null-or-empty check; otherwise the fixed help address is opened.
                String helpUrl = workerInstantPayData.getShowStreamInfo() && !LegionUtils.nullOrEmptyOrNullString(workerInstantPayData.getHelpUrlForEligibleUsers())
                        ? workerInstantPayData.getHelpUrlForEligibleUsers() : "https://help.legion.wagestream.us";
                androidPlatformUtils.post(() -> viewShiftEventLiveData.setValue(SingleEvent.unit(baseFeatureFactory.openUrl(helpUrl))));
            }
        } else if ("ShiftOffer".equals(redirectInfo)) {
            // A one-shot true flag on the header model asks the view to show shift offers;
            // postValue allows the call from any thread.
            homeTabModelMutableLiveData.postValue(
                    getCurrentHomeTabModel()
                            .toBuilder()
                            .openShiftOffers(SingleEvent.unit(true))
                            .build());
        }
    }

    /**
     * A total refresh rebuilds the whole list from initial data and returns. Otherwise each entry
     * that has left its initial state is refreshed by its widget's provider, and entries that are
     * still initial are skipped.
     */
    private void performRefresh(final boolean totalRefresh) {
        if (totalRefresh) {
            buildWidgetDataList();
            return;
        }

        final List<WidgetData> currentWidgetDataList = widgetDataListMutableLiveData.getValue();
        if ((currentWidgetDataList == null) || (currentWidgetDataList.isEmpty())) {
            return;
        }
        for (final WidgetData widgetData : currentWidgetDataList) {
            if (widgetData.isInitial()) {
                continue;
            }

            // indexOf finds the first equal entry; the index is fixed now and reused when the
            // answer arrives, so the answer goes back to this position.
            final int index = currentWidgetDataList.indexOf(widgetData);

            final Widget widget = getCorrespondingWidget(widgetData);

            // Clearing cancels this widget's earlier load or refresh, so an older answer cannot
            // overwrite the newer one.
            widget.clearDisposable();
            widget.addDisposable(widget.getWidgetDataProvider().refresh(widgetData)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeWith(CustomSingleDisposableObserver.onlySuccess(data -> {
                        final List<WidgetData> currentWDList = widgetDataListMutableLiveData.getValue();
                        if (currentWDList == null) {
                            throw new IllegalArgumentException();
                        }
                        final List<WidgetData> newWidgetDataList = new ArrayList<>(currentWDList);
                        newWidgetDataList.set(index, data);
                        widgetDataListMutableLiveData.setValue(newWidgetDataList);
                    }))
            );
        }
    }

    /**
     * Matches by WidgetType and returns the first widget of that type; with no match it throws
     * IllegalArgumentException, so every data entry's type must belong to a widget in widgetList.
     */
    private Widget getCorrespondingWidget(final WidgetData widgetData) {
        for (final Widget widget : widgetList) {
            if (widget.getWidgetType() == widgetData.getWidgetType()) {
                return widget;
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * Falls back to a fresh default model when the LiveData holds null, so each toBuilder update
     * has a base to copy.
     */
    private TeamMemberHomeScreenModel getCurrentHomeTabModel() {
        final TeamMemberHomeScreenModel current = homeTabModelMutableLiveData.getValue();
        return current == null ? getDefaultHomeTabModel() : current;
    }

    /**
     * Default header: greeting, date and images from current prefs and the clock, the bell shown
     * only with the announcements permission, badge hidden, empty-schedule text shown, schedule
     * list hidden and progress off.
     */
    private TeamMemberHomeScreenModel getDefaultHomeTabModel() {
        return TeamMemberHomeScreenModel.getBuilder()
                .greetingsLabel(getGreetingsLabel())
                .dateLabel(getDateLabel())
                .businessImageUrl(getBusinessImageUrl())
                .profileImageUrl(getProfileImageUrl())
                .announcementsViewVisible(permissionResolver.isAllowed(Permission.ViewAnnouncements))
                .announcementsCountViewVisible(false)
                .emptyScheduleTextViewVisible(true)
                .scheduleListVisible(false)
                .progress(false)
                .build();
    }

    @Nullable
    private String getProfileImageUrl() {
        // A value rejected by the null-or-empty check becomes null, so the model gets either a
        // usable string or null for the image.
        final String url = legionPrefsManager.get("profile_pic");
        return LegionUtils.nullOrEmptyOrNullString(url) ? null : url;
    }

    @Nullable
    private String getBusinessImageUrl() {
        final String url = legionPrefsManager.get("photo");
        return LegionUtils.nullOrEmptyOrNullString(url) ? null : url;
    }

    /**
     * From onboarding the greeting is the congratulation string with the user's name, whatever the
     * time. Otherwise, with MORNING_HOURS 12 and DAY_HOURS 17, hour 11 gives morning, 12 and 16
     * give afternoon and 17 gives evening; the result is the greeting, a space, the name and a
     * full stop.
     */
    private String getGreetingsLabel() {
        if (homeTabWidgetArguments.isFromOnboarding()) {
            return stringResourcesResolver.getString(
                    R.string.great_job,
                    getUserName());
        }

        // ZoneId.of throws when the stored timezone id is null or not a valid id, so prefs must
        // hold one before the first header is built.
        final ZoneId businessTimezone = ZoneId.of(
                legionPrefsManager.get("businessTimezone"));
        // ZonedDateTime.of attaches the zone to the provider's local date-time without converting
        // it, so the hour read is the provider's own wall-clock hour, moved forward only inside a
        // daylight-saving gap.
        final int hourOfDay =
                ZonedDateTime.of(calendarProvider.getNow(), businessTimezone).getHour();

        final int greetingsResId;
        if (hourOfDay < MORNING_HOURS) {
            greetingsResId = R.string.good_morning;
        } else if (hourOfDay < DAY_HOURS) {
            greetingsResId = R.string.good_afternoon;
        } else {
            greetingsResId = R.string.good_evening;
        }

        return stringResourcesResolver.getString(greetingsResId)
                + " "
                + getUserName()
                + ".";
    }

    /**
     * Prefers the nickname; when the check rejects it, the first name is returned as stored, which
     * may itself be null or empty.
     */
    private String getUserName() {
        final String nickName = legionPrefsManager.get("nickName");
        if (!LegionUtils.nullOrEmptyOrNullString(nickName)) {
            return nickName;
        } else {
            return legionPrefsManager.get("firstName");
        }
    }

    /**
     * Formats the provider's current time with the formatter fixed at construction; onTick keeps
     * this label current.
     */
    private String getDateLabel() {
        return calendarProvider.getNow().format(weekNameFormat);
    }


    private void updateUnreadAnnouncementsAmount() {
        // Disposing before the permission check means that without the permission an earlier
        // request is still cancelled and the badge keeps its last state.
        Extensions.disposeIt(announcementsDisposable);
        if (!permissionResolver.isAllowed(Permission.ViewAnnouncements)) {
            return;
        }

        announcementsDisposable = announcementsRepository.getUnreadAnnouncementsCount()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onUnreadAnnouncementsCountFetchSuccess,
                        this::onUnreadAnnouncementsCountFetchFail));
    }

    /**
     * Fetches the copilot template for the business id stored in prefs; a newer call cancels the
     * pending one.
     */
    private void updateChatCopilotVisible() {
        Extensions.disposeIt(copilotTemplateDisposable);
        copilotTemplateDisposable = businessCopilotTemplateRepository.fetch(
                legionPrefsManager.get("businessId"))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onBusinessCopilotTemplateFetchSuccess,
                        this::onBusinessCopilotTemplateFetchFail));
    }

    private void onBusinessCopilotTemplateFetchSuccess(final Boolean pendingTemplate) {
        // Rebuilds the current model unchanged and sets it again, which re-emits the same header
        // state to observers.
        homeTabModelMutableLiveData.setValue(
                getCurrentHomeTabModel()
                        .toBuilder()
                        .build());
    }

    private void onBusinessCopilotTemplateFetchFail(final Throwable throwable) {
        // The failure is turned into an error object by the generator and passed to the inherited
        // handleLegionError.
        fastLogger.log("onBusinessCopilotTemplateFetchFail " + throwable);
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    /**
     * Badge rules: zero or less hides the badge with no label; 1 to 99 shows the number, so 7
     * shows "7"; anything above 99, such as 250, shows "99+".
     */
    private void onUnreadAnnouncementsCountFetchSuccess(final Integer amount) {
        fastLogger.log("onUnreadAnnouncementsCountFetchSuccess " + amount);

        final boolean visible;
        final String label;
        if (amount > 0) {
            visible = true;
            if (amount > 99) {
                label = "99+";
            } else {
                label = amount.toString();
            }
        } else {
            visible = false;
            label = null;
        }

        homeTabModelMutableLiveData.setValue(
                getCurrentHomeTabModel()
                        .toBuilder()
                        .announcementsCountLabel(label)
                        .announcementsCountViewVisible(visible)
                        .build());
    }

    private void onUnreadAnnouncementsCountFetchFail(final Throwable throwable) {
        // Same handling as the copilot fetch failure: the generated error goes to the inherited
        // handleLegionError.
        fastLogger.log("onUnreadAnnouncementsCountFetchFail " + throwable);
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    /**
     * Replaces the whole list with each widget's initial data, then starts every widget's provide.
     * The initial list is set only at the end of this method, and each answer reads the list back
     * and throws if it is still null, so it must be in place before any answer is delivered on the
     * ui scheduler.
     */
    private void buildWidgetDataList() {
        // Progress stays on until every widget's provide call has answered once.
        homeTabModelMutableLiveData.setValue(
                getCurrentHomeTabModel()
                        .toBuilder()
                        .progress(true)
                        .build());

        final List<WidgetData> newWidgetDataList = new ArrayList<>();

        // Counts widgets still loading; the first error is reported once all have answered.
        final AtomicInteger pendingProvides = new AtomicInteger(0);
        final AtomicReference<LegionError> firstError = new AtomicReference<>(null);

        for (final Widget widget : widgetList) {
            final WidgetData widgetData = widget.getInitialWidgetData();
            // The slot is the widget's position, taken before adding, so widget i owns entry i and
            // its answer writes back to this captured index.
            final int index = newWidgetDataList.size();
            newWidgetDataList.add(widgetData);

            // Cancels any load or refresh this widget still has running from before the rebuild.
            widget.clearDisposable();
            pendingProvides.incrementAndGet();
            widget.addDisposable(widget.getWidgetDataProvider().provide()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeWith(new CustomSingleDisposableObserver<WidgetData>(data -> {
                        final List<WidgetData> currentWDList = widgetDataListMutableLiveData.getValue();
                        if (currentWDList == null) {
                            throw new IllegalArgumentException();
                        }

                        // Data that carries an error is still stored in its slot; the error is
                        // only remembered if no earlier one was, so each rebuild reports at most
                        // one error.
                        final LegionError legionError = data.getLegionErrorSingleEvent() == null
                                ? null
                                : data.getLegionErrorSingleEvent().getValue();
                        if (legionError != null) {
                            if (firstError.get() == null) {
                                firstError.set(legionError);
                            }

                        }

                        final List<WidgetData> newWDList = new ArrayList<>(currentWDList);

                        newWDList.set(index, data);
                        widgetDataListMutableLiveData.setValue(newWDList);

                        finishWidgetProvide(pendingProvides, firstError);
                    }, throwable -> {
                        // A failed provide leaves the widget's initial entry in place;
                        // compareAndSet records the converted error only if none is recorded yet,
                        // and the failure still counts as an answer.
                        firstError.compareAndSet(null, legionErrorGenerator.generate(throwable));
                        finishWidgetProvide(pendingProvides, firstError);
                    }))
            );
        }

        widgetDataListMutableLiveData.setValue(newWidgetDataList);
    }

    /**
     * Counts down one answer: with three widgets the counter goes 3, 2, 1, 0, and only the answer
     * that reaches 0 reports the recorded error, if any, and turns progress off.
     */
    private void finishWidgetProvide(final AtomicInteger pendingProvides,
            final AtomicReference<LegionError> firstError) {
        final int remaining = pendingProvides.decrementAndGet();
        // Runs when the last widget has answered, with a success or a failure.
        if (remaining == 0) {
            final LegionError error = firstError.get();
            if (error != null) {
                handleLegionError(error);
            }

            homeTabModelMutableLiveData.setValue(
                    getCurrentHomeTabModel()
                            .toBuilder()
                            .progress(false)
                            .build());
        }
    }

    /**
     * Each time tick recomputes the whole header, so the greeting changes at hours 12 and 17 and
     * the date label rolls over without any refresh.
     */
    private void onTick(final long systemTime) {
        fastLogger.log("onTick " + systemTime + " " + this.hashCode());
        updateHeader();
    }

    /**
     * Logs the received bundle together with this instance's hash.
     */
    private void onBroadcastReceived(final Bundle bundle) {
        fastLogger.log("onBroadcastReceived " + bundle + " " + this.hashCode());
    }

    @Nullable
    private WidgetData getWidgetData(final WidgetType widgetType) {
        if (widgetType == null) {
            return null;
        }

        final List<WidgetData> currentWidgetDataList = widgetDataListMutableLiveData.getValue();
        if ((currentWidgetDataList == null) || (currentWidgetDataList.isEmpty())) {
            return null;
        }

        for (final WidgetData oldWidgetData : currentWidgetDataList) {
            if (widgetType == oldWidgetData.getWidgetType()) {
                return oldWidgetData;
            }
        }

        return null;
    }

    /**
     * Recomputes the greeting, date and both image URLs from prefs and the clock, keeping every
     * other field of the current model.
     */
    private void updateHeader() {
        homeTabModelMutableLiveData.setValue(getCurrentHomeTabModel()
                .toBuilder()
                .greetingsLabel(getGreetingsLabel())
                .dateLabel(getDateLabel())
                .businessImageUrl(getBusinessImageUrl())
                .profileImageUrl(getProfileImageUrl())
                .build());
    }

    /**
     * Assisted factory for dependency injection: the arguments are supplied when create is called,
     * and every other constructor parameter is injected.
     */
    @AssistedFactory
    public interface Factory extends
            CustomViewModelFactory<HomeTabWidgetViewModel, HomeTabWidgetArguments> {
        HomeTabWidgetViewModel create(HomeTabWidgetArguments arguments);
    }
}
