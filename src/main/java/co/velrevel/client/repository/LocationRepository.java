/*
 * Keeps app-wide location state as a singleton. Subscriptions that screens add, remove or replace
 * sit in an in-memory list keyed by business id. The chosen locations and the background picture
 * are plain fields. Only the home location is written to the settings, as serialized text. The
 * subscription list and the chosen-location list are separate, so getMyLocations never reflects
 * add, remove or replace.
 */
package co.velrevel.client.repository;

import android.graphics.Bitmap;

import co.velrevel.client.models.LocationSubscription;
import co.velrevel.client.models.MyLocation;

import helpers.LegionPrefsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import utils.wrappers.ISerializer;

@Singleton
public class LocationRepository implements ILocationRepository {

    private static final String HOME_LOCATION_KEY = "home location subscription";

    private final LegionPrefsManager legionPrefsManager;
    private final ISerializer serializer;
    private final List<LocationSubscription> myLocations = new ArrayList<>();
    private Bitmap background;
    /**
     * Returned and replaced by reference: callers share this very list, and setMyLocations keeps
     * the caller's list rather than copying it.
     */
    private List<MyLocation> chosenLocations = new ArrayList<>();

    @Inject
    LocationRepository(LegionPrefsManager legionPrefsManager, ISerializer serializer) {
        this.legionPrefsManager = legionPrefsManager;
        this.serializer = serializer;
    }

    @Override
    public Bitmap getBackground() {
        return background;
    }

    @Override
    public List<MyLocation> getMyLocations() {
        return chosenLocations;
    }

    @Override
    public void setMyLocations(List<MyLocation> locations) {
        chosenLocations = locations;
    }

    @Override
    public void setBackground(Bitmap background) {
        this.background = background;
    }

    @Override
    public void setHomeLocation(LocationSubscription locationSubscription) {
        legionPrefsManager.save(HOME_LOCATION_KEY, serializer.serialize(LocationSubscription.class, locationSubscription));
    }

    @Override
    public void addMyLocation(LocationSubscription locationSubscription) {
        // Removing first keeps at most one entry per business id. For example, with [A(b1),
        // B(b2)], adding B2(b2) drops index 1 and appends, giving [A, B2].
        removeMyLocation(locationSubscription);
        myLocations.add(locationSubscription);
    }

    @Override
    public void removeMyLocation(LocationSubscription locationSubscription) {
        int index = indexOf(locationSubscription);
        if (index >= 0) {
            myLocations.remove(index);
        }
    }

    @Override
    public void replaceLocation(LocationSubscription locationSubscription) {
        // Unlike add, this keeps the entry's position and does nothing when no entry has the
        // business id.
        int index = indexOf(locationSubscription);
        if (index >= 0) {
            myLocations.set(index, locationSubscription);
        }
    }

    private int indexOf(LocationSubscription locationSubscription) {
        // Matches by the location's business id alone, so the argument's location and each kept
        // entry's business id must be non-null.
        String businessId = locationSubscription.getLocation().getBusinessId();
        for (int i = 0; i < myLocations.size(); i++) {
            if (myLocations.get(i).getLocation().getBusinessId().equals(businessId)) {
                return i;
            }
        }
        return -1;
    }
}
