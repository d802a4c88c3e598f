/*
 * Drives the screen for creating a time-off request: it loads the worker's time-off reasons,
 * tracks the chosen reason and date range, and submits the request. View state flows through two
 * LiveData streams: a CreateTimeOffModel that is rebuilt with toBuilder on each change, and a
 * dropdown model of reason labels with a placeholder at index 0. Fetching reasons, fetching a
 * reason's config and submitting all subscribe on the io scheduler and deliver on the ui
 * scheduler. A progress flag in the model blocks a second submission or reason fetch while one is
 * running. The expected order is choosing a reason, then onDateRequired, which emits a
 * DatesRequest wrapped in SingleEvent, then onDatesSelected, then a submit call whose failure is
 * turned into dialog arguments or an error event by error code.
 */
package co.velrevel.client.timeoff.features.create;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.TimeOffConfigRecord;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.timeoff.implementations.CommonTimeOffException;
import co.velrevel.client.timeoff.implementations.TimeOffMaxConsecutiveDaysException;
import co.velrevel.client.timeoff.interfaces.ICreateTimeOffUseCase;
import co.velrevel.client.timeoff.interfaces.ITimeOffOptionsRepository;
import co.velrevel.client.timeoff.models.DatesRequest;
import co.velrevel.client.timeoff.models.DatesSelectionResult;
import co.velrevel.client.timeoff.models.WorkerTimeOffReason;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import models.CalendarCell;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import utils.LegionUtils;

@SuppressWarnings("ALL")
public class CreateTimeOffViewModel extends BaseViewModel {
    /**
     * Formats hour balances with at most two decimals and no trailing zeros, e.g. 90 minutes gives
     * 1.5 and 120 minutes gives 2.
     */
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("#.##");

    /**
     * Partial-day value used when reasons are off, or when no reason is chosen yet but every
     * fetched reason allows partial days.
     */
    private static final boolean DEFAULT_PARTIAL_DAY_REQUEST_ENABLED_REASON_SELECTION_DISABLED = true;
    /**
     * Partial-day value used when no reason is chosen and at least one fetched reason disallows
     * partial days.
     */
    private static final boolean DEFAULT_PARTIAL_DAY_REQUEST_ENABLED_REASON_SELECTION_ENABLED = false;

    private final MutableLiveData<CreateTimeOffModel> timeOffModelMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the fetched reasons in dropdown order, shifted by one against dropdown positions
     * because the placeholder takes position 0.
     */
    private final List<WorkerTimeOffReason> timeOffOptionList = new ArrayList<>();

    @NonNull
    private final ITimeOffOptionsRepository timeOffOptionsRepository;

    @NonNull
    private final IStringResourcesResolver stringResourcesResolver;
    @NonNull
    private final ICreateTimeOffUseCase createTimeOffUseCase;
    @NonNull
    private final ISchedulersProvider schedulersProvider;
    @NonNull
    private final IColorResolver colorResolver;
    @NonNull
    private final ILegionErrorGenerator legionErrorGenerator;
    @NonNull
    private final LegionPrefsManager legionPrefsManager;

    @NonNull
    private final IFastLogger fastLogger;


    private final DateTimeFormatter dayLabelFormat;
    private final DateTimeFormatter hourLabelFormat;

    /**
     * The reason the user picked; null until a pick, and reset to null when a refetch no longer
     * contains it.
     */
    private WorkerTimeOffReason selectedWorkerTimeOffReason;
    private final MutableLiveData<TimeOffReasonModel> timeOffReasonModelMutableLiveData;
    /**
     * Subscription of the current create request; it is replaced on each submit.
     */
    private Disposable disposable;
    private Disposable fetchTimeOffReasonsDisposable;
    private Disposable fetchTimeOffConfigDisposable;

