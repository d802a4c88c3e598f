/*
 * Reads the signed-in user's ids from the preferences manager by fixed keys, and stores the
 * location picked on screen under two keys of its own. getEffectiveLocationId combines both: it
 * returns the picked location when one is stored, else the home business id.
 */
package co.velrevel.client.usecases.impl;

import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * Reads the signed-in worker from the settings sign-in fills: "workerId", the home business
 * "businessId" and its time zone "businessTimezone"; the picked location is kept under
 * "selectedLocationId" and "selectedLocationType".
 */
public class UserIdResolver implements IUserIdResolver {

    /**
     * Package-visible, so code in this package can use the same keys.
     */
    static final String SELECTED_LOCATION_ID = "selectedLocationId";
    static final String SELECTED_LOCATION_TYPE = "selectedLocationType";

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    public UserIdResolver(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public String getUserId() {
        // Read on every call, so a value saved after this object was built is seen at once.
        return legionPrefsManager.get("workerId");
    }

    @Override
    public String getHomeLocationId() {
        return legionPrefsManager.get("businessId");
    }

    @Override
    public String getSelectedLocationId() {
        return legionPrefsManager.get(SELECTED_LOCATION_ID);
    }

    @Override
    public String getSelectedLocationType() {
        return legionPrefsManager.get(SELECTED_LOCATION_TYPE);
    }

    @Override
    public void saveSelectedLocation(String businessId, String locationType) {
        legionPrefsManager.save(SELECTED_LOCATION_ID, businessId);
        legionPrefsManager.save(SELECTED_LOCATION_TYPE, locationType);
    }

    @Override
    public String getEffectiveLocationId() {
        final String selected = getSelectedLocationId();
        // Only a null picked id counts as no pick; the home id is read only in that case.
        return selected != null ? selected : getHomeLocationId();
    }

    @Override
    public String getBusinessTimeZoneId() {
        return legionPrefsManager.get("businessTimezone");
    }
}
