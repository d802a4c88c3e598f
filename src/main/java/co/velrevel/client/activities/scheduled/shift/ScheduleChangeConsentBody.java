/*
 * Flattens a ScheduleChangeArguments into the request body that ScheduleChangeConsentUseCase
 * posts, turning the consent answer into plain text. The values are copied once in the
 * constructor, so a body never changes after it is made.
 */
package co.velrevel.client.activities.scheduled.shift;

/**
 * Body of POST schedule/consentScheduleChange.
 */
public class ScheduleChangeConsentBody {

    private final String scheduleEditHistoryId;
    private final String reasonId;
    private final String consentStatus;
    private final String message;

    public ScheduleChangeConsentBody(ScheduleChangeArguments arguments) {
        this.scheduleEditHistoryId = arguments.getScheduleEditHistoryId();
        this.reasonId = arguments.getReasonId();
        // The enum constant's declared name, not its toString(), is what goes into the body; the
        // status must be non-null here.
        this.consentStatus = arguments.getConsentStatus().name();
        this.message = arguments.getMessage();
    }

    public String getScheduleEditHistoryId() {
        return scheduleEditHistoryId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getConsentStatus() {
        return consentStatus;
    }

    public String getMessage() {
        return message;
    }
}
