/*
 * Runs the manager home tab: on construction it loads the widget list from the provider,
 * subscribes to time ticks and builds the widget data list. Each widget's data provider runs on
 * the io scheduler and is observed on the ui scheduler. Each result replaces the placeholder at
 * that widget's slot in the LiveData list, and a shared countdown turns progress off once every
 * widget has answered. Location changes rebuild the widgets and fetch the business config;
 * refreshes either rebuild or re-query loaded entries. Mini-shift clicks emit a profile feature
 * event or shift viewer arguments, and onCleared releases the tick subscription and every
 * disposable.
 */
package tabs.home.manager.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.profile.TeamMemberProfileFeature;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.details.business.IBusinessConfigRepository;
import co.velrevel.client.usecases.IDateFormatter;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.ITimeTickSubscriber;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import models.ScheduleWorkerShift;
import models.WorkerKey;

import tabs.home.manager.model.HomeTabManagerModel;
import tabs.home.manager.view.widgets.IWidgetsProvider;
import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.shifts.ShiftsWidgetData;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.schedule.model.TeamScheduleData;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapterClickListener;
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftMapperKt;
import tabs.schedule.view.utils.multirole.models.mini.ShiftViewerArguments;

public class HomeTabManagerViewModel extends BaseViewModel
        implements IContentConsumptionCallback, MiniShiftAdapterClickListener {

    private final MutableLiveData<HomeTabManagerModel> homeTabManagerModelMutableLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<List<WidgetData>> widgetDataListMutableLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<ShiftViewerArguments>> shiftViewerArgumentsEvent =
            new MutableLiveData<>();
    /**
     * The order of this list fixes each widget's index in the published widget data list, because
     * buildWidgetDataList assigns slots while iterating it.
     */
    private final List<Widget> widgetList = new ArrayList<>();

    private final IBusinessConfigRepository businessConfigRepository;
    private final ITimeTickListener timeTickObservable;
    private final IStringResourcesResolver stringResourcesResolver;
    private final ISchedulersProvider schedulersProvider;
    private final IDateFormatter dateFormatter;
    private final ITimeTickSubscriber timeTickSubscriber;
    private final IPermissionResolver permissionResolver;
    private final IFastLogger fastLogger;
    private final IWidgetsProvider widgetsProvider;
    /**
     * Holds the latest business config request, so a new request or onCleared can dispose it.
     */
    private Disposable updateThresholdDaysForChangePremiumDisposable;
    /**
     * Starts true, so updateThresholdDaysForChangePremium does nothing until onLocationSelected
     * sets it false. It only becomes true again after a successful fetch.
     */
    private boolean  isThresholdDaysForChangePremiumUpdated = true;

    @Inject
    HomeTabManagerViewModel(IStringResourcesResolver stringResourcesResolver,
                            LegionPrefsManager appPrefsManager,
                            IBusinessConfigRepository businessConfigRepository,
                            IWidgetsProvider widgetsProvider,
                            ITimeTickListener timeTickObservable,
                            ISchedulersProvider schedulersProvider,
                            IDateFormatter dateFormatter,
                            IPermissionResolver permissionResolver,
                            IFastLogger fastLogger) {
        super(stringResourcesResolver, appPrefsManager);

        this.businessConfigRepository = businessConfigRepository;
        this.timeTickObservable = timeTickObservable;
        this.stringResourcesResolver = stringResourcesResolver;
        this.schedulersProvider = schedulersProvider;
        this.dateFormatter = dateFormatter;
        this.permissionResolver = permissionResolver;
        this.fastLogger = fastLogger.with(this);
        // Stored once so that onCleared unsubscribes the same object that init subscribed.
        // Evaluating this::onTick again may yield a different instance.
        this.timeTickSubscriber = this::onTick;
        this.widgetsProvider = widgetsProvider;

        // Must be filled before init, because buildWidgetDataList iterates this list.
        widgetList.addAll(widgetsProvider.getWidgetList());

        init();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops onTick from writing to the model after the view model is cleared.
        timeTickObservable.unsubscribe(timeTickSubscriber);
        Extensions.disposeIt(updateThresholdDaysForChangePremiumDisposable);

        // Cancels each widget's pending provide or refresh, so no callback writes LiveData after
        // clearing.
        for (Widget widget : widgetList) {
            widget.clearDisposable();
        }
    }

    public LiveData<SingleEvent<ShiftViewerArguments>> getShiftViewerArgumentsEvent() {
        return shiftViewerArgumentsEvent;
    }

    public void onLocationSelected() {
        fastLogger.log("onLocationSelected");

        // Old widgets' subscriptions are disposed first, so their callbacks cannot write their
        // results into slot positions of the replacement list.
        for (Widget widget : widgetList) {
            widget.clearDisposable();
        }

        widgetList.clear();
        widgetList.addAll(widgetsProvider.getWidgetList());

        buildWidgetDataList();

        // Forces a new business config fetch for the selected location, even if an earlier one
        // succeeded.
        isThresholdDaysForChangePremiumUpdated = false;
        updateThresholdDaysForChangePremium();
    }

    /**
     * With fullReset every widget is rebuilt from placeholders and the config fetch is retried if
     * still pending. Otherwise only entries that already left their initial state are refreshed in
     * place.
     */
    public void onRefresh(boolean fullReset) {
        if (fullReset) {
            buildWidgetDataList();
            updateThresholdDaysForChangePremium();
        } else {
            List<WidgetData> widgetDataList = widgetDataListMutableLiveData.getValue();
            // Nothing has been published yet, so there is nothing to refresh.
            if (widgetDataList == null || widgetDataList.isEmpty()) { return; }
            for(WidgetData widgetData : widgetDataList) {
                if (widgetData.isInitial()) { continue; }

                // indexOf returns the first entry equal to this one. That position is captured for
                // the callback to overwrite.
                final int widgetPosition = widgetDataList.indexOf(widgetData);
                final Widget widget = getCorrespondingWidget(widgetData);
                // Drops any request still running for this widget before the refresh is attached.
                widget.clearDisposable();
                widget.addDisposable(widget.getWidgetDataProvider().refresh(widgetData)
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribeWith(CustomSingleDisposableObserver.onlySuccess(d -> {
                            // Reads the list current at delivery time rather than the snapshot
                            // above, so results from other widgets that arrived meanwhile are
                            // kept. A new list is then set, so observers receive a distinct value.
                            List<WidgetData> newWidgetDataList = widgetDataListMutableLiveData.getValue();
                            if (newWidgetDataList == null) { throw new IllegalArgumentException(); }
                            List<WidgetData> widgetDataListUpdated = new ArrayList<>(newWidgetDataList);
                            widgetDataListUpdated.set(widgetPosition, d);
                            widgetDataListMutableLiveData.setValue(widgetDataListUpdated);
                        })));
            }
        }
    }

    @Override
    public void onLeftSideClicked(DayItemModel dayItemModel) {
        // A shift with a worker key opens that worker's profile, and one without opens the shift
        // viewer. Rest objects that are not ScheduleWorkerShift are ignored.
        fastLogger.log("onLeftSideClicked " + dayItemModel);

        Object object = dayItemModel.getRestObject();

        if (object instanceof ScheduleWorkerShift) {
            ScheduleWorkerShift shift = (ScheduleWorkerShift) object;
            WorkerKey workerKey = shift.getWorkerKey();
            if (workerKey != null) {
                viewWorkerProfile(workerKey);
            } else {
                viewShift(shift);
            }
        }
    }

    @Override
    public void onRightSideClicked(DayItemModel dayItemModel) {
        // Unlike the left side, always opens the shift viewer, whether or not the shift has a
        // worker.
        fastLogger.log("onRightSideClicked " + dayItemModel);

        Object object = dayItemModel.getRestObject();

        if (object instanceof ScheduleWorkerShift) {
            viewShift((ScheduleWorkerShift) object);
        }
    }

    /**
     * Returns the first widget whose type equals the entry's type. If no widget has that type, for
     * example after a location change removed it, an IllegalArgumentException is thrown.
     */
    private Widget getCorrespondingWidget(WidgetData widgetData) {
        for (Widget widget : widgetList) {
            if (widget.getWidgetType() == widgetData.getWidgetType()) {
                return widget;
            }
        }
        throw new IllegalArgumentException();
    }

    private void buildWidgetDataList() {
        fastLogger.log("buildWidgetDataList");

        HomeTabManagerModel currentModel = getCurrentHomeTabManagerModel();

        // Shows progress and emits a keyboard dismissal before any widget is queried; other model
        // fields are kept.
        homeTabManagerModelMutableLiveData.setValue(currentModel.toBuilder()
                .progress(true)
                .dismissSoftKeyboardEvent(SingleEvent.unit())
                .build());

        List<WidgetData> widgetDataList = new ArrayList<>();
        // Counts widgets whose provide call has not answered yet; the callback that brings it to
        // zero ends progress.
        final AtomicInteger countdown = new AtomicInteger(0);
        // Keeps the first error reported inside a widget's data, so at most one error is shown for
        // the whole build.
        final AtomicReference<LegionError> errorAtomicReference = new AtomicReference<>(null);

        for (Widget widget : widgetList) {
            WidgetData initialWidgetData = widget.getInitialWidgetData();
            // The slot is the list size before the add. For example, three widgets get slots 0, 1
            // and 2, matching their order in widgetList.
            final int widgetPosition = widgetDataList.size();
            widgetDataList.add(initialWidgetData);
            widget.clearDisposable();
            // Incremented before subscribing, so the count already includes this widget when its
            // callback decrements.
            countdown.incrementAndGet();
            widget.addDisposable(widget.getWidgetDataProvider().provide()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribeWith(new CustomSingleDisposableObserver<WidgetData>(d -> {
                        // The placeholder list this method publishes at its end is what the
                        // callback reads here; each result overwrites only its own slot.
                        List<WidgetData> newWidgetDataList = widgetDataListMutableLiveData.getValue();
                        if (newWidgetDataList == null) { throw new IllegalArgumentException(); }
                        // Widget data may carry an error event; its value is read here, and a
                        // missing event counts as no error.
                        LegionError legionError = d.getLegionErrorSingleEvent() != null
                                ? d.getLegionErrorSingleEvent().getValue()
                                : null;

                        // Only the first captured error is kept. If the widgets at slots 1 and 2
                        // both report errors, the one whose callback runs first is shown.
                        if (legionError != null && errorAtomicReference.get() == null) {
                            errorAtomicReference.set(legionError);
                        }

                        List<WidgetData> widgetDataListUpdated = new ArrayList<>(newWidgetDataList);
                        widgetDataListUpdated.set(widgetPosition, d);
                        widgetDataListMutableLiveData.setValue(widgetDataListUpdated);

                        // Runs on the last answer, a success or a failure. The error event is built even
                        // when no error was captured, in which case it carries null.
                        if (countdown.decrementAndGet() == 0) {
                            HomeTabManagerModel newModel = getCurrentHomeTabManagerModel();
                            homeTabManagerModelMutableLiveData.setValue(newModel.toBuilder()
                                    .progress(false)
                                    .legionErrorSingleEvent(SingleEvent.unit(errorAtomicReference.get()))
                                    .build());
                        }
                    }, error -> {
                        // A failed provide call counts as answered too, so progress still ends.
                        if (countdown.decrementAndGet() == 0) {
                            // The failure itself is not stored; only an error carried in earlier
                            // widget data is emitted.
                            homeTabManagerModelMutableLiveData.setValue(getCurrentHomeTabManagerModel().toBuilder()
                                    .progress(false)
                                    .legionErrorSingleEvent(SingleEvent.unit(errorAtomicReference.get()))
                                    .build());
                        }
                    })));
        }

        // Publishes all placeholders at once, so the UI shows each widget in its initial state
        // while data loads.
        widgetDataListMutableLiveData.setValue(widgetDataList);
    }

    private void init() {
        // Subscribes before the first build so date labels start updating immediately.
        timeTickObservable.subscribe(timeTickSubscriber);
        buildWidgetDataList();
    }

    public LiveData<HomeTabManagerModel> getHomeTabManagerModelLiveData() {
        return homeTabManagerModelMutableLiveData;
    }

    public LiveData<List<WidgetData>> getWidgetDataListLiveData() {
        return widgetDataListMutableLiveData;
    }

    /**
     * Formats the tick's timestamp with the day_month_format string in the default locale, and
     * replaces only the model's date label.
     */
    private void onTick(long timestamp) {
        fastLogger.log(this, "onTick " + timestamp);
        String dateLabel = dateFormatter.format(stringResourcesResolver.getString(R.string.day_month_format),
                Locale.getDefault(), timestamp);

        HomeTabManagerModel model = getCurrentHomeTabManagerModel();
        homeTabManagerModelMutableLiveData.setValue(model.toBuilder().dateLabel(dateLabel).build());
    }

    /**
     * Before any model is published, a default-built model is used, so builders never start from
     * null.
     */
    private HomeTabManagerModel getCurrentHomeTabManagerModel() {
        HomeTabManagerModel current = homeTabManagerModelMutableLiveData.getValue();
        return current != null ? current : HomeTabManagerModel.builder().build();
    }

    private void updateThresholdDaysForChangePremium() {
        if (isThresholdDaysForChangePremiumUpdated) { return; }
        fastLogger.log(this, "updateThresholdDaysForChangePremium");
        // Disposes any earlier request, so only the latest fetch can set the flag.
        Extensions.disposeIt(updateThresholdDaysForChangePremiumDisposable);
        updateThresholdDaysForChangePremiumDisposable = businessConfigRepository.fetchBusinessConfig()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onThresholdDaysForChangePremiumUpdateSuccess,
                                                                    this::onThresholdDaysForChangePremiumUpdateFail));
    }

    @SuppressWarnings("unused")
    private void onThresholdDaysForChangePremiumUpdateSuccess(Boolean success) {
        // The returned value is ignored; completion alone marks the config as fetched.
        isThresholdDaysForChangePremiumUpdated = true;
        fastLogger.log(this, "onThresholdDaysForChangePremiumUpdateSuccess");
    }

    @SuppressWarnings("unused")
    private void onThresholdDaysForChangePremiumUpdateFail(Throwable error) {
        // Leaves the flag false, so the next onRefresh(true) fetches again.
        fastLogger.log(this, "onThresholdDaysForChangePremiumUpdateFail");
    }

    private void viewWorkerProfile(WorkerKey workerKey) {
        // A profile event is emitted only when the worker key has a member id and the ViewRoster
        // permission is granted; otherwise only the log entry is written.
        final boolean canViewRoster = permissionResolver.isAllowed(Permission.ViewRoster);
        final String userId = workerKey != null ? workerKey.getMemberId() : null;

        fastLogger.log("viewWorkerProfile: workerKey=" + workerKey + ", canViewRoster=" + canViewRoster);

        if (userId != null && canViewRoster) {
            HomeTabManagerModel current = getCurrentHomeTabManagerModel();
            homeTabManagerModelMutableLiveData.setValue(current.toBuilder()
                    .featureEvent(SingleEvent.unit(new TeamMemberProfileFeature(userId)))
                    .build());
        }
    }

    /**
     * Uses the first Shifts entry in the published list, and returns without an event if its team
     * schedule data is still null.
     */
    private void viewShift(ScheduleWorkerShift shift) {
        List<WidgetData> widgetDataList = widgetDataListMutableLiveData.getValue();
        if (widgetDataList == null|| widgetDataList.isEmpty()) { return; }

        for (WidgetData widgetData : widgetDataList) {
            if (widgetData.getWidgetType() != WidgetType.Shifts) { continue; }
            ShiftsWidgetData shiftsWidgetData = (ShiftsWidgetData) widgetData;
            TeamScheduleData teamScheduleData = shiftsWidgetData.getTeamScheduleData();
            if (teamScheduleData == null) { return; }
            // Overlaps are computed against the team's other shifts, with the clicked shift
            // removed so it does not overlap itself.
            List<ScheduleWorkerShift> shiftsList =
                    MiniShiftMapperKt.getShiftsListWithoutCurrentItem(teamScheduleData, shift);
            ArrayList<WorkerKey> workerOverlaps = shift.getShiftOverlappingWorkers(shiftsList);

            ShiftViewerArguments arguments =  new ShiftViewerArguments(shift, workerOverlaps, false, true);
            shiftViewerArgumentsEvent.setValue(SingleEvent.unit(arguments));
            return;
        }
    }
}
