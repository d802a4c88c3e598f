package co.velrevel.client.timeoff.implementations;

import co.velrevel.client.base.LegionError;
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
 * Creates time-off requests (POST worker/timeOffs); a request the server refuses becomes the
 * LegionError (code 15) carrying its message.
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
        return Single.defer(() -> legionService.createTimeOffRequestSingle(new PTORequestRest(
                        format(dates.start), format(dates.end), dates.start.isStartOfDay(), dates.end.isEndOfDay(),
                        timeOffReasonId, customMessage)))
                .map(response -> true)
                .onErrorResumeNext(e -> {
                    final LegionError error = legionErrorGenerator.generate(e);
                    return Single.error(error.legionErrorRest == null ? error
                            : new LegionError.Builder(new CommonTimeOffException(error.legionErrorRest.getErrorMessage()), 15).get());
                });
    }

    @Override
    public Single<Boolean> createAnyway(String customMessage, String timeOffReasonId, DatesSelectionResult dates) {
        return create(customMessage, timeOffReasonId, dates);
    }

    private String format(CalendarCell cell) {
        return ZonedDateTime.of(cell.getYear(), cell.getMonth(), cell.getDate(), cell.getHourOfDay(), cell.getMinute(), 0, 0,
                ZoneId.of(legionPrefsManager.get("businessTimezone"))).format(Constants.ISO_DATE_TIME_FORMATTER);
    }

    /**
     * Body of the ledger check (worker/accruedLedger/check) run before a request is created.
     */
    public static class TimeOffCheck {
    }
}
