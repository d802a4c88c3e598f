/*
 * An immutable value holding one consent answer; ScheduleChangeConsentBody copies its four fields
 * into the request body that ScheduleChangeConsentUseCase posts. Every field is final and set once
 * in the constructor.
 */
package co.velrevel.client.activities.scheduled.shift;

import java.util.Objects;

/**
 * One consent answer to a schedule change: which change (edit history and reason), the answer and
 * the worker's message. Both ids are required.
 */
public class ScheduleChangeArguments {

    private final String scheduleEditHistoryId;
    private final String reasonId;
    private final ConsentStatus consentStatus;
    private final String message;

    public ScheduleChangeArguments(String scheduleEditHistoryId, String reasonId, ConsentStatus consentStatus, String message) {
        // requireNonNull throws a NullPointerException carrying the field's name, so a missing id
        // fails here when the arguments are built rather than later when the request is made.
        this.scheduleEditHistoryId = Objects.requireNonNull(scheduleEditHistoryId, "scheduleEditHistoryId");
        this.reasonId = Objects.requireNonNull(reasonId, "reasonId");
        // The answer and the message are stored as given, with no null check, so the message may
        // stay null all the way into the body.
        this.consentStatus = consentStatus;
        this.message = message;
    }

    public String getScheduleEditHistoryId() {
        return scheduleEditHistoryId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public String getMessage() {
        return message;
    }
}
