/*
 * A mutable Serializable holder for the home-location screen; every field has a setter, so one
 * instance can be filled and edited in place.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * What the home-location screen shows and edits.
 */
public class MyHomeLocationSetting implements Serializable {
    private String title;
    private String address;
    private String imageUrl;
    /**
     * The array is stored and returned by reference, not copied, so editing the returned array
     * changes this setting too; its length and day order are not checked here.
     */
    private boolean[] preferredDays;
    /**
     * Min and max are set independently, and nothing here stops min from exceeding max.
     */
    private int preferredShiftLengthMin;
    private int preferredShiftLengthMax;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean[] getPreferredDays() {
        return preferredDays;
    }

    public void setPreferredDays(boolean[] preferredDays) {
        this.preferredDays = preferredDays;
    }

    public int getPreferredShiftLengthMin() {
        return preferredShiftLengthMin;
    }

    public void setPreferredShiftLengthMin(int preferredShiftLengthMin) {
        this.preferredShiftLengthMin = preferredShiftLengthMin;
    }

    public int getPreferredShiftLengthMax() {
        return preferredShiftLengthMax;
    }

    public void setPreferredShiftLengthMax(int preferredShiftLengthMax) {
        this.preferredShiftLengthMax = preferredShiftLengthMax;
    }
}
