/*
 * Reads and clears the id kept in the settings under KEY. It never creates one, so after a reset
 * the id stays cleared until something else saves a new value.
 */
package co.velrevel.client.repository.session;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * The signed-in session, as sign-in stores it in the settings under "sessionId" (the value every
 * call to the Legion service carries as its "sessionId" header). Reset drops it.
 */
public class SessionIdProvider implements ISessionIdProvider {

    static final String KEY = "sessionId";

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    public SessionIdProvider(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public String getSessionId() {
        return legionPrefsManager.get(KEY);
    }

    @Override
    public void resetSessionId() {
        // Saves null over the key rather than generating a fresh id.
        legionPrefsManager.save(KEY, null);
    }
}
