/*
 * Publishes or deletes a shift through the service and reduces the response to its version string.
 * If the response has no record or no version, the result is an empty string. Failures from either
 * call go through one shared handler. A 400 response whose body is JSON with errorString
 * "ShiftAssignmentException" becomes a LegionError with code 14, wrapping a PublishException that
 * carries the server's message. Any other failure is turned into an error by the injected
 * generator. The raw error body is read with extractRawError, which comes from IRawErrorExtractor.
 */
package co.velrevel.client.fragments.locationschedule;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IRawErrorExtractor;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.rest.PublishShiftRequestRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.utils.Log;

import io.reactivex.Single;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.HttpException;

public class OpenShiftUseCase implements IOpenShiftUseCase, IRawErrorExtractor {

    /**
     * The service and the error generator are protected, so subclasses can reuse them.
     */
    protected final LegionService legionService;
    protected final ILegionErrorGenerator legionErrorGenerator;
    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    protected OpenShiftUseCase(LegionService legionService,
                               ILegionErrorGenerator legionErrorGenerator,
                               IStringResourcesResolver stringResourcesResolver) {
        this.legionService = legionService;
        this.legionErrorGenerator = legionErrorGenerator;
        this.stringResourcesResolver = stringResourcesResolver;
    }

    @Override
    public Single<String> publishAll(String shiftId, String timeZone) {
        // Emits the record's version on success. A response with a null record or null version
        // still succeeds, but emits "" and writes an error log line.
        return legionService
                .publishShift(shiftId, timeZone)
                .flatMap(rest -> {
                    PublishShiftRequestRest.RecordRest record = rest.getRecord();
                    String version = record != null ? record.getVersion() : null;
                    // A missing version is not treated as a failure. Subscribers must check for ""
                    // themselves, because onError is not called in this case.
                    if (version == null) {
                        Log.e("OpenShiftUseCase##publishAll: shiftId=" + shiftId + ", version is null");
                        return Single.just("");
                    }
                    return Single.just(version);
                })
                .onErrorResumeNext(this::handlePublishException);
    }

    @Override
    public Single<String> delete(String shiftId, String timeZone) {
        // Works the same way as publishAll: the same version extraction, the same "" fallback and
        // the same error handler, applied to the delete call.
        return  legionService
                .deleteShift(shiftId, timeZone)
                .flatMap(rest -> {
                    PublishShiftRequestRest.RecordRest record = rest.getRecord();
                    String version = record != null ? record.getVersion() : null;
                    if (version == null) {
                        Log.e("OpenShiftUseCase##publishAll: shiftId=" + shiftId + ", version is null");
                        return Single.just("");
                    }
                    return Single.just(version);
                })
                .onErrorResumeNext(this::handlePublishException);
    }

    /**
     * Only an HttpException with status 400 whose body parses into a matching record takes the
     * special path. For example, a 400 with errorString "Other", a 400 with an unreadable body, or
     * a 500 all fall through to the generic generator.
     */
    protected Single<String> handlePublishException(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == 400) {
            ErrorRecord errorRecord = getErrorRecord((HttpException) e);
            if (errorRecord != null) {
                return handleShiftAssignmentException(errorRecord);
            }
        }
        return Single.error(legionErrorGenerator.generate(e));
    }

    private Single<String> handleShiftAssignmentException(ErrorRecord errorRecord) {
        // optString returns "" when errorMessage is absent. So a body carrying only errorString
        // gets the default resource message rather than an empty one.
        String message = (errorRecord.errorMessage == null || errorRecord.errorMessage.isEmpty())
                ? stringResourcesResolver.getString(R.string.default_shift_assignment_exception_message)
                : errorRecord.errorMessage;
        PublishException t = new PublishException(message);
        // The PublishException is wrapped with the fixed code 14, so callers can tell this case
        // apart from errors built by the generator.
        return Single.error(new LegionError.Builder(t, 14).get());
    }

    private ErrorRecord getErrorRecord(HttpException exception) {
        String rawError = extractRawError(exception);
        // When there is no raw body, the special case cannot be detected, and the caller falls
        // back to the generic error.
        if (rawError == null) {
            return null;
        }
        try {
            // If errorString is missing, getString throws, and so does invalid JSON. Both land in
            // the catch block and yield null, which sends the error down the generic path.
            ErrorRecord errorRecord = new ErrorRecord(new JSONObject(rawError));
            return "ShiftAssignmentException".equals(errorRecord.errorString)
                    ? errorRecord
                    : null;
        } catch (Exception e) {
            // just ignore
        }
        return null;
    }

    /*
     * Error body of a 400 response to a failed publish call:
     * an "errorString" and an optional "errorMessage".
     */
    private static class ErrorRecord {

        final String errorString;
        final String errorMessage;

        /**
         * errorString is required (it throws when absent). errorMessage is optional and defaults
         * to "".
         */
        ErrorRecord(JSONObject json) throws Exception {
            this.errorString = json.getString("errorString");
            this.errorMessage = json.optString("errorMessage");
        }
    }
}
