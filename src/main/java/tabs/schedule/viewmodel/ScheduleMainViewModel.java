/*
 * Drives the schedule screen by publishing two models: a ScheduleMainModel for tab visibility,
 * dates and shift-offer state, and a week/day picker model kept in a ModelHolder. The starting
 * values come from the arguments, where year and day pick a starting date and type picks the
 * starting tab. Each user selection first rewrites the picker model.
 * updateMainModelWithCalendarChanged then resolves a ShiftOffersMode for the picker's selected
 * date off the main thread and folds it into the main model. The stored mode in turn decides the
 * legacy flag passed to later picker updates, and a time-tick subscription keeps "today" current
 * until onCleared disposes the pending request and unsubscribes.
 */
package tabs.schedule.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.ui.shift.models.EmptyDayModel;
import co.velrevel.client.ui.views.ScheduleTab;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionCalendarWeekInterface;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModel;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModelBuilder;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModelKt;
import co.velrevel.client.ui.views.calendar.weekdaypicker.SelectionLevel;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.ITimeTickSubscriber;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import tabs.schedule.model.ScheduleMainArguments;
import tabs.schedule.model.ScheduleMainModel;
import tabs.schedule.viewmodel.business.IShiftOffersModeResolver;
import tabs.schedule.viewmodel.business.ShiftOffersMode;

import utils.CalendarWeek;

public class ScheduleMainViewModel extends BaseViewModel implements LegionCalendarWeekInterface {

    private final MutableLiveData<ScheduleMainModel> scheduleMainModelMutableLiveData = new MutableLiveData<>();

    private final ScheduleMainArguments scheduleMainArguments;
    private final LegionPrefsManager legionPrefsManager;
    private final ITimeTickListener timeTickListener;
    private final IPermissionResolver permissionResolver;
    private final ICalendarWeekMapper calendarWeekMapper;
    private final LegionWeekDayPickerModelBuilder legionWeekDayPickerModelBuilder;
    private final IShiftOffersModeResolver shiftOffersModeResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ICalendarProvider calendarProvider;
    private final IFastLogger fastLogger;
    private final ITimeTickSubscriber timeTickSubscriber;
    /**
     * Tabs appear in the order MySchedule, the optional TeamSchedule, then ShiftOffers; every tab
     * index used in this class is a position in this list.
     */
    private final List<ScheduleTab.Tab> tabs;

    private final ModelHolder<LegionWeekDayPickerModel> legionWeekDayPickerModelHolder;

    /**
     * Stays null until the first mode resolution succeeds, and while it is null the legacy
     * shift-offers flow is assumed.
     */
    private ShiftOffersMode shiftOffersMode;

    /**
     * Holds only the latest mode request, because each new request disposes the previous one
     * first.
     */
    private Disposable disposable;

    @AssistedInject
    ScheduleMainViewModel(@Assisted ScheduleMainArguments scheduleMainArguments,
                          IStringResourcesResolver stringResourcesResolver,
                          LegionPrefsManager legionPrefsManager,
                          ITimeTickListener timeTickListener,
                          IPermissionResolver permissionResolver,
                          ICalendarWeekMapper calendarWeekMapper,
                          LegionWeekDayPickerModelBuilder legionWeekDayPickerModelBuilder,
                          IShiftOffersModeResolver shiftOffersModeResolver,
                          ISchedulersProvider schedulersProvider,
                          ICalendarProvider calendarProvider,
                          IFastLogger fastLogger
    ) {
        super(stringResourcesResolver, legionPrefsManager);

        this.scheduleMainArguments = scheduleMainArguments;
        this.legionPrefsManager = legionPrefsManager;
        this.timeTickListener = timeTickListener;
        this.permissionResolver = permissionResolver;
        this.calendarWeekMapper = calendarWeekMapper;
        this.legionWeekDayPickerModelBuilder = legionWeekDayPickerModelBuilder;
        this.shiftOffersModeResolver = shiftOffersModeResolver;
        this.schedulersProvider = schedulersProvider;
        this.calendarProvider = calendarProvider;
        this.fastLogger = fastLogger.with(this);

        // The tabs list has to be built before getDefaultModel and extractTab run, since both
        // index into it.
        tabs = resolveTabsList();
        scheduleMainModelMutableLiveData.setValue(
                getDefaultModel(
                        extract(scheduleMainArguments),
                        extractTab(scheduleMainArguments)
                )
        );

        // Keeping the method reference in a field lets onCleared unsubscribe the same instance
        // that was subscribed.
        timeTickSubscriber = this::onTick;
        timeTickListener.subscribe(timeTickSubscriber);

        // The picker's initial model comes from getDefaultLegionWeekDayPickerModel, which runs
        // extract on the same arguments, so both models start from the same date.
        legionWeekDayPickerModelHolder = new ModelHolder<>(this::getDefaultLegionWeekDayPickerModel);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposing here keeps a pending mode resolution from publishing after the ViewModel is
        // cleared.
        Extensions.disposeIt(disposable);
        timeTickListener.unsubscribe(timeTickSubscriber);
    }

