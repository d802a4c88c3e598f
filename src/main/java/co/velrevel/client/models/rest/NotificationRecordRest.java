/*
 * Mutable preference record: unlike most models here it has a setter for every field, so callers
 * can change switches and send it back wrapped in NotificationRecordsRest. It implements
 * Serializable, so it can go wherever Java serialization is used, such as an Android Bundle or
 * Intent extra. That works while every field stays serializable, as these strings and booleans
 * are.
 */
package co.velrevel.client.models.rest;

import java.io.Serializable;

/**
 * The notification preferences of the worker.
 */
public class NotificationRecordRest implements Serializable {
    private String enterpriseId;
    private String workerId;
    /**
     * The three per-type switches below are separate fields; nothing in this class ties them to
     * this one.
     */
    private boolean notificationsEnabled;
    /**
     * A plain string; setAttachmentsDownloadMode stores any value without checking it.
     */
    private String attachmentsDownloadMode;
    private boolean scheduleNotificationsEnabled;
    private boolean announcementsNotificationsEnabled;
    private boolean socialNotificationsEnabled;
    /**
     * A raw string, not a Language; Language.fromCode can turn a code such as "es_US" into one,
     * and gives English for anything it does not match.
     */
    private String language;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getAttachmentsDownloadMode() {
        return attachmentsDownloadMode;
    }

    public void setAttachmentsDownloadMode(String attachmentsDownloadMode) {
        this.attachmentsDownloadMode = attachmentsDownloadMode;
    }

    public boolean isScheduleNotificationsEnabled() {
        return scheduleNotificationsEnabled;
    }

    public void setScheduleNotificationsEnabled(boolean scheduleNotificationsEnabled) {
        this.scheduleNotificationsEnabled = scheduleNotificationsEnabled;
    }

    public boolean isAnnouncementsNotificationsEnabled() {
        return announcementsNotificationsEnabled;
    }

    public void setAnnouncementsNotificationsEnabled(boolean announcementsNotificationsEnabled) {
        this.announcementsNotificationsEnabled = announcementsNotificationsEnabled;
    }

    public boolean isSocialNotificationsEnabled() {
        return socialNotificationsEnabled;
    }

    public void setSocialNotificationsEnabled(boolean socialNotificationsEnabled) {
        this.socialNotificationsEnabled = socialNotificationsEnabled;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
