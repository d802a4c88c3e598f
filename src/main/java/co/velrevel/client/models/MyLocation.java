/*
 * A Serializable record of a selectable location, filled reflectively; its photo list is exposed
 * only through its first URL.
 */
package co.velrevel.client.models;

import java.io.Serializable;
import java.util.List;

/**
 * A location the user can select, with its place in the organization hierarchy.
 */
public class MyLocation implements Serializable {
    private String businessId;
    private String locationType;
    private int level;
    private String state;
    private String city;
    private String displayName;
    private List<String> photoUrl;
    private int locationListCount;

    public String getBusinessId() {
        return businessId;
    }

    public String getLocationType() {
        return locationType;
    }

    public int getLevel() {
        return level;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLocationListCount() {
        return locationListCount;
    }

    public String getFirstPhotoUrl() {
        // Returns null for a missing or empty list; for example, [] gives null and ["a","b"] gives
        // "a". Later photos are never exposed.
        return photoUrl == null || photoUrl.isEmpty() ? null : photoUrl.get(0);
    }
}
