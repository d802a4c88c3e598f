/*
 * Maps each notification kind to the exact type string in the payload, returned by getType.
 */
package models;

/**
 * The push notification types the app reacts to, with the type string the server sends.
 */
public enum NotificationType {
    ANNOUNCEMENT_NEW("announcement"),
    COMMENT("comment"),
    TARGETED_ANNOUNCEMENT_VIEW("targeted_announcement"),
    SCHEDULE_REMINDER("schedule_reminder"),
    SCHEDULE_PUBLISH("schedule_publish"),
    SCHEDULE_UPDATE("schedule_update"),
    /**
     * SCHEDULE_UPDATE and SCHEDULE_UPDATED carry different strings, so both are needed to match
     * either payload.
     */
    SCHEDULE_FINALIZED("schedule_finalized"),
    SCHEDULE_UPDATED("schedule_updated"),
    SHIFT_OFFER("shift_offer"),
    SHIFT_SWAP_OFFER("shift_swap_offer"),
    SHIFT_UPDATED("shift_updated"),
    TIMEOFF_STATUS_UPDATED("timeoff_updated"),
    TIMEOFF_STATUS_APPROVED("timeoff_approved"),
    /**
     * Constant names differ from their strings here: DECLINED is sent as "timeoff_rejected".
     */
    TIMEOFF_STATUS_DECLINED("timeoff_rejected");

    private final String type;

    NotificationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
