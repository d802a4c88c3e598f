/*
 * Lets screens depend on one contract instead of the storage. In LocationRepository only the home
 * location is persisted, and everything else lives in memory.
 */
package co.velrevel.client.repository;

import co.velrevel.client.models.MyLocation;

import java.util.List;

import android.graphics.Bitmap;

import co.velrevel.client.models.LocationSubscription;

/**
 * The location subscriptions the screens changed this session, the home location's (kept in the
 * settings, where the my locations screen reads it first) and the picture shown behind a
 * location's screens.
 */
public interface ILocationRepository {

    Bitmap getBackground();

    void setBackground(Bitmap background);

    /**
     * Overwrites the stored home location; the implementation serializes it into the settings.
     */
    void setHomeLocation(LocationSubscription locationSubscription);

    /**
     * Adding a subscription whose location has the same business id as a kept one replaces that
     * entry and moves it to the end.
     */
    void addMyLocation(LocationSubscription locationSubscription);

    void removeMyLocation(LocationSubscription locationSubscription);

    /** Puts the subscription in place of the kept one of the same location. */
    void replaceLocation(LocationSubscription locationSubscription);

    /** The locations the user chose this session, with their details. */
    List<MyLocation> getMyLocations();

    void setMyLocations(List<MyLocation> locations);
}
