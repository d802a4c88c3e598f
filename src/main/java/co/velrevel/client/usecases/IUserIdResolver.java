/*
 * Gives the signed-in user's ids and the picked location. Each read may return null when nothing
 * is stored. saveSelectedLocation stores the picked location together with its type, and
 * getEffectiveLocationId falls back from the picked location to the home one.
 */
package co.velrevel.client.usecases;

import androidx.annotation.Nullable;

/**
 * Who is signed in and which locations they work with.
 */
public interface IUserIdResolver {

    @Nullable
    String getUserId();

    /**
     * The business id of the user's home location.
     */
    @Nullable
    String getHomeLocationId();

    /**
     * The location the user picked, or null when none is picked.
     */
    @Nullable
    String getSelectedLocationId();

    /**
     * The type of the picked location, for example "LocationGroup".
     */
    @Nullable
    String getSelectedLocationType();

    /**
     * The id and the type are saved as a pair, so getSelectedLocationType describes the location
     * that getSelectedLocationId returns.
     */
    void saveSelectedLocation(String businessId, String locationType);

    /**
     * The location the screens work with: the picked one, else the home one.
     */
    @Nullable
    String getEffectiveLocationId();

    String getBusinessTimeZoneId();
}