    public void onResumed() {
        fastLogger.log("onResumed");

        // Each time the screen resumes, the offers mode is resolved again for the picker's current
        // date.
        updateMainModelWithCalendarChanged();
    }

    public List<ScheduleTab.Tab> getTabs() {
        return tabs;
    }

    public LiveData<ScheduleMainModel> getScheduleMainModelLiveData() {
        return scheduleMainModelMutableLiveData;
    }

    public ScheduleMainArguments getScheduleMainArguments() {
        return scheduleMainArguments;
    }

    public LiveData<LegionWeekDayPickerModel> getLegionWeekDayPickerModel() {
        return legionWeekDayPickerModelHolder.getModelLiveData();
    }

    public void onTabSelected(int index) {
        fastLogger.log(this, "onTabSelected " + index);

        // The picker is updated first: the ShiftOffers tab switches selection to whole weeks and
        // every other tab to single days.
        legionWeekDayPickerModelHolder.updateAndPublish(model -> legionWeekDayPickerModelBuilder.onSelectionLevelChanged(
                model,
                getSelectionLevel(index),
                isLegacyShiftOffersFlow()
        ));

        // Exactly one visibility flag is true for the chosen tab; for example, index 1 with the
        // team tab present shows only the team view.
        scheduleMainModelMutableLiveData.setValue(
                getCurrentModel().toBuilder()
                        .selectedTab(index)
                        .myScheduleViewVisible(tabs.get(index) == ScheduleTab.Tab.MySchedule)
                        .teamScheduleViewVisible(tabs.get(index) == ScheduleTab.Tab.TeamSchedule)
                        .shiftOffersViewVisible(tabs.get(index) == ScheduleTab.Tab.ShiftOffers)
                        .build()
        );

        updateMainModelWithCalendarChanged();
    }

    @Override
    public void onDaySelected(LocalDate localDate) {
        fastLogger.log("onDaySelected " + localDate);

        legionWeekDayPickerModelHolder.updateAndPublish(model -> legionWeekDayPickerModelBuilder.updateOnDaySelected(
                model,
                localDate,
                isLegacyShiftOffersFlow()
        ));
        // This runs after the picker update so that the mode request reads the newly selected
        // date.
        updateMainModelWithCalendarChanged();
    }

    @Override
    public void onWeekSelected(int week) {
        fastLogger.log("onWeekSelected " + week);

        legionWeekDayPickerModelHolder.updateAndPublish(model -> legionWeekDayPickerModelBuilder.updateOnWeekSelected(
                model,
                week,
                isLegacyShiftOffersFlow()
        ));
        // It follows the same order as onDaySelected: the week is picked first, then the mode is
        // resolved for the picker's resulting selected date.
        updateMainModelWithCalendarChanged();
    }

    public void onDropDaySelectionRequested() {
        ScheduleMainModel scheduleMainModel = getCurrentModel();

        // Clearing the day selection applies only while the shift offers view is shown. In any
        // other state the request is logged with an IllegalStateException, which is not thrown,
        // and nothing changes.
        if (scheduleMainModel.isShiftOffersViewVisible()) {
            legionWeekDayPickerModelHolder.updateAndPublish(model -> legionWeekDayPickerModelBuilder.resetSelection(
                    model,
                    isLegacyShiftOffersFlow()
            ));
            updateMainModelWithCalendarChanged();
        } else {
            fastLogger.log(
                    this,
                    "onDropDaySelectionRequested",
                    new IllegalStateException("Wrong state " + scheduleMainModel)
            );
        }
    }

