/*
 * Drives the "my schedule" week view: it keeps one model for the selected date and loading state
 * and a second for the rendered week, acknowledgement widget included, and exposes both as
 * LiveData. A date change from the parent schedule screen either just scrolls inside the current
 * week or resets the week and starts a fetch. A fetch loads the week's data, runs a calendar sync
 * worker whose failure is ignored, and then maps the result into the week model. The cached fetch
 * result is re-mapped on every time tick. Push broadcasts for the displayed week, and swap or
 * cover successes, trigger a refresh. Clicks turn into one-shot feature events for navigation.
 */
package tabs.schedule.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.notes.FeatureShiftNotesArguments;
import co.velrevel.client.activities.notes.ShiftNotesFeature;
import co.velrevel.client.activities.scheduled.shift.ScheduledShiftDetailsFeature;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.managers.WorkerArguments;
import co.velrevel.client.rateapp.HappyMoment;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.timeoff.interfaces.IBroadcastHandler;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.ui.shift.models.EmptyDayModel;
import co.velrevel.client.ui.shift.models.SingleShift;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.workers.calendar.CalendarSynchronizationWorker;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IMyScheduleUseCase;
import tabs.schedule.business.IScheduleAcknowledgeUseCase;
import tabs.schedule.business.IShiftFeaturesGenerator;
import tabs.schedule.model.ItemAcknowledgeScheduleModel;
import tabs.schedule.model.MyScheduleModel;
import tabs.schedule.model.MyScheduleWeekRendererArguments;
import tabs.schedule.model.ScheduleMainModel;
import tabs.schedule.view.utils.multirole.EmptyDayClickListener;
import tabs.schedule.view.utils.multirole.MyScheduleSummaryClickListener;
import tabs.schedule.view.utils.multirole.MyWeeklyScheduleAcknowledgementCallback;
import tabs.schedule.view.utils.multirole.SingleShiftClickListener;
import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;
import tabs.schedule.view.utils.multirole.models.MyWeeklyScheduleSummaryData;
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel;
import tabs.schedule.viewmodel.business.ShiftOffersMode;

import ui.broadcasts.IReceiver;

import utils.CalendarWeek;
import utils.CalendarWeekDay;
import utils.time.TimeTickObservable;
import utils.time.TimeTickObserver;

