/*
 * Sends a time-off request for the picked start and end, either after the ledger check passes
 * (create) or directly (createAnyway). Both build their bodies from the same start, end, all-day
 * flags and reason, formatted in the business time zone kept in preferences. Both turn any failure
 * into a LegionError through refusal. create reaches createAnyway only when the check succeeds.
 */
package co.velrevel.client.timeoff.implementations;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.implementations.error.LegionErrorRest;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.models.rest.PTORequestRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.interfaces.ICreateTimeOffUseCase;
import co.velrevel.client.timeoff.models.DatesSelectionResult;
import co.velrevel.client.utils.constants.Constants;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import javax.inject.Inject;

import models.CalendarCell;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Creates time-off requests (POST worker/timeOffs), checked first (worker/accruedLedger/check) unless
 * sent anyway; a refusal of the check becomes the LegionError of its code (11-14), one of the
 * request the LegionError (code 15) carrying the server's message.
 */
public class CreateTimeOffUseCase implements ICreateTimeOffUseCase {
    private final LegionService legionService;
    private final LegionPrefsManager legionPrefsManager;
    private final ILegionErrorGenerator legionErrorGenerator;

    @Inject
    CreateTimeOffUseCase(LegionService legionService, LegionPrefsManager legionPrefsManager,
                         ILegionErrorGenerator legionErrorGenerator) {
        this.legionService = legionService;
        this.legionPrefsManager = legionPrefsManager;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    @Override
    public Single<Boolean> create(String customMessage, String timeOffReasonId, DatesSelectionResult dates) {
        // defer builds the body at subscription time, so the zone is read then, and a throw while
        // formatting becomes the Single's error and goes through refusal. The error mapping sits
        // before flatMap, so it covers the check alone and a refusal from createAnyway is not
        // mapped twice.
        return Single.defer(() -> legionService.checkTimeOffRequest(new TimeOffCheck(
                        format(dates.start), format(dates.end), dates.start.isStartOfDay(), dates.end.isEndOfDay(), timeOffReasonId)))
                .onErrorResumeNext(e -> Single.error(refusal(e)))
                .flatMap(checked -> createAnyway(customMessage, timeOffReasonId, dates));
    }

    @Override
    public Single<Boolean> createAnyway(String customMessage, String timeOffReasonId, DatesSelectionResult dates) {
        // Any successful response becomes true, so this Single never emits false.
        return Single.defer(() -> legionService.createTimeOffRequestSingle(new PTORequestRest(
                        format(dates.start), format(dates.end), dates.start.isStartOfDay(), dates.end.isEndOfDay(),
                        timeOffReasonId, customMessage)))
                .map(response -> true)
                .onErrorResumeNext(e -> Single.error(refusal(e)));
    }

    /** A refusal as the error its code stands for (11-14 from the check), else code 15 with the server's message. */
    private LegionError refusal(Throwable e) {
        final LegionError error = legionErrorGenerator.generate(e);
        final LegionErrorRest rest = error.legionErrorRest;
        // Without a server body there is no error string to sort on, so the generated error is
        // returned as it is.
        if (rest == null) {
            return error;
        }
        // String.valueOf turns a null error string into "null", which matches no case and so falls
        // to code 15.
        switch (String.valueOf(rest.getErrorString())) {
            case "NotEnoughAccruedHours":
                return new LegionError.Builder(11).get();
            case "MaxConsecutiveDays":
                // The record names the reason (errorType) and how many days in a row it allows (message).
                return new LegionError.Builder(new TimeOffMaxConsecutiveDaysException(
                        Integer.parseInt(rest.getRecord().getMessage()), rest.getRecord().getErrorType()), 12).get();
            case "TimeOffExists":
                return new LegionError.Builder(13).get();
            case "WeeklyMaxExceeded":
                return new LegionError.Builder(14).get();
            default:
                // Any other refused string becomes code 15, carrying the server's message in a
                // CommonTimeOffException.
                return new LegionError.Builder(new CommonTimeOffException(rest.getErrorMessage()), 15).get();
        }
    }

    /**
     * Builds the cell's wall-clock time at zero seconds in the business zone. The month goes
     * straight into ZonedDateTime.of, so it must be 1-12 and the date must be valid, or
     * DateTimeException is thrown. A missing or unknown zone id makes ZoneId.of throw. A cell at
     * 9:30 stays 09:30 in that zone and is not shifted to UTC.
     */
    private String format(CalendarCell cell) {
        return ZonedDateTime.of(cell.getYear(), cell.getMonth(), cell.getDate(), cell.getHourOfDay(), cell.getMinute(), 0, 0,
                ZoneId.of(legionPrefsManager.get("businessTimezone"))).format(Constants.ISO_DATE_TIME_FORMATTER);
    }

    /**
     * Body of the ledger check (worker/accruedLedger/check) run before a request is created.
     */
    public static class TimeOffCheck {
        public final String startDateTime;
        public final String endDateTime;
        /**
         * Taken from the start cell being the start of its day and the end cell being the end of
         * its day, exactly as in the create body.
         */
        public final boolean startDateAllDay;
        public final boolean endDateAllDay;
        public final String timeOffReasonId;

        TimeOffCheck(String startDateTime, String endDateTime, boolean startDateAllDay, boolean endDateAllDay, String timeOffReasonId) {
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
            this.startDateAllDay = startDateAllDay;
            this.endDateAllDay = endDateAllDay;
            this.timeOffReasonId = timeOffReasonId;
        }
    }
}
