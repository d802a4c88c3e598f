/*
 * Declares the analytics setup call and the call that starts a user's session.
 */
package helpers.pendo;

import co.velrevel.client.account.repositories.model.PendoInfo;

/**
 * The app's analytics session: set up once, started for the signed-in user.
 */
public interface IPendoWrapper {

    void setup();

    void startSession(PendoInfo pendoInfo);
}