@SuppressWarnings({"unused"})
public class MyScheduleViewModel extends BaseViewModel implements MyWeeklyScheduleAcknowledgementCallback,
        SingleShiftClickListener, EmptyDayClickListener, MyScheduleSummaryClickListener {

    private final IStringResourcesResolver stringResourcesResolver;

    private final LegionPrefsManager legionPrefsManager;

    private final IMyScheduleUseCase myScheduleUseCase;

    private final ICalendarWeekMapper calendarWeekMapper;

    private final ISchedulersProvider schedulersProvider;

    private final IScheduleAcknowledgeUseCase scheduleAcknowledgeUseCase;

    private final ILegionErrorGenerator legionErrorGenerator;

    private final TimeTickObservable timeTickObservable;

    private final IBroadcastHandler broadcastHandler;

    private final TimeTickObserver timeTickObserver;

    private final IReceiver receiver;

    private final IWorkersLauncher workersLauncher;

    // Holds the selected date, the first day of its logical week, the in-progress flag and
    // one-shot scroll and offers events; read through getCurrent, which supplies an empty model
    // when nothing is set.
    private final MutableLiveData<MyScheduleModel> myScheduleModelMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<SingleEvent<HappyMoment>> happyMomentEventLiveData = new MutableLiveData<>();

    // Rendered week, including the acknowledgement widget state; getMyWeeklyScheduleModel throws
    // until a default has been set here, so it must be seeded before any fetch result or
    // acknowledge click is handled.
    private final MutableLiveData<WeeklyScheduleModel> myWeeklyScheduleModel = new MutableLiveData<>();

    // Carries one-shot navigation features for shift details, a day with no shifts and shift
    // notes.
    private final MutableLiveData<SingleEvent<IFeature>> viewShiftEventLiveData = new MutableLiveData<>();

    private final IShiftFeaturesGenerator shiftFeaturesGenerator;

    private final IFastLogger fastLogger;

    // Each subscription is disposed before it is replaced and again in onCleared, so a stale
    // result cannot overwrite newer state.
    private Disposable dataFetchDisposable;
    private Disposable acknowledgeDisposable;

    // Last successful fetch result; kept so time ticks can rebuild the week without fetching
    // again, and null until the first success.
    private MyScheduleWeekRendererArguments rendererArguments;
    // Reset on each main model change; it feeds isRecommendedShiftOffersFlow when the week is
    // mapped.
    private ShiftOffersMode shiftOffersMode;

    @Inject
    MyScheduleViewModel(final IStringResourcesResolver stringResourcesResolver,
                        final LegionPrefsManager legionPrefsManager,
                        final IMyScheduleUseCase myScheduleUseCase,
                        final ICalendarWeekMapper calendarWeekMapper,
                        final ISchedulersProvider schedulersProvider,
                        final IScheduleAcknowledgeUseCase scheduleAcknowledgeUseCase,
                        final ILegionErrorGenerator legionErrorGenerator,
                        final TimeTickObservable timeTickObservable,
                        final IBroadcastHandler broadcastHandler,
                        final IWorkersLauncher workersLauncher,
                        final IShiftFeaturesGenerator shiftFeaturesGenerator,
                        final IFastLogger fastLogger
    ) {
        super(stringResourcesResolver, legionPrefsManager);

        this.stringResourcesResolver = stringResourcesResolver;
        this.legionPrefsManager = legionPrefsManager;
        this.myScheduleUseCase = myScheduleUseCase;
        this.calendarWeekMapper = calendarWeekMapper;
        this.schedulersProvider = schedulersProvider;
        this.scheduleAcknowledgeUseCase = scheduleAcknowledgeUseCase;
        this.legionErrorGenerator = legionErrorGenerator;
        this.timeTickObservable = timeTickObservable;
        this.broadcastHandler = broadcastHandler;
        // The method references are stored in fields so the same observer and receiver instances
        // are used for subscribing, registering and logging.
        this.timeTickObserver = this::onTimeTick;
        this.receiver = this::onBroadcastReceived;
        this.workersLauncher = workersLauncher;
        this.shiftFeaturesGenerator = shiftFeaturesGenerator;

        this.fastLogger = fastLogger.with(this);

        // Registered once for the lifetime of the view model and unregistered in onCleared.
        broadcastHandler.register("legion_fcm_notification_action", receiver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops pending fetch and acknowledge work so no callbacks reach the LiveData after the
        // view model is cleared.
        Extensions.disposeIt(dataFetchDisposable);
        Extensions.disposeIt(acknowledgeDisposable);
        broadcastHandler.unregister();

        fastLogger.log("onCleared " + receiver);
    }

    public LiveData<MyScheduleModel> getMyScheduleModelLiveData() {
        return myScheduleModelMutableLiveData;
    }

    public LiveData<SingleEvent<HappyMoment>> getHappyMomentEventLiveData() {
        return happyMomentEventLiveData;
    }

    public LiveData<WeeklyScheduleModel> getMyWeeklyScheduleModelLiveData() {
        return myWeeklyScheduleModel;
    }

    public LiveData<SingleEvent<IFeature>> getViewShiftEventLiveData() {
        return viewShiftEventLiveData;
    }

    public void onScheduleMainModelChange(final ScheduleMainModel scheduleMainModel) {
        // Cleared first so that a null main model also leaves no offers mode behind.
        shiftOffersMode = null;

        if (scheduleMainModel == null) {
            return;
        }

        shiftOffersMode = scheduleMainModel.getShiftOffersMode();

        // Both handlers can call onRefreshRequested, and so they may start a fetch before the date
        // comparison below runs.
        handleSwapSuccessEvent(scheduleMainModel.getMySwapSuccessEvent());
        handleCoverSuccessEvent(scheduleMainModel.getMyCoverRequestSuccessEvent());

        final LocalDate scheduleMainLocalDate = scheduleMainModel.getSelectedDate();

        if (scheduleMainLocalDate == null) {
            fastLogger.log("onScheduleMainModelChange: inconsistent state.");
            return;
        }

        final MyScheduleModel current = getCurrent();

        fastLogger.log("onScheduleMainModelChange: " + scheduleMainLocalDate + " vs " + current.getSelectedLocalDate());

        // Returns the selected day's index inside the current logical week, or -1 for another week
        // or when no date is selected yet; for example, a new date two days after the week's first
        // day gives 2.
        final int indexOfWeekDay = isSameWeek(scheduleMainLocalDate, current.getSelectedLocalDate());

        if (indexOfWeekDay >= 0) {
            fastLogger.log("onScheduleMainModelChange: DATE CHANGED -> SAME WEEK " + scheduleMainLocalDate);
            myScheduleModelMutableLiveData.setValue(
                    current.toBuilder()
                            .scrollToDateEvent(SingleEvent.unit(indexOfWeekDay))
                            .build());
            return;
        }

        // A different week: the old week's content is replaced by an empty default before the
        // fetch fills it in.
        myWeeklyScheduleModel.setValue(getDefaultMyWeeklyScheduleModel(scheduleMainLocalDate));

        performDataFetch(scheduleMainLocalDate);
    }

    public void onRefreshRequested() {
        fastLogger.log("onRefreshRequested");

        final MyScheduleModel current = getCurrent();
        // Skips the refresh while a fetch is running, so repeated resumes or broadcasts do not
        // restart it.
        if (current.isInProgress()) {
            return;
        }

        LocalDate requestedLocalDate = current.getSelectedLocalDate();

        // Nothing has been fetched yet, so it falls back to today and seeds the week model that
        // the fetch result will update.
        if (requestedLocalDate == null) {
            requestedLocalDate = LocalDate.now();
            myWeeklyScheduleModel.setValue(getDefaultMyWeeklyScheduleModel(requestedLocalDate));
        }

        performDataFetch(requestedLocalDate);
    }

    public void onResumed() {
        // Paired with the unsubscribe in onPaused, so ticks re-map the week only while the screen
        // is resumed.
        timeTickObservable.subscribe(timeTickObserver);
        onRefreshRequested();
    }

    public void onPaused() {
        timeTickObservable.unsubscribe();
    }

    @Override
    public void onAcknowledgeClicked() {
        // Cancels an earlier acknowledge chain, including its pending five second delay, before
        // starting a new one.
        Extensions.disposeIt(acknowledgeDisposable);

        final ItemAcknowledgeScheduleModel acknowledgeScheduleModel
                = getMyWeeklyScheduleModel().getAcknowledgeScheduleModel();

        final MyScheduleModel current = getCurrent();
        final LocalDate selectedDate = current.getSelectedLocalDate();

        if (selectedDate == null) {
            return;
        }

        // Shows progress and hides the button at once, before the request is made.
        updateItemAcknowledgeScheduleModel(
                acknowledgeScheduleModel.toBuilder()
                        .actionButtonVisible(false)
                        .progressVisible(true)
                        .build());

        // Sequence: on success the widget gets the success label and acknowledged state; five
        // seconds later the same model is emitted again with widgetDisappearStart set; any failure
        // restores the button and hides progress; doOnSuccess applies whichever model the chain
        // ends with.
        acknowledgeDisposable = scheduleAcknowledgeUseCase.acknowledgeSchedule(selectedDate)
                .flatMap(__ -> Single.just(
                        acknowledgeScheduleModel.toBuilder()
                                .actionButtonVisible(false)
                                .progressVisible(false)
                                .promptLabel(R.string.acknowledge_success)
                                .acknowledged(true)
                                .build()))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .flatMap(model -> {
                    updateItemAcknowledgeScheduleModel(model);
                    // RxJava's delay emits on its own computation scheduler by default, so the
                    // result is moved back to the UI scheduler before it is mapped and posted.
                    return Single.just(true)
                            .delay(5, TimeUnit.SECONDS)
                            .observeOn(schedulersProvider.ui())
                            .flatMap(__ -> Single.just(model.toBuilder().widgetDisappearStart(true).build()));
                        }
                )
                .onErrorReturn(throwable -> {
                    // Reports the error and then falls back to the state from before the click,
                    // with the button shown again so the user can retry.
                    handleLegionError(legionErrorGenerator.generate(throwable));

                    return acknowledgeScheduleModel.toBuilder()
                            .progressVisible(false)
                            .actionButtonVisible(true)
                            .build();
                    }
                )
                .observeOn(schedulersProvider.ui())
                .doOnSuccess(this::updateItemAcknowledgeScheduleModel)
                .subscribe();
    }

    @Override
    public void onSingleShiftClicked(final SingleShift shift) {
        // Opens the shift details for the clicked shift; the false argument is passed to the
        // feature unchanged.
        viewShiftEventLiveData.setValue(SingleEvent.unit(new ScheduledShiftDetailsFeature(shift.getRestObject(), false)));
    }

    @Override
    public void onDayClicked(final EmptyDayModel emptyDayModel) {
        fastLogger.log("onDayClicked " + emptyDayModel);

        // Works out the date from the model's position in the week's empty-day list, not from a
        // field of the model.
        LocalDate clickedLocalDate = getLocalDate(emptyDayModel);

        if (clickedLocalDate == null) {
            fastLogger.log("onDayClicked: cannot decode LocalDate with " + emptyDayModel);
            return;
        }

        viewShiftEventLiveData.setValue(SingleEvent.unit(shiftFeaturesGenerator.navigateThisDay(clickedLocalDate)));
    }

    @Override
    public void onViewOpenShiftsClicked(final EmptyDayModel emptyDayModel) {
        fastLogger.log("onViewOpenShiftsClicked " + emptyDayModel);

        MyScheduleModel current = getCurrent();

        // The view handles this event; the view model only wraps the clicked day model.
        myScheduleModelMutableLiveData.setValue(current.toBuilder().showOffersEvent(new SingleEvent<>(emptyDayModel)).build());
    }

    @Override
    public void onMyScheduleSummaryClicked(@NonNull MyWeeklyScheduleSummaryData myWeeklyScheduleSummaryData) {
        fastLogger.log("onMyScheduleSummaryClicked");

        // Opens the notes for the weekly summary in the my-schedule context; the third argument is
        // null.
        FeatureShiftNotesArguments arguments = new FeatureShiftNotesArguments(myWeeklyScheduleSummaryData.getUniversalNotesModel(), NotesUIContext.MY_SCHEDULE, null);
        ShiftNotesFeature feature = new ShiftNotesFeature(arguments);
        viewShiftEventLiveData.setValue(SingleEvent.unit(feature));
    }

    private LocalDate getLocalDate(final EmptyDayModel emptyDayModel) {
        // The position comes from equality lookup in the list, so -1 means the model is not part
        // of the week currently shown.
        final int emptyDayModelIndex = getMyWeeklyScheduleModel().getWeekDays().getEmptyDays().indexOf(emptyDayModel);

        // Only indices 0 to 6, one per day of a week, are turned into dates.
        if (emptyDayModelIndex < 0 || emptyDayModelIndex > 6) {
            return null;
        }

        // Example: a week starting on day of year 100 and an index of 3 give day of year 103.
        final LocalDate firstDayOfTheWeekLocalDate = getCurrent().getFirstDayOfTheWeekLocalDate();

        if (firstDayOfTheWeekLocalDate == null) {
            return null;
        }

        return firstDayOfTheWeekLocalDate.plusDays(emptyDayModelIndex);
    }

    private void performDataFetch(final LocalDate scheduleLocalDate) {
        final MyScheduleModel current = getCurrent();
        // The week is worked out in the device time zone, the same mapping isSameWeek,
        // syncCalendar and the broadcast check use.
        final CalendarWeek calendarWeek = calendarWeekMapper.mapWithDeviceTimeZone(scheduleLocalDate);

        // Computes the week's first day from the requested date so getLocalDate can later add day
        // offsets to it.
        final LocalDate firstDayOfTheWeekLocalDate = from(calendarWeek.getLogicalWeek(), scheduleLocalDate);

        fastLogger.log("performDataFetch " + scheduleLocalDate + " | " + firstDayOfTheWeekLocalDate);

        // Stores the date and shows progress before subscribing; syncCalendar reads this selected
        // date when it runs, so the order matters.
        myScheduleModelMutableLiveData.setValue(current.toBuilder()
                .selectedLocalDate(scheduleLocalDate)
                .firstDayOfTheWeekLocalDate(firstDayOfTheWeekLocalDate)
                .inProgress(true)
                .build());

        // The acknowledge chain is cancelled as well, because it belongs to the week being
        // replaced.
        Extensions.disposeIt(dataFetchDisposable);
        Extensions.disposeIt(acknowledgeDisposable);

        // A failed calendar sync is swallowed with onErrorReturn, so the schedule still renders;
        // only a failure of getData reaches onDataFetchFail.
        dataFetchDisposable = myScheduleUseCase.getData(scheduleLocalDate)
                .flatMap(rendererArguments -> syncCalendar()
                        .map(__ -> rendererArguments)
                        .onErrorReturn(__ -> rendererArguments))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onDataFetchSuccess, this::onDataFetchFail));
    }

    // Steps back day by day until reaching the first day of the logical week.
    private LocalDate from(final CalendarWeekDay[] calendarWeekInLogicalOrder, final LocalDate localDate) {
        // Only day of year is compared. Example: a logical week starting on day 100 and a date on
        // day 103 take three recursive steps back to day 100.
        final CalendarWeekDay logicalWeekFirstDay = calendarWeekInLogicalOrder[0];
        final int logicalLocalDateDayOfYear = localDate.getDayOfYear();

        if(logicalWeekFirstDay.getDayOfYear() == logicalLocalDateDayOfYear) {
            return localDate;
        }

        return from(calendarWeekInLogicalOrder, localDate.minusDays(1));
    }

    private int isSameWeek(final LocalDate newSelectedLocalDate, final LocalDate currentLocalDate) {
        // No current date yet, so nothing to compare and the caller treats this as a week change.
        if (currentLocalDate == null) {
            return -1;
        }

        final CalendarWeek newSelectedCalendarWeek = calendarWeekMapper.mapWithDeviceTimeZone(newSelectedLocalDate);
        final CalendarWeek currentCalendarWeek = calendarWeekMapper.mapWithDeviceTimeZone(currentLocalDate);

        final CalendarWeekDay[] newSelectedCalendarWeekInLogicalOrder = newSelectedCalendarWeek.getLogicalWeek();
        final CalendarWeekDay[] currentCalendarWeekInLogicalOrder = currentCalendarWeek.getLogicalWeek();

        final CalendarWeekDay newSelectedWeekFirstDay = newSelectedCalendarWeekInLogicalOrder[0];
        final CalendarWeekDay currentWeekFirstDay = currentCalendarWeekInLogicalOrder[0];

        // Two dates share a week when their logical weeks begin on the same day.
        final boolean isSameWeek = newSelectedWeekFirstDay.equals(currentWeekFirstDay);

        if(!isSameWeek) {
            return -1;
        }

        final int dayOfTheYear = newSelectedLocalDate.getDayOfYear();

        // Searches the current week for the new date's day of year; the position found is the
        // scroll index.
        for(int index = 0; index < currentCalendarWeekInLogicalOrder.length; ++index) {
            final CalendarWeekDay calendarWeekDay = currentCalendarWeekInLogicalOrder[index];

            if(calendarWeekDay.getDayOfYear() == dayOfTheYear) {
                return index;
            }
        }

        // Reached only if the weeks match but no day in the week has the new date's day of year.
        throw new RuntimeException();
    }

    private void onDataFetchSuccess(final MyScheduleWeekRendererArguments rendererArguments) {
        fastLogger.log("onDataFetchSuccess: " + rendererArguments.getLocalDate());

        // An already acknowledged week hides both the widget and its button.
        final boolean shouldShowWidget = !rendererArguments.isAcknowledged();

        // Every acknowledge flag is reset here, so a pending disappear or progress state from the
        // previous week does not carry over.
        final ItemAcknowledgeScheduleModel acknowledgeScheduleModel =
                getMyWeeklyScheduleModel().getAcknowledgeScheduleModel().toBuilder()
                .widgetVisible(shouldShowWidget)
                .widgetDisappearStart(false)
                .actionButtonVisible(shouldShowWidget)
                .progressVisible(false)
                .promptLabel(R.string.acknowledge_prompt)
                .acknowledged(rendererArguments.isAcknowledged())
                .build();

        updateItemAcknowledgeScheduleModel(acknowledgeScheduleModel);

        // Cached for onTimeTick, which re-maps the week from it.
        this.rendererArguments = rendererArguments;

        final MyScheduleModel current = getCurrent();
        final MyScheduleModel.Builder myScheduleModelBuilder = current.toBuilder().inProgress(false);

        // A scroll event to the selected day is added only for acknowledged weeks.
        if (rendererArguments.isAcknowledged()) {
            final LocalDate selectedLocalDate = current.getSelectedLocalDate();

            if (selectedLocalDate != null) {
                // Passing the same date twice simply yields that date's index within its own week.
                final int indexOfWeekDay = isSameWeek(selectedLocalDate, selectedLocalDate);

                fastLogger.log("onDataFetchSuccess: selectedDayIndex=" + indexOfWeekDay);

                myScheduleModelBuilder.scrollToDateEvent(SingleEvent.unit(indexOfWeekDay));
            }
        }

        // Progress is cleared in the same update that may carry the scroll event.
        myScheduleModelMutableLiveData.setValue(myScheduleModelBuilder.build());

        // Rebuilds the whole week model from the result just cached.
        updateMyWeeklyScheduleModel();
    }

    private void onDataFetchFail(final Throwable throwable) {
        fastLogger.log(this, "onDataFetchFail: " + throwable, throwable);

        final MyScheduleModel current = getCurrent();

        // Only progress is cleared; the selected date and the week content shown before stay as
        // they were.
        myScheduleModelMutableLiveData.setValue(current.toBuilder().inProgress(false).build());
    }

    private MyScheduleModel getCurrent() {
        final MyScheduleModel current = myScheduleModelMutableLiveData.getValue();

        // An empty default keeps callers free of null checks; its selected date is null until the
        // first fetch.
        return current == null ? MyScheduleModel.builder().build() : current;
    }

    private void handleSwapSuccessEvent(final SingleEvent<Boolean> success) {
        if (success == null) {
            return;
        }

        final Boolean value = success.getValue();

        if (value == null) {
            return;
        }

        // Replaces the weekly summary with an empty one before a refresh reloads the data.
        updateWeeklyScheduleModel(new MyWeeklyScheduleSummaryData());

        onRefreshRequested();
    }

    private void handleCoverSuccessEvent(final SingleEvent<Boolean> success) {
        if (success == null) {
            return;
        }

        final Boolean value = success.getValue();

        if (value == null) {
            return;
        }

        // Same steps as a swap success: clear the summary, then refresh.
        updateWeeklyScheduleModel(new MyWeeklyScheduleSummaryData());

        onRefreshRequested();
    }

    private WeeklyScheduleModel getDefaultMyWeeklyScheduleModel(final LocalDate localDate) {
        // The default week has an empty summary, a hidden acknowledgement widget and empty day
        // slots computed for the given date; the three boolean arguments are false.
        return new WeeklyScheduleModel(new MyWeeklyScheduleSummaryData(),
                getDefaultItemAcknowledgeScheduleModel(),
                ModelMappingExtensionKt.computeEmptyWeekDayArray(localDate, calendarWeekMapper, stringResourcesResolver),
                false,
                false,
                false
            );
    }

    private ItemAcknowledgeScheduleModel getDefaultItemAcknowledgeScheduleModel() {
        // Everything hidden and not acknowledged, with the prompt label ready for when a fetch
        // shows the widget.
        return ItemAcknowledgeScheduleModel.getBuilder()
                .widgetVisible(false)
                .widgetDisappearStart(false)
                .actionButtonVisible(false)
                .progressVisible(false)
                .promptLabel(R.string.acknowledge_prompt)
                .acknowledged(false)
                .build();
    }

    private void updateWeeklyScheduleModel(final MyWeeklyScheduleSummaryData myWeeklyScheduleSummaryData) {
        WeeklyScheduleModel current = getMyWeeklyScheduleModel();

        // Swaps in a new summary and keeps the rest of the week model.
        this.myWeeklyScheduleModel.setValue(ModelMappingExtensionKt.update(current, myWeeklyScheduleSummaryData));
    }

    private void updateItemAcknowledgeScheduleModel(final ItemAcknowledgeScheduleModel acknowledgeScheduleModel) {
        WeeklyScheduleModel current = getMyWeeklyScheduleModel();

        // Swaps in new widget state and keeps the rest of the week model.
        this.myWeeklyScheduleModel.setValue(ModelMappingExtensionKt.update(current, acknowledgeScheduleModel));
    }

    @NonNull
    private WeeklyScheduleModel getMyWeeklyScheduleModel() {
        final WeeklyScheduleModel current = this.myWeeklyScheduleModel.getValue();

        if (current == null) {
            // Thrown when no default or fetched week has been set yet.
            throw new IllegalStateException();
        }

        return current;
    }

    private void onTimeTick() {
        // Skipped while a fetch is running; the fetch's own success handler re-maps the week.
        if (getCurrent().isInProgress()) {
            return;
        }

        updateMyWeeklyScheduleModel();
    }

    private void updateMyWeeklyScheduleModel() {

        // Read into a local so the null check and the mapping use the same value.
        final MyScheduleWeekRendererArguments rendererArguments = this.rendererArguments;

        if (rendererArguments == null) {
            return;
        }

        try {
            // The accrual setting is read from preferences on each re-map, so a change is picked
            // up on the next tick.
            final boolean isLegionAccrual = TimeOffUtils.isLegionAccrual(legionPrefsManager);

            final WeeklyScheduleModel myWeeklyScheduleModel
                    = ModelMappingExtensionKt.map(
                    rendererArguments,
                    calendarWeekMapper,
                    stringResourcesResolver,
                    isLegionAccrual,
                    isRecommendedShiftOffersFlow()
            );

            // Replaces the whole week model at once with the new mapping.
            this.myWeeklyScheduleModel.setValue(myWeeklyScheduleModel);
        } catch (Exception ex) {
            // A failed mapping is logged only, and the week shown before stays in place.
            fastLogger.log(this, "updateMyWeeklyScheduleModel Exception", ex);
        }
    }

    private void onBroadcastReceived(final Bundle bundle) {
        if (bundle == null) {
            return;
        }

        final String type = bundle.getString("type");

        fastLogger.log("onBroadcastReceived: " + type);

        if (type == null) {
            return;
        }

        // The type is lowercased with the root locale, so matching does not depend on the device
        // language or on case.
        switch (type.toLowerCase(Locale.ROOT)) {
            case "schedule_reminder":
            case "schedule_publish":
            case "schedule_updated":
            case "schedule_update":
                // The broadcast gives the start of its week as a decimal day-of-year string.
                final String weekStartDayOfTheYear = bundle.getString("weekStartDayOfTheYear");

                if (weekStartDayOfTheYear == null) {
                    return;
                }

                final LocalDate currentDate = getCurrent().getSelectedLocalDate();

                if (currentDate == null) {
                    return;
                }

                final CalendarWeek calendarWeek = calendarWeekMapper.mapWithDeviceTimeZone(currentDate);
                // Start day of the week currently shown, in the device time zone.
                final int calendarWeekStartDayOfTheYear = calendarWeek.weekCalendarStartDayOfTheYear();

                // Refreshes only when the broadcast is about the week on screen; for example,
                // "100" matches a week starting on day 100 and does nothing for any other week.
                if (Integer.toString(calendarWeekStartDayOfTheYear).equals(weekStartDayOfTheYear)) {
                    onRefreshRequested();
                }

                break;
            default:
                break;
        }
    }

    private Single<Unit> syncCalendar() {
        // Deferred so the selected date is read when the chain subscribes, after performDataFetch
        // has stored it.
        return Single.defer(() -> {
            LocalDate currentDate = getCurrent().getSelectedLocalDate();

            if (currentDate == null) {
                // This error is swallowed by the onErrorReturn in performDataFetch, so the fetch
                // still succeeds.
                return Single.error(new NullPointerException());
            }

            CalendarWeek week = calendarWeekMapper.mapWithDeviceTimeZone(currentDate);

            // Asks for a sync of the selected week, identified by its year and start day of year;
            // the true argument is passed to the worker unchanged.
            WorkerArguments workerArguments = CalendarSynchronizationWorker.createCalendarSyncWorkerArguments(
                    true,
                    week.year(),
                    week.weekCalendarStartDayOfTheYear());

            // The worker's result is dropped and replaced with Unit, so only success or failure
            // reaches the caller.
            return workersLauncher
                    .launchWorker(workerArguments)
                    .map(b -> Unit.INSTANCE);
        });
    }

    private boolean isRecommendedShiftOffersFlow() {
        // True only when a mode is present, defined and in recommended-offers mode; otherwise the
        // week is mapped for the default flow.
        return shiftOffersMode != null && shiftOffersMode.isDefined() && shiftOffersMode.isRecommendedOffersMode();
    }
}
