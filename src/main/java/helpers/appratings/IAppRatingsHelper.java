/*
 * Declares how the rating prompt's switches are read and set, and how its events are counted and
 * reset.
 */
package helpers.appratings;

/**
 * When the app asks the user to rate it: the ratings' switches (the feature itself, and the debug
 * settings that ignore its dates or the same version, count incremental or one-time events, or
 * follow the employment settings) and the events counted so far.
 */
public interface IAppRatingsHelper {

    /**
     * In AppRatingsHelper, a switch that was never set reads as off.
     */
    boolean isEnabled(String option);

    void setEnabled(String option, boolean enabled);

    /** Counts one more event of the given kind. */
    void countEvent(String kind);

    /** Forgets the events counted so far of the given kind. */
    void resetEvents(String kind);
}
