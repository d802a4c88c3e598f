/*
 * A Serializable record of a subscribable location, filled reflectively. distance is the only
 * field with a setter, so it can be filled or recomputed on the client after loading.
 */
package co.velrevel.client.models;

import java.io.Serializable;
import java.util.List;

/**
 * A location the worker can subscribe to; distance is in meters.
 */
public class Location implements Serializable {
    private String businessId;
    private String name;
    private String displayName;
    /**
     * address and the separate line, city, state, zip and country fields are independent strings;
     * nothing here keeps them consistent.
     */
    private String address;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private List<String> photoList;
    /**
     * A primitive, so an absent distance reads 0.0 and cannot be told apart from a true zero.
     */
    private double distance;
    private boolean isWantedLocation;

    public String getBusinessId() {
        return businessId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isWantedLocation() {
        return isWantedLocation;
    }
}
