/*
 * Read-only model of the signed-in worker's account: who the worker is, the enterprise and home
 * business, manager and schedule settings, permissions, switches and instant pay data. Every field
 * is private with only a getter, and there is no constructor or setter, so values can only be
 * filled by reflection-based deserialization. Nothing here checks or defaults them: absent
 * objects, lists and maps stay null and absent booleans stay false.
 */
package co.velrevel.client.models.rest;

import java.util.List;

import models.BusinessSwitch;

/**
 * Response of GET worker/account: the signed-in worker's names and the enterprise and home business
 * they work for, as the sign-in screen stores them in the preferences.
 */
public class AccountDetailRest {
    private String workerId;
    private String firstName;
    private String lastName;
    private String nickName;
    private String email;
    private co.velrevel.client.account.repositories.model.EmailVerificationStatus emailVerificationStatus;
    private String enterpriseId;
    private String enterpriseName;
    /** The enterprise's logo. */
    private String enterpriseLogoUrl;
    private String businessId;
    private String workerBusinessEnterpriseId;
    /**
     * The home business's zone id, for example "America/Los_Angeles".
     */
    private String businessTimezone;
    /** The home business's street address. */
    private String address;
    /**
     * Whether the worker works as a manager (and sees the manager's home).
     */
    private boolean isManager;
    /**
     * A manager's schedule version type (for example "Guidance" or "Budget"): the daily schedule
     * version the forecast counts as guidance.
     */
    private String scheduleVersionType;
    /**
     * The name a manager's enterprise gives that version, shown on the forecast's labels.
     */
    private String guidanceLabel;
    /**
     * The worker's permission keys, for example "view.team.schedule".
     */
    private List<String> permissions;
    /**
     * The business switches (feature toggles) of the worker's business.
     */
    private List<BusinessSwitch> toggles;
    /**
     * Whether open shifts are recommended in real time (the recommended shift offers flow, with the
     * "RealTimeOfferSCH" switch).
     */
    private boolean realTimeOpenShiftRecommendationEnabled;
    private boolean chatEnabled;
    /**
     * The business's instant pay partner, and the worker's instant pay data (PartnerApp and
     * WorkerInstantPayData as JSON objects, kept as they come); none without instant pay.
     */
    private java.util.Map<String, Object> partnerApp;
    private java.util.Map<String, Object> workerInstantPayData;
    /** How the business keeps time off, e.g. "TIME_OFF_IMPLEMENTATION_LEGION_ACCRUALS". */
    private String timeOffImplementation;

    public String getWorkerId() {
        return workerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public co.velrevel.client.account.repositories.model.EmailVerificationStatus getEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseLogoUrl() {
        return enterpriseLogoUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getWorkerBusinessEnterpriseId() {
        return workerBusinessEnterpriseId;
    }

    /**
     * Returns the zone id as text; turning it into a zone, and handling null, is left to the
     * caller.
     */
    public String getBusinessTimezone() {
        return businessTimezone;
    }

    /**
     * The field is named isManager, so a mapper that reads fields uses the key "isManager", while
     * one that follows the JavaBeans getter rule would see a property called "manager".
     */
    public boolean isManager() {
        return isManager;
    }

    public String getScheduleVersionType() {
        return scheduleVersionType;
    }

    public String getGuidanceLabel() {
        return guidanceLabel;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object
     * too; getToggles does the same.
     */
    public List<String> getPermissions() {
        return permissions;
    }

    public List<BusinessSwitch> getToggles() {
        return toggles;
    }

    /**
     * False both when chat is off and when the response omits the flag.
     */
    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isRealTimeOpenShiftRecommendationEnabled() {
        return realTimeOpenShiftRecommendationEnabled;
    }

    /**
     * Values are untyped Objects, so readers must check and cast each one; the map itself is
     * returned without copying.
     */
    public java.util.Map<String, Object> getPartnerApp() {
        return partnerApp;
    }

    public java.util.Map<String, Object> getWorkerInstantPayData() {
        return workerInstantPayData;
    }

    /**
     * The raw string is passed through; nothing here checks it against a list of known values.
     */
    public String getTimeOffImplementation() {
        return timeOffImplementation;
    }
}
