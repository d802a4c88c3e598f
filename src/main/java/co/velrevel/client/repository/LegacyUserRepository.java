/*
 * Static helpers read the business switches back from the settings. The raw string under the key
 * goes through the serializer into a list, and the name lookup scans that list. Nothing here
 * writes the key.
 */
package co.velrevel.client.repository;

import helpers.LegionPrefsManager;

import java.util.List;

import models.BusinessSwitch;

import utils.wrappers.ISerializer;

/**
 * The business switches (feature toggles) of the signed-in user's business, as saved in the
 * settings: a JSON list of {"name":..,"enabled":..} under {@link #TOGGLES_KEY}.
 */
public final class LegacyUserRepository {

    public static final String TOGGLES_KEY = "toggles";

    private LegacyUserRepository() {
    }

    /**
     * The saved switches, or null when none are saved (or they don't parse).
     */
    public static List<BusinessSwitch> getSavedTogglesList(LegionPrefsManager legionPrefsManager, ISerializer serializer) {
        return serializer.deserializeList(BusinessSwitch.class, legionPrefsManager.get(TOGGLES_KEY));
    }

    /**
     * The saved switch of that name (case-insensitive), or null when it isn't saved.
     */
    public static BusinessSwitch getSavedBusinessSwitch(LegionPrefsManager legionPrefsManager, ISerializer serializer, String name) {
        // The list is read and parsed again on every call; no copy is kept here.
        final List<BusinessSwitch> toggles = getSavedTogglesList(legionPrefsManager, serializer);
        if (toggles == null) {
            return null;
        }
        // The first match wins when two saved switches share a name. Null entries and null names
        // are passed over, but name itself must not be null. For example, a saved "PayNow" is
        // found by "paynow".
        for (BusinessSwitch toggle : toggles) {
            if (toggle != null && name.equalsIgnoreCase(toggle.getName())) {
                return toggle;
            }
        }
        return null;
    }
}
