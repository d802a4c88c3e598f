/*
 * Serializable model of one activity record: its category, its approval state and actor, its
 * business and worker ids, and string timestamps. Each field is reached only through its getter
 * and setter, which read or assign it directly with no conversion or check. The nested classes
 * hold the string values that the status, approved action, category, subtype and supported-action
 * fields can be compared against.
 */
package co.velrevel.client.models;

import java.io.Serializable;
import java.util.List;

import models.BusinessKey;

/**
 * Java serialization of an instance also writes the nested approvable, approver and business key
 * objects it references.
 */
public class Activity extends Response<Activity> implements Serializable {

    /**
     * Stored apart from businessId; neither setter updates the other, so the two can differ.
     */
    private BusinessKey business;

    //region activity fields
    private String activityId;
    private Approvable approvable;
    /**
     * A primitive, so an unset value reads as false. Its accessors are isExpired and setExpired.
     */
    private boolean isExpired;
    /**
     * Compared against the ApprovedAction constants below.
     */
    private String approvedAction;
    /**
     * Timestamps are kept as the raw strings received; nothing here parses or orders them.
     */
    private String approvedAt;
    private ApprovedBy approvedBy;
    private String businessId;
    private String categoryType;
    private String categorySubType;
    private String createdDate;
    private String enterpriseId;
    /**
     * Primitive, defaulting to false; read through getIsApprovableFromMobile.
     */
    private boolean isApprovableFromMobile;
    /**
     * A Boolean wrapper, unlike the other flags, so it can be null as well as true or false.
     * Callers of getNotifiable must handle null before unboxing.
     */
    private Boolean isNotifiable;
    /**
     * The getter returns and the setter stores this same list reference, with no copy. Entries are
     * compared against SupportedActions.
     */
    private List<String> supportedActionsList;
    private String viewedAt;
    private String workerId;
    private String lastModifiedDate;
    //endregion

    private String status;

    public BusinessKey getBusiness() {
        return business;
    }

    public Boolean getNotifiable() {
        return isNotifiable;
    }

    public void setNotifiable(Boolean notifiable) {
        isNotifiable = notifiable;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setBusiness(BusinessKey business) {
        this.business = business;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Approvable getApprovable() {
        return approvable;
    }

    public void setApprovable(Approvable approvable) {
        this.approvable = approvable;
    }

    public boolean getIsApprovableFromMobile() {
        return isApprovableFromMobile;
    }

    public void setIsApprovableFromMobile(boolean approvableFromMobile) {
        isApprovableFromMobile = approvableFromMobile;
    }

    public String getApprovedAction() {
        return approvedAction;
    }

    public void setApprovedAction(String approvedAction) {
        this.approvedAction = approvedAction;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public void setApprovedAt(String approvedAt) {
        this.approvedAt = approvedAt;
    }

    public ApprovedBy getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(ApprovedBy approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategorySubType() {
        return categorySubType;
    }

    public void setCategorySubType(String categorySubType) {
        this.categorySubType = categorySubType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public List<String> getSupportedActionsList() {
        return supportedActionsList;
    }

    public void setSupportedActionsList(List<String> supportedActionsList) {
        this.supportedActionsList = supportedActionsList;
    }

    public String getViewedAt() {
        return viewedAt;
    }

    public void setViewedAt(String viewedAt) {
        this.viewedAt = viewedAt;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    /**
     * String constants only; nothing in this class limits the fields to these values.
     */
    public static class Status {
        public static final String Seen = "Seen";
        public static final String New = "New";
    }

    /**
     * The constant names differ from their values: Approved is "Approve" and Rejected is "Reject".
     * These values equal SupportedActions.Approve and SupportedActions.Reject.
     */
    public static class ApprovedAction {
        public static final String Approved = "Approve";
        public static final String Rejected = "Reject";
    }

    public static class CategoryType {
        public static final String Clock = "Clock";
        public static final String Open = "Open";
        public static final String Swap = "Swap";
        public static final String TimeOff = "TimeOff";
        public static final String Availability = "Availability";
        public static final String Schedule = "Schedule";
        public static final String Team = "Team";
    }

    /**
     * TransferNotify here has the same string value as SupportedActions.TransferNotify, so a plain
     * string compare cannot tell them apart.
     */
    public static class CategorySubType {
        public static final String AvailabilityRequest = "AvailabilityRequest";
        public static final String AvailabilityUpdated = "AvailabilityUpdated";
        public static final String CancelAvailabilityRequest = "CancelAvailabilityRequest";
        public static final String CancelRequestTimeOff = "CancelRequestTimeOff";
        public static final String EngagementDeactivate = "EngagementDeactivate";
        public static final String EngagementTerminate = "EngagementTerminate";
        public static final String EngagementCancelTransfer = "EngagementCancelTransfer";
        public static final String EngagementTransfer = "EngagementTransfer";
        public static final String ExternalTermination = "ExternalTermination";
        public static final String ExternalTransfer = "ExternalTransfer";
        public static final String Inactivation = "Inactivation";
        public static final String NewEmployee = "NewEmployee";
        public static final String NewEmployeeEngagement = "NewEmployeeEngagement";
        public static final String NewRequestTimeOff = "NewRequestTimeOff";
        public static final String Onboarding = "Onboarding";
        public static final String PublishSchedule = "PublishSchedule";
        public static final String Reactivation = "Reactivation";
        public static final String RepublishSchedule = "RepublishSchedule";
        public static final String SchedulePreferencesRequest = "SchedulePreferencesRequest";
        public static final String SchedulePreferencesUpdated = "SchedulePreferencesUpdated";
        public static final String ShiftDropOffer = "ShiftDropOffer";
        public static final String ShiftOffer = "ShiftOffer";
        public static final String ShiftDropOfferNotify = "ShiftDropOfferNotify";
        public static final String ShiftOfferNotify = "ShiftOfferNotify";
        public static final String ShiftSwapOffer = "ShiftSwapOffer";
        public static final String ShiftSwapOfferNotify = "ShiftSwapOfferNotify";
        public static final String Termination = "Termination";
        public static final String Transfer = "Transfer";
        public static final String TransferNotify = "TransferNotify";
        public static final String WorkerBusinessProfileUpdated = "WorkerBusinessProfileUpdated";
    }

    public static class SupportedActions {
        public static final String Approve = "Approve";
        public static final String Reject = "Reject";
        public static final String AddToTeamSchedule = "AddToTeamSchedule";
        public static final String InviteToLegion = "InviteToLegion";
        public static final String Ok = "Ok";
        public static final String TransferNotify = "TransferNotify";
    }
}