    public void onShowOffersRequested(EmptyDayModel emptyDayModel) {
        LegionWeekDayPickerModel legionWeekDayPickerModel = legionWeekDayPickerModelHolder.getCurrentModel();
        // The target date is derived from the current picker model and the tapped empty day; null
        // means no matching date, and the request is then ignored.
        LocalDate localDate = LegionWeekDayPickerModelKt.getTargetSelection(
                legionWeekDayPickerModel,
                emptyDayModel
        );

        if (localDate == null) {
            fastLogger.log("onShowOffersRequested: no date found. Doing nothing.");
        } else {
            fastLogger.log("onShowOffersRequested " + emptyDayModel + " -> " + localDate);

            legionWeekDayPickerModelHolder.updateAndPublish(model -> legionWeekDayPickerModelBuilder.updateOnDayForceSelected(
                    model,
                    localDate,
                    isLegacyShiftOffersFlow()
            ));

            // This switches straight to the shift offers tab and sets the date here, instead of
            // going through updateMainModelWithCalendarChanged as the other selection handlers do.
            scheduleMainModelMutableLiveData.setValue(
                    getCurrentModel().toBuilder()
                            .selectedTab(tabs.indexOf(ScheduleTab.Tab.ShiftOffers))
                            .myScheduleViewVisible(false)
                            .teamScheduleViewVisible(false)
                            .shiftOffersViewVisible(true)
                            .selectedDate(localDate)
                            .selectedDayHighlighted(true)
                            .build()
            );
        }
    }

    public void onSwapSuccess() {
        fastLogger.log("onSwapSuccess");

        // Both the "my" and the "team" events are set, so whichever schedule view is observing is
        // told about the swap.
        ScheduleMainModel.Builder builder = getCurrentModel().toBuilder();
        builder.mySwapSuccessEvent(SingleEvent.unit());
        builder.teamSwapSuccessEvent(SingleEvent.unit());

        scheduleMainModelMutableLiveData.setValue(builder.build());
    }

    public void onCoverRequestSuccess() {
        fastLogger.log("onCoverRequestSuccess");

        // As with swaps, both views get a fresh event.
        ScheduleMainModel.Builder builder = getCurrentModel().toBuilder();
        builder.myCoverRequestSuccessEvent(SingleEvent.unit());
        builder.teamCoverRequestSuccessEvent(SingleEvent.unit());

        scheduleMainModelMutableLiveData.setValue(builder.build());
    }

    private ScheduleMainModel getCurrentModel() {
        ScheduleMainModel value = scheduleMainModelMutableLiveData.getValue();

        // If the LiveData holds no value, a default model with today and tab 0 is returned; the
        // constructor sets a value, so this covers only an empty LiveData.
        if (value != null) {
            return value;
        } else {
            return getDefaultModel(null, 0);
        }
    }

    /**
     * tab must be a valid index into tabs, and index 0 is always MySchedule. A null date selects
     * today, and the day highlight starts on.
     */
    private ScheduleMainModel getDefaultModel(LocalDate localDate, int tab) {
        LocalDate now = getNow();
        ScheduleMainModel.Builder builder = ScheduleMainModel.builder()
                .selectedTab(tab)
                .myScheduleViewVisible(tabs.get(tab) == ScheduleTab.Tab.MySchedule)
                .teamScheduleViewVisible(tabs.get(tab) == ScheduleTab.Tab.TeamSchedule)
                .shiftOffersViewVisible(tabs.get(tab) == ScheduleTab.Tab.ShiftOffers)
                .firstDayOfWeek(getFirstDayOfWeek())
                .today(now)
                .selectedDayHighlighted(true);

        if (localDate == null) {
            builder.selectedDate(now);
        } else {
            builder.selectedDate(localDate);
        }

        return builder.build();
    }

    private DayOfWeek getFirstDayOfWeek() {
        String key = "firstDayOfWeek";

        // The preference is stored as a string and defaults to "2".
        final String firstDayStr = legionPrefsManager.get(
                key,
                "2"
        );

        int firstDay;

        try {
            firstDay = Integer.parseInt(firstDayStr);
        } catch (NumberFormatException e) {
            return DayOfWeek.MONDAY;
        }

        // Numbering starts at 1 for Sunday, so "1" gives SUNDAY, "2" gives MONDAY and "7" gives
        // SATURDAY; any other number such as "0" or "8", like non-numeric text, falls back to
        // MONDAY.
        switch (firstDay) {
            case 1: {
                return DayOfWeek.SUNDAY;
            }
            case 2: {
                return DayOfWeek.MONDAY;
            }
            case 3: {
                return DayOfWeek.TUESDAY;
            }
            case 4: {
                return DayOfWeek.WEDNESDAY;
            }
            case 5: {
                return DayOfWeek.THURSDAY;
            }
            case 6: {
                return DayOfWeek.FRIDAY;
            }
            case 7: {
                return DayOfWeek.SATURDAY;
            }
            default: {
                return DayOfWeek.MONDAY;
            }
        }
    }

