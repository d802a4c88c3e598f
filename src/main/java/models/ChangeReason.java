/*
 * Deserialized record of one edit to a published shift. It pairs the edit's ids and consent status
 * with the shift's earlier start, end and unpaid break.
 */
package models;

import java.io.Serializable;

/**
 * Why a published shift was changed, with the times it had before.
 */
public class ChangeReason implements Serializable {
    private String scheduleEditHistoryId;
    private String reasonId;
    private String tmConsentStatus;
    /**
     * The getter keeps this field's is- prefix, so it reads as isShowPreviousShiftAsUnscheduled.
     */
    private boolean isShowPreviousShiftAsUnscheduled;
    /**
     * Earlier dates are kept as the server's strings and must be parsed before any comparison.
     */
    private String previousStartDate;
    private String previousEndDate;
    /**
     * A primitive, so a missing value deserializes as 0 minutes.
     */
    private int previousUnpaidBreakMinutes;

    public String getScheduleEditHistoryId() {
        return scheduleEditHistoryId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getTmConsentStatus() {
        return tmConsentStatus;
    }

    public boolean isShowPreviousShiftAsUnscheduled() {
        return isShowPreviousShiftAsUnscheduled;
    }

    public String getPreviousStartDate() {
        return previousStartDate;
    }

    public String getPreviousEndDate() {
        return previousEndDate;
    }

    public int getPreviousUnpaidBreakMinutes() {
        return previousUnpaidBreakMinutes;
    }
}
