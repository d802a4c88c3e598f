/*
 * Turns the server's time-off status text into one of five values, and turns a value into the
 * string resource of its label. Missing or unknown text becomes NULL, and NULL has no label
 * resource.
 */
package models;

import co.velrevel.client.R;

/**
 * Status of a time-off request. NULL stands for a status the app does not know.
 */
public enum TimeOffStatus {
    PENDING,
    APPROVED,
    DECLINED,
    CANCELLED,
    NULL;

    /**
     * Maps the status string of the server; "Rejected" reads as DECLINED, "Canceled" as CANCELLED.
     */
    public static TimeOffStatus from(String status) {
        if (status == null) {
            return NULL;
        }
        // Lower-casing first makes the match ignore case, so "APPROVED", "Approved" and "approved"
        // all give APPROVED.
        switch (status.toLowerCase()) {
            case "pending":
                return PENDING;
            case "approved":
                return APPROVED;
            case "declined":
            case "rejected":
                return DECLINED;
            case "cancelled":
            case "canceled":
                return CANCELLED;
            // Any other text, an empty string included, gives NULL rather than an exception.
            default:
                return NULL;
        }
    }

    /**
     * The string resource of the status label; 0 for NULL.
     */
    public static int getStatusResourceName(TimeOffStatus status) {
        // status must not be null, because a switch on a null enum throws NullPointerException.
        // from() never returns null, so its results can always be passed here.
        switch (status) {
            case PENDING:
                return R.string.time_off_status_pending;
            case APPROVED:
                return R.string.time_off_status_approved;
            case DECLINED:
                return R.string.time_off_status_declined;
            case CANCELLED:
                return R.string.time_off_status_cancelled;
            default:
                return 0;
        }
    }
}