    @Inject
    CreateTimeOffViewModel(@NonNull ITimeOffOptionsRepository timeOffOptionsRepository,
                           @NonNull IStringResourcesResolver stringResourcesResolver,
                           @NonNull LegionPrefsManager legionPrefsManager,
                           @NonNull ICreateTimeOffUseCase createTimeOffUseCase,
                           @NonNull ISchedulersProvider schedulersProvider,
                           @NonNull IColorResolver colorResolver,
                           @NonNull ILegionErrorGenerator legionErrorGenerator,
                           @NonNull @Named("TIME_MODE") Boolean use24HourTimeMode,
                           @NonNull IFastLogger fastLogger) {
        super(stringResourcesResolver, legionPrefsManager);

        this.timeOffOptionsRepository = timeOffOptionsRepository;
        this.stringResourcesResolver = stringResourcesResolver;
        this.createTimeOffUseCase = createTimeOffUseCase;
        this.schedulersProvider = schedulersProvider;
        this.colorResolver = colorResolver;
        this.legionErrorGenerator = legionErrorGenerator;
        this.legionPrefsManager = legionPrefsManager;

        // The logger is bound to this instance, so every log line below is tagged with it.
        this.fastLogger = fastLogger.with(this);

        // The day label pattern comes from a string resource, so its layout follows the selected
        // locale.
        dayLabelFormat = DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.day_of_week_and_month_with_day_of_month_pattern),
                stringResourcesResolver.getSelectedLocale());
        if (use24HourTimeMode) {
            // 24-hour mode shows 13:05 as "13:05"; the other branch shows it as "1:05PM" in an
            // English locale.
            hourLabelFormat = DateTimeFormatter.ofPattern("HH:mm", stringResourcesResolver.getSelectedLocale());
        } else {
            hourLabelFormat = DateTimeFormatter.ofPattern("h:mma", stringResourcesResolver.getSelectedLocale());
        }
        // Created before init() so the dropdown shows the placeholder alone, with nothing
        // selected, until reasons arrive.
        timeOffReasonModelMutableLiveData = new MutableLiveData<>(getInitialTimeOffReasonModel());

        // init() runs while the model LiveData is still empty, so getCurrent() starts it from a
        // default model.
        init();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing all three subscriptions stops their callbacks from writing to LiveData after
        // the ViewModel is cleared.
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(fetchTimeOffReasonsDisposable);
        Extensions.disposeIt(fetchTimeOffConfigDisposable);
        fastLogger.log("onCleared");
    }

    @NonNull
    public LiveData<CreateTimeOffModel> getLiveCreateTimeOffModel() {
        return timeOffModelMutableLiveData;
    }

    @NonNull
    public LiveData<TimeOffReasonModel> getTimeOffReasonModelLiveData() {
        return timeOffReasonModelMutableLiveData;
    }

    /**
     * Takes a dropdown position that counts the placeholder. Position 0 maps to index -1, which
     * throws and is ignored, and a position past the list end is ignored the same way. Position 2
     * picks the second fetched reason.
     */
    public void onTimeOffReasonSelected(int position) {
        fastLogger.log("onTimeOffReasonSelected " + position + " OF " + timeOffOptionList.size());

        final WorkerTimeOffReason workerTimeOffReason;
        try {
            workerTimeOffReason = timeOffOptionList.get(position - 1);
        } catch (IndexOutOfBoundsException e) {
            fastLogger.log("onTimeOffReasonSelected " + position + " " + e);
            return;
        }

        WorkerTimeOffReason selectedWorkerTimeOffReasonTmp = this.selectedWorkerTimeOffReason;
        if (!Objects.equals(selectedWorkerTimeOffReasonTmp, workerTimeOffReason)) {
            this.selectedWorkerTimeOffReason = workerTimeOffReason;
        }
        // Dates are cleared whenever a reason was already chosen, even when the same reason is
        // picked again, because notice and partial-day rules depend on the reason.
        if (selectedWorkerTimeOffReasonTmp != null) {
            onDatesUnSelected();
        }
        // A chosen reason unlocks the date selector, which init() leaves disabled while reasons
        // are shown.
        timeOffModelMutableLiveData.setValue(getCurrent().toBuilder().dateSelectorEnabled(true).build());
        checkIfSubmitEnabled();

        // The list is rebuilt so the dropdown model carries the new selected position; that
        // position is passed as is because the list also starts with the placeholder.
        final List<CharSequence> reasonList = new ArrayList<>(timeOffOptionList.size() + 1);
        reasonList.add(LegionUtils.capitalize(stringResourcesResolver.getString(R.string.reason_dropdown_placeholder),
                stringResourcesResolver.getSelectedLocale()));
        for (final WorkerTimeOffReason timeOffReasonTmp : timeOffOptionList) {
            final CharSequence option = getSpannableStringBuilder(timeOffReasonTmp);
            reasonList.add(option);
        }
        timeOffReasonModelMutableLiveData.setValue(TimeOffReasonModel.create(reasonList, /* Include placeholder */ position));
    }

    /**
     * Submits through the use case's createAnyway path instead of create; the rest of the flow
     * matches onSubmitClicked.
     */
    public void onSubmitAnywayClicked(@NonNull String customMessage) {
        submitImpl(customMessage, /* anyway */ true);
    }

    public void onSubmitClicked(@NonNull String customMessage) {
        submitImpl(customMessage, /* anyway */ false);
    }

    /**
     * With a reason chosen, the reason's config is fetched first to learn how far into the past
     * dates may go. Without one, the request goes out at once with 0.
     */
    public void onDateRequired() {
        if (selectedWorkerTimeOffReason != null) {
            final CreateTimeOffModel data = getCurrent().toBuilder()
                    .progress(true).build();
            timeOffModelMutableLiveData.setValue(data);
            fetchTimeOffConfig();
        } else {
            setDatesRequest(/* how long before */ 0);
        }
    }

    /**
     * Packs notice period, current selection, partial-day flag and past allowance into a
     * DatesRequest. The SingleEvent wrapper makes the view handle it once even if the model is
     * re-emitted.
     */
    private void setDatesRequest(final int howLongBefore) {
        final CreateTimeOffModel data = getCurrent();
        final DatesRequest datesRequest = new DatesRequest(getNoticePeriodToRequestTimeOff(), data.getDatesSelectionResult(), isPartialDayRequestEnabled(), howLongBefore);

        final CreateTimeOffModel modifiedData = data.toBuilder().datesRequestEvent(SingleEvent.unit(datesRequest)).build();
        timeOffModelMutableLiveData.setValue(modifiedData);
    }

    /**
     * Moves the UI from the "select dates" view to the dates summary and stores the selection that
     * submit sends. Start and end labels are set only for the bounds that are present.
     */
    public void onDatesSelected(@NonNull final DatesSelectionResult datesSelectionResult) {

        final CreateTimeOffModel.Builder builder = getCurrent().toBuilder()
                .selectDatesContainerViewVisible(false)
                .datesContainerViewVisible(true)
                .datesSelectionResult(datesSelectionResult);

        if (datesSelectionResult.start != null) {
            final ZonedDateTime startDateTime = from(datesSelectionResult.start);

            builder.startDayLabel(startDateTime.format(dayLabelFormat));
            // A whole-day start shows the resource text instead of a clock time such as midnight.
            if (datesSelectionResult.start.isStartOfDay()) {
                builder.startHourLabel(stringResourcesResolver.getString(R.string.start_of_day));
            } else {
                builder.startHourLabel(startDateTime.format(hourLabelFormat));
            }
        }

        if (datesSelectionResult.end != null) {
            ZonedDateTime endDateTime = from(datesSelectionResult.end);

            builder.endDayLabel(endDateTime.format(dayLabelFormat));
            // A whole-day end likewise shows the resource text instead of its clock time.
            if (datesSelectionResult.end.isEndOfDay()) {
                builder.endHourLabel(stringResourcesResolver.getString(R.string.end_of_day));
            } else {
                builder.endHourLabel(endDateTime.format(hourLabelFormat));
            }
        }

        final CreateTimeOffModel data = builder.build();

        timeOffModelMutableLiveData.setValue(data);

        checkIfSubmitEnabled();
    }

    /**
     * Restores the "select dates" view and drops the selection, which also turns submit off.
     */
    public void onDatesUnSelected() {

        final CreateTimeOffModel.Builder builder = getCurrent().toBuilder()
                .selectDatesContainerViewVisible(true)
                .datesContainerViewVisible(false)
                .datesSelectionResult(null);
        final CreateTimeOffModel data = builder.build();
        timeOffModelMutableLiveData.setValue(data);
        checkIfSubmitEnabled();
    }

    /**
     * Adds to the base handling one extra outcome: code 200 emits an unrecoverable error event on
     * the model.
     */
    @Override
    protected void handleLegionError(@NonNull LegionError legionError) {
        super.handleLegionError(legionError);

        if (legionError.illegalArguments == 200) {
            // Error code 200 cannot be recovered from on this screen
            timeOffModelMutableLiveData.setValue(getCurrent().toBuilder()
                    .unrecoverableErrorEvent(SingleEvent.unit()).build());
        }
    }

    /**
     * Sets the first model state and starts loading reasons. isTimeOffReasonsEnabled() returns
     * true, so the reason selector is visible and dates start disabled.
     */
    private void init() {
        final CreateTimeOffModel.Builder builder = getCurrent().toBuilder();

        final boolean isTimeOffReasonsEnabled = isTimeOffReasonsEnabled();
        final CreateTimeOffModel data = builder
                .reasonSelectorVisible(isTimeOffReasonsEnabled)
                .datesContainerViewVisible(false)
                .selectDatesContainerViewVisible(true)
                .customMessageContainerViewVisible(true)
                // dateSelectorEnabled depends on whether reason selector is displayed
                // 1) If reason selector is displayed then initially dates are not selectable
                .dateSelectorEnabled(!isTimeOffReasonsEnabled())
                .build();
        timeOffModelMutableLiveData.setValue(data);

        fetchTimeOffReasons();
    }

    /**
     * Never returns null: before the first setValue it gives a model from the default builder, so
     * callers can always call toBuilder().
     */
    @NonNull
    private CreateTimeOffModel getCurrent() {
        final CreateTimeOffModel current = timeOffModelMutableLiveData.getValue();
        final CreateTimeOffModel data;
        if (current == null) {
            data = CreateTimeOffModel.getBuilder().build();
        } else {
            data = current;
        }
        return data;
    }

    private void submitImpl(@NonNull String customMessage, boolean anyway) {
        final CreateTimeOffModel data = getCurrent();
        // A running submit or fetch keeps progress set, so a second tap does nothing instead of
        // sending a duplicate request.
        if (data.isProgress()) {
            return;
        }

        final DatesSelectionResult datesSelectionResult = data.getDatesSelectionResult();
        // Submit needs dates; without a selection nothing happens and progress stays off.
        if (datesSelectionResult == null) {
            return;
        }

        final CreateTimeOffModel modifiedData = getCurrent().toBuilder()
                .progress(true)
                .build();
        timeOffModelMutableLiveData.setValue(modifiedData);

        // The reason is captured now so a failure dialog names the reason that was submitted, even
        // if the user picks another one meanwhile.
        final WorkerTimeOffReason workerTimeOffReasonTmp = selectedWorkerTimeOffReason;

        final String id;
        if (workerTimeOffReasonTmp != null) {
            // A null id is passed when no reason was chosen.
            id = workerTimeOffReasonTmp.getTimeOffReason().getId();
        } else {
            id = null;
        }

        // Any earlier create subscription is disposed before the new one replaces it.
        Extensions.disposeIt(disposable);
        Single<Boolean> single = anyway ? createTimeOffUseCase.createAnyway(customMessage, id, datesSelectionResult) :
                createTimeOffUseCase.create(customMessage, id, datesSelectionResult);

        disposable = single.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onCreateSuccess, throwable -> onCreateFail(throwable, workerTimeOffReasonTmp)
                ));
    }

    /**
     * Clears progress and hands the use case's Boolean result to the view in a SingleEvent.
     */
    private void onCreateSuccess(@NonNull Boolean aBoolean) {
        final CreateTimeOffModel data = getCurrent();

        final CreateTimeOffModel modifiedData = data.toBuilder()
                .progress(false)
                .successEvent(new SingleEvent<>(aBoolean))
                .build();
        timeOffModelMutableLiveData.setValue(modifiedData);
    }

    /**
     * Maps a failed create to view state by the generated error's code; in every branch the
     * progress flag is cleared when the builder is applied at the end.
     */
    private void onCreateFail(@NonNull Throwable throwable, @Nullable WorkerTimeOffReason workerTimeOffReasonTmp) {
        final CreateTimeOffModel.Builder builder = getCurrent().toBuilder()
                .progress(false);

        final LegionError legionError = legionErrorGenerator.generate(throwable);
        final String errorTitle;
        final String errorMessage;

        switch (legionError.illegalArguments) {
            // Code 11 builds a dialog whose title includes the submitted reason's name, or an
            // empty name when no reason was chosen.
            case 11:
                String timeOffLabelResource = getTimeOffLabelResource(workerTimeOffReasonTmp);
                errorTitle = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_title_not_enough_accrued_hours, timeOffLabelResource);
                errorMessage = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_explanation_not_enough_accrued_hours);
                builder.errorDialogArgumentsEvent(new SingleEvent<>(new ErrorDialogArguments(errorTitle, errorMessage)));
                break;
            case 12:
                // Code 12 reads its limits from the error's cause; a null cause throws a
                // RuntimeException instead of showing a dialog.
                final TimeOffMaxConsecutiveDaysException maxConsecutiveDaysException = (TimeOffMaxConsecutiveDaysException) legionError.cause;
                if (maxConsecutiveDaysException == null) {
                    throw new RuntimeException("Coder error");
                }
                // A limit of 1 or less uses the single-day message with just the type; a limit of
                // 5 uses the multi-day message that also shows 5.
                if (maxConsecutiveDaysException.getMaxConsecutiveDaysAllowed() <= 1) {
                    errorMessage = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_explanation_exceeds_type_one_day_limit, maxConsecutiveDaysException.getType());
                } else {
                    errorMessage = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_explanation_exceeds_type_multiple_days_limit, maxConsecutiveDaysException.getMaxConsecutiveDaysAllowed(), maxConsecutiveDaysException.getType());
                }
                errorTitle = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_title, maxConsecutiveDaysException.getType());
                builder.errorDialogArgumentsEvent(new SingleEvent<>(new ErrorDialogArguments(errorTitle, errorMessage)));
                break;
            // Code 13 uses fixed title and message resources with no arguments.
            case 13:
                errorTitle = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_title_time_off_exists);
                errorMessage = stringResourcesResolver.getString(R.string.dialog_creation_time_off_error_explanation_time_off_exists);
                builder.errorDialogArgumentsEvent(new SingleEvent<>(new ErrorDialogArguments(errorTitle, errorMessage)));
                break;
            // Code 14 fills the reason's name into the message, not into the title.
            case 14:
                String timeOffLabelResourceExpanded = getTimeOffLabelResourceExpanded(workerTimeOffReasonTmp);
                errorTitle = stringResourcesResolver.getString(R.string.exceeds_weekly_max);
                errorMessage = stringResourcesResolver.getString(R.string.request_exceeds_weekly_max,
                        timeOffLabelResourceExpanded);
                builder.errorDialogArgumentsEvent(new SingleEvent<>(new ErrorDialogArguments(errorTitle, errorMessage)));
                break;
            case 15:
                // Code 15 shows the server-side message with an empty title when the cause is a
                // CommonTimeOffException; otherwise a generic title with an empty message.
                if (legionError.cause instanceof CommonTimeOffException) {
                    final CommonTimeOffException commonTimeOffException = (CommonTimeOffException) legionError.cause;
                    errorTitle = "";
                    errorMessage = commonTimeOffException.getErrorMessage();
                } else {
                    errorTitle = stringResourcesResolver.getString(R.string.oops_error);
                    errorMessage = "";
                }
                builder.errorDialogArgumentsEvent(new SingleEvent<>(new ErrorDialogArguments(errorTitle, errorMessage)));
                break;
            // NO_ILLEGAL_ARGUMENTS shares the default branch. That value becomes a generic error
            // event for the view, and any other unlisted code goes through handleLegionError.
            case LegionError.NO_ILLEGAL_ARGUMENTS:
            default:
                if (legionError.illegalArguments == LegionError.NO_ILLEGAL_ARGUMENTS) {
                    builder.legionErrorEvent(new SingleEvent<>(legionError));
                } else {
                    handleLegionError(legionError);
                }
                break;
        }
        final CreateTimeOffModel data = builder.build();
        timeOffModelMutableLiveData.setValue(data);
    }

    /** Submit is on once a reason (where reasons are asked) and the dates are chosen. */
    private void checkIfSubmitEnabled() {
        final CreateTimeOffModel data = getCurrent();
        // For example, dates chosen but no reason yet leaves submit off, because
        // isTimeOffReasonsEnabled() returns true.
        timeOffModelMutableLiveData.setValue(data.toBuilder().submitEnabled(data.getDatesSelectionResult() != null
                && (!isTimeOffReasonsEnabled() || selectedWorkerTimeOffReason != null)).build());
    }

    /**
     * Returns the chosen reason's name for message arguments, or an empty string when no reason
     * was captured.
     */
    @NonNull
    private String getTimeOffLabelResource(@Nullable WorkerTimeOffReason workerTimeOffReason) {
        if (workerTimeOffReason == null) {
            return "";
        }

        String labelResource;
        labelResource = workerTimeOffReason.getTimeOffReason().getName();
        return labelResource;
    }

    /**
     * Same lookup as getTimeOffLabelResource: the reason's name, or an empty string for null.
     */
    @NonNull
    private String getTimeOffLabelResourceExpanded(@Nullable WorkerTimeOffReason workerTimeOffReason) {
        if (workerTimeOffReason == null) {
            return "";
        }

        String labelResource;
        labelResource = workerTimeOffReason.getTimeOffReason().getName();
        return labelResource;
    }

    /**
     * Gives the notice period in days. A reason's negative requestDaysInAdvance and a missing
     * reason (-1) both become 0, while 5 stays 5. The preference branch applies only when reasons
     * are off.
     */
    private long getNoticePeriodToRequestTimeOff() {
        if (isTimeOffReasonsEnabled()) {
            long workReasonNotice;
            final WorkerTimeOffReason workerTimeOffReason = selectedWorkerTimeOffReason;
            if (workerTimeOffReason != null) {
                workReasonNotice = workerTimeOffReason.getTimeOffReason().getRequestDaysInAdvance();
            } else {
                workReasonNotice = -1L;
            }
            return workReasonNotice >= 0 ? workReasonNotice : 0;
        } else {
            return legionPrefsManager.getLong("TIME_OFF_NOTICE_PERIOD_TO_REQUEST_TIME_OFF", 0L);
        }
    }

    /**
     * With a reason chosen, that reason's own flag decides. With none chosen, partial days are
     * allowed only if every fetched reason allows them.
     */
    private boolean isPartialDayRequestEnabled() {
        if (!isTimeOffReasonsEnabled()) {
            return DEFAULT_PARTIAL_DAY_REQUEST_ENABLED_REASON_SELECTION_DISABLED;
        }
        WorkerTimeOffReason selectedWorkerTimeOffReasonTmp = this.selectedWorkerTimeOffReason;
        final boolean partialDayRequestEnabled;
        if (selectedWorkerTimeOffReasonTmp == null) {
            if (isPartialDayRequestEnabledForAllOptions()) {
                partialDayRequestEnabled = DEFAULT_PARTIAL_DAY_REQUEST_ENABLED_REASON_SELECTION_DISABLED;
            } else {
                partialDayRequestEnabled = DEFAULT_PARTIAL_DAY_REQUEST_ENABLED_REASON_SELECTION_ENABLED;
            }
        } else {
            partialDayRequestEnabled = selectedWorkerTimeOffReasonTmp.getTimeOffReason().isPartialDayRequestEnabled();
        }
        return partialDayRequestEnabled;
    }

    /**
     * Returns true for an empty list, so before reasons load the no-reason case allows partial
     * days.
     */
    private boolean isPartialDayRequestEnabledForAllOptions() {
        for (final WorkerTimeOffReason workerTimeOffReason : timeOffOptionList) {
            if (!workerTimeOffReason.getTimeOffReason().isPartialDayRequestEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every branch keyed on reasons being enabled takes its "enabled" side, because this returns
     * true.
     */
    private boolean isTimeOffReasonsEnabled() {
        return true;
    }

    @NonNull
    private TimeOffReasonModel getInitialTimeOffReasonModel() {
        final List<CharSequence> emptyReasonList = new ArrayList<>();
        emptyReasonList.add(LegionUtils.capitalize(stringResourcesResolver.getString(R.string.reason_dropdown_placeholder),
                stringResourcesResolver.getSelectedLocale()));
        return TimeOffReasonModel.create(emptyReasonList, /* do not select anything */-1);
    }

    /**
     * Converts minutes to hours for the balance label, e.g. 100 minutes gives 1.6666…, formatted
     * as "1.67".
     */
    @NonNull
    private String getHoursLabel(double minutes) {
        return stringResourcesResolver.getString(R.string.balance_shorten, NUMBER_FORMAT.format(minutes / 60.0));
    }

    @NonNull
    private SpannableStringBuilder getSpannableStringBuilder(@NonNull WorkerTimeOffReason timeOffReasonTmp) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(timeOffReasonTmp.getTimeOffReason().getName());
        final boolean show;
        // A missing showBalanceMinutes flag counts as true, so the balance shows unless the flag
        // is false or there is no balance.
        if (timeOffReasonTmp.getShowBalanceMinutes() != null) {
            show = timeOffReasonTmp.getShowBalanceMinutes();
        } else {
            show = true;
        }
        if (timeOffReasonTmp.getBalanceMinutes() != null && show) {
            // The span starts right after the name, so it colors the space and the balance but not
            // the name.
            final int start = spannableStringBuilder.length();
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(getHoursLabel(timeOffReasonTmp.getBalanceMinutes().doubleValue()));
            final int end = spannableStringBuilder.length();

            spannableStringBuilder.setSpan(new ForegroundColorSpan(colorResolver.getColor(R.color.admin_message_text_color)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Turns a calendar cell into a date-time in the business time zone stored in preferences, so
     * labels show business-local times and not device-local ones.
     */
    @NonNull
    private ZonedDateTime from(@NonNull CalendarCell calendarCell) {
        final LocalDate localDate = LocalDate.of(calendarCell.getYear(), calendarCell.getMonth(), calendarCell.getDate());
        final LocalTime localTime = LocalTime.of(calendarCell.getHourOfDay(), calendarCell.getMinute());
        return ZonedDateTime.of(localDate, localTime, ZoneId.of(legionPrefsManager.get("businessTimezone")));
    }

    /**
     * Loads the reason list once at start. The earlier subscription is disposed first, and the
     * fetch is skipped while progress is set so it cannot overlap a running request.
     */
    private void fetchTimeOffReasons() {
        fastLogger.log("fetchTimeOffReasons...");
        Extensions.disposeIt(fetchTimeOffReasonsDisposable);
        if (!isTimeOffReasonsEnabled()) {
            fastLogger.log("fetchTimeOffReasons: skipping since showTimeOffReasons is false");
            return;
        }
        final CreateTimeOffModel current = getCurrent();
        if (current.isProgress()) {
            fastLogger.log("fetchTimeOffReasons: skipping since isProgress");
            return;
        }
        CreateTimeOffModel data = current.toBuilder()
                .progress(true)
                .build();
        timeOffModelMutableLiveData.setValue(data);
        fetchTimeOffReasonsDisposable = timeOffOptionsRepository.getOptions()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onTimeOffOptionsFetchSuccess, this::onTimeOffOptionsFetchFail));
    }

    private void onTimeOffOptionsFetchSuccess(@NonNull List<WorkerTimeOffReason> timeOffOptions) {
        fastLogger.log("onTimeOffOptionsFetchSuccess " + timeOffOptions.size());

        // The list is replaced, not appended to, so dropdown positions line up with this fetch
        // only.
        timeOffOptionList.clear();
        timeOffOptionList.addAll(timeOffOptions);

        final List<CharSequence> timeOffReasonList = new ArrayList<>(timeOffOptions.size() + 1);

        timeOffReasonList.add(LegionUtils.capitalize(stringResourcesResolver.getString(R.string.reason_dropdown_placeholder),
                stringResourcesResolver.getSelectedLocale()));
        for (final WorkerTimeOffReason timeOffReasonTmp : timeOffOptions) {
            final SpannableStringBuilder spannableStringBuilder = getSpannableStringBuilder(timeOffReasonTmp);
            timeOffReasonList.add(spannableStringBuilder);
        }
        WorkerTimeOffReason workerTimeOffReasonTmp = selectedWorkerTimeOffReason;
        if (workerTimeOffReasonTmp != null) {
            // A chosen reason survives only if the new list holds an equal element; otherwise the
            // selection is dropped, since its position would no longer match.
            if (!timeOffOptions.contains(workerTimeOffReasonTmp)) {
                selectedWorkerTimeOffReason = null;
            }
        }
        // The dropdown is reset to "nothing selected" even when a chosen reason was kept.
        timeOffReasonModelMutableLiveData.setValue(TimeOffReasonModel.create(timeOffReasonList, /* do not select anything */-1));
        timeOffModelMutableLiveData.setValue(getCurrent().toBuilder()
                .progress(false)
                .build());
    }

    /**
     * Progress is cleared before error handling so the screen is not left stuck in loading after a
     * failed fetch.
     */
    private void onTimeOffOptionsFetchFail(@NonNull Throwable throwable) {
        fastLogger.log("onTimeOffOptionsFetchFail " + throwable);
        timeOffModelMutableLiveData.setValue(getCurrent().toBuilder()
                .progress(false)
                .build());

        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    /**
     * Only called from onDateRequired after checking that a reason is chosen, which the id lookup
     * here depends on.
     */
    private void fetchTimeOffConfig() {
        fastLogger.log("fetchTimeOffConfig...");
        Extensions.disposeIt(fetchTimeOffConfigDisposable);
        fetchTimeOffConfigDisposable = timeOffOptionsRepository.getTimeOffConfig(selectedWorkerTimeOffReason.getTimeOffReason().getId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onTimeOffConfigFetchSuccess, this::onTimeOffConfigFetchFail));
    }

    private void onTimeOffConfigFetchSuccess(@NonNull TimeOffConfigRecord config) {
        fastLogger.log("onTimeOffConfigFetchSuccess " + config.getHowLongInPastAllowToRequestTimeOff());

        timeOffModelMutableLiveData.setValue(getCurrent().toBuilder()
                .progress(false)
                .build());
        // A missing past allowance becomes 0; otherwise the value is cut to int and passed as
        // howLongBefore.
        setDatesRequest(/* how long before */ config.getHowLongInPastAllowToRequestTimeOff() != null ? config.getHowLongInPastAllowToRequestTimeOff().intValue() : 0);
    }

    /**
     * A failed config fetch still opens date selection, with no past dates allowed (0), instead of
     * blocking the user.
     */
    private void onTimeOffConfigFetchFail(@NonNull Throwable throwable) {
        fastLogger.log("onTimeOffConfigFetchFail " + throwable);
        timeOffModelMutableLiveData.setValue(getCurrent().toBuilder()
                .progress(false)
                .build());
        setDatesRequest(/* how long before */ 0);
    }


}