    /**
     * Returns null unless both year and day parse as integers. Example: year "2024" with day "10"
     * starts from January 10, 2024. A day out of range for the year makes LocalDate.ofYearDay
     * throw DateTimeException, which is logged and also yields null.
     */
    private LocalDate extract(ScheduleMainArguments scheduleMainArguments) {
        fastLogger.log("extract from " + scheduleMainArguments);

        String yearStr = scheduleMainArguments.getYear();
        String dayStr = scheduleMainArguments.getDay();

        if (yearStr != null && dayStr != null) {
            try {
                int year = Integer.parseInt(yearStr);
                int day = Integer.parseInt(dayStr);
                // The parsed date is then shifted by whole weeks in computeWeekStartDay before it
                // is returned.
                return computeWeekStartDay(LocalDate.ofYearDay(year, day), year, day);
            } catch (NumberFormatException | DateTimeException ex) {
                fastLogger.log(this, "handlePayload " + ex, ex);
            }
        }

        return null;
    }

    /**
     * Works recursively: it maps the date to its calendar week, then moves it one week at a time
     * until that week's year equals the requested year and the requested day is not a non-zero
     * multiple of seven days from the week's start day. Example: day 24 against week start day 10
     * differs by 14, so the date moves forward a week and is checked again; day 12 against start
     * 10 differs by 2, so the date is returned unchanged.
     */
    private LocalDate computeWeekStartDay(LocalDate localDate, int year, int day) {
        CalendarWeek currentCalendarWeek = calendarWeekMapper.mapWithDeviceTimeZone(localDate);
        int currentYear = currentCalendarWeek.year();
        int currentWeekStartDay = currentCalendarWeek.weekCalendarStartDayOfTheYear();

        if (year != currentYear) {
            // Year is different. The day we've computed is incorrect. Choose pivot week start
            // and find out if we need to move forward or backward
            int delta;

            // Because year already differs from currentYear here, this branch means the requested
            // year is earlier, so the step is one week back.
            if (year <= currentYear) {
                delta = -1;
            } else {
                delta = +1;
            }

            return computeWeekStartDay(localDate.plusWeeks(delta), year, day);
        } else {
            // Year is correct. Keep moving by whole weeks while the input day is a whole
            // number of weeks away from the week start day
            int delta;

            if (day <= currentWeekStartDay) {
                delta = -1;
            } else {
                delta = +1;
            }

            if (
                    day != currentWeekStartDay
                            && (Math.abs(day - currentWeekStartDay) % 7) == 0
            ) {
                return computeWeekStartDay(localDate.plusWeeks(delta), year, day);
            }
        }

        return localDate;
    }

    /**
     * Both offer notification types open the shift offers tab; any other or null type opens tab 0.
     */
    private int extractTab(ScheduleMainArguments scheduleMainArguments) {
        fastLogger.log("extractTab from " + scheduleMainArguments);

        String type = scheduleMainArguments.getType();

        if ("shift_offer".equals(type)) {
            // ShiftOffers is always in tabs, so this returns 1 without the team tab and 2 with it,
            // and never -1.
            return tabs.indexOf(ScheduleTab.Tab.ShiftOffers);
        } else if ("shift_swap_offer".equals(type)) {
            return tabs.indexOf(ScheduleTab.Tab.ShiftOffers);
        } else {
            return 0;
        }
    }

    /**
     * A new model is published only when the calendar date has changed or today is unset, so ticks
     * within the same day leave the model untouched.
     */
    private void onTick(long time) {
        ScheduleMainModel scheduleMainModel = getCurrentModel();
        LocalDate today = scheduleMainModel.getToday();
        LocalDate actualToday = getNow();

        if (today != null && today.isEqual(actualToday)) {
            return;
        }

        scheduleMainModelMutableLiveData.setValue(
                scheduleMainModel.toBuilder()
                        .today(actualToday)
                        .build()
        );
    }

