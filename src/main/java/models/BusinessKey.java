/*
 * Read-only holder for a location as carried inside server payloads. It has no setters or
 * constructor, so deserialization fills the fields, and any of them may be null.
 */
package models;

import java.io.Serializable;
import java.util.List;

/**
 * A business (location) as the server refers to it inside shifts, offers and activities.
 */
public class BusinessKey implements Serializable {
    private String businessId;
    private String displayName;
    /**
     * A zone id string. TimeOff.getDuration passes it to ZoneId.of, so it must be a valid zone id.
     */
    private String timeZone;
    private String address;
    private String shortAddress;
    private String phoneNumber;
    /**
     * A list of photo URLs despite the singular name; it may be null.
     */
    private List<String> photoUrl;
    private String firstDayOfWeek;
    private String locationGroupType;

    public String getBusinessId() {
        return businessId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getAddress() {
        return address;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<String> getPhotoUrl() {
        return photoUrl;
    }

    public String getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public String getLocationGroupType() {
        return locationGroupType;
    }
}
