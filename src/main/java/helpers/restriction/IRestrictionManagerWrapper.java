package helpers.restriction;

/**
 * The managed app restrictions the app reads: the session timeout and the shared default language.
 */
public interface IRestrictionManagerWrapper {

    /** The session timeout of the managed configuration, or -1 for none. */
    int getTimeout();

    /** The language tag of the managed configuration, or null for none. */
    String getLanguageTag();
}