    private List<ScheduleTab.Tab> resolveTabsList() {
        List<ScheduleTab.Tab> tabs = new ArrayList<>();

        tabs.add(ScheduleTab.Tab.MySchedule);

        // The team schedule tab appears only with the ViewTeamSchedule permission, so the list
        // holds either two or three tabs.
        if (permissionResolver.isAllowed(Permission.ViewTeamSchedule)) {
            tabs.add(ScheduleTab.Tab.TeamSchedule);
        }

        tabs.add(ScheduleTab.Tab.ShiftOffers);

        return tabs;
    }

    private LegionWeekDayPickerModel getDefaultLegionWeekDayPickerModel() {
        LocalDate localDate = extract(scheduleMainArguments);

        // When the arguments give no usable date, this falls back to today, which matches the main
        // model's default.
        if (localDate != null) {
            return legionWeekDayPickerModelBuilder.build(
                    localDate,
                    isLegacyShiftOffersFlow()
            );
        } else {
            return legionWeekDayPickerModelBuilder.build(
                    getNow(),
                    isLegacyShiftOffersFlow()
            );
        }
    }

    private SelectionLevel getSelectionLevel(int index) {
        fastLogger.log("getSelectionLevel for " + index);

        // An index outside tabs is logged and treated as Day rather than thrown.
        try {
            ScheduleTab.Tab currentTab = tabs.get(index);

            if (currentTab == ScheduleTab.Tab.ShiftOffers) {
                return SelectionLevel.Week;
            } else {
                return SelectionLevel.Day;
            }
        } catch (Exception ex) {
            fastLogger.log(this, "getSelectionLevel for " + index, ex);
            return SelectionLevel.Day;
        }
    }

    private void updateMainModelWithCalendarChanged() {
        fastLogger.log("updateMainModelWithCalendarChanged");

        LegionWeekDayPickerModel legionWeekDayPickerModel = legionWeekDayPickerModelHolder.getCurrentModel();

        LocalDate localDate = legionWeekDayPickerModel.getSelectedDate();

        // Because the previous request is disposed first, only the newest selection's result
        // reaches onShiftOffersModeResolveSuccess.
        Extensions.disposeIt(disposable);
        // The mode is resolved on the io scheduler and handled on the ui scheduler, where
        // LiveData.setValue may be called.
        disposable = shiftOffersModeResolver.getShiftOffersMode(localDate)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSuccess(this::onShiftOffersModeResolveSuccess)
                .subscribeWith(CustomSingleDisposableObserver.deaf());
    }

    private void onShiftOffersModeResolveSuccess(ShiftOffersMode shiftOffersMode) {
        fastLogger.log("onShiftOffersModeResolveSuccess " + shiftOffersMode);

        // The mode is stored before the model is built so that isLegacyShiftOffersFlow below
        // already reflects it.
        this.shiftOffersMode = shiftOffersMode;

        LegionWeekDayPickerModel legionWeekDayPickerModel = legionWeekDayPickerModelHolder.getCurrentModel();

        ScheduleMainModel.Builder builder = getCurrentModel().toBuilder();
        // The selected date is taken from the resolved mode, not from the picker.
        builder.selectedDate(shiftOffersMode.getLocalDate());
        builder.shiftOffersMode(shiftOffersMode);
        builder.selectedDayHighlighted(legionWeekDayPickerModelBuilder.isSelectedDayHighlighted(
                legionWeekDayPickerModel,
                isLegacyShiftOffersFlow()
        ));

        scheduleMainModelMutableLiveData.setValue(builder.build());
    }

    private boolean isLegacyShiftOffersFlow() {
        // A missing or undefined mode counts as legacy; a defined mode counts as legacy only when
        // it is not the recommended offers mode.
        if (shiftOffersMode == null || !shiftOffersMode.isDefined()) {
            return true; // As far as we don't know.
        }

        return !shiftOffersMode.isRecommendedOffersMode();
    }

    private LocalDate getNow() {
        return calendarProvider.getNow().toLocalDate();
    }

    /**
     * Dagger supplies the injected constructor dependencies, so callers pass only the
     * ScheduleMainArguments.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<ScheduleMainViewModel, ScheduleMainArguments> {

        ScheduleMainViewModel create(ScheduleMainArguments arguments);
    }
}
