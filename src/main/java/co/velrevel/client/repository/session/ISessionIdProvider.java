/*
 * A plain get-and-reset pair; callers read the id synchronously whenever they need it.
 */
package co.velrevel.client.repository.session;

/**
 * An id for the current app session, sent with diagnostics.
 */
public interface ISessionIdProvider {

    String getSessionId();

    /**
     * Starts a new session id, for example after the environment changed.
     */
    void resetSessionId();
}
