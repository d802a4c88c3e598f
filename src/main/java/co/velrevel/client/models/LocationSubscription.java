/*
 * Pairs a Location with the worker's Subscription to it; either may be null when the data omits
 * it.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * A location together with the worker's subscription to it.
 */
public class LocationSubscription implements Serializable {
    private Location location;
    private Subscription subscription;

    public Location getLocation() {
        return location;
    }

    public Subscription getSubscription() {
        return subscription;
    }
}
