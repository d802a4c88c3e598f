/*
 * A singleton holding one volatile flag, written by setConnectionStatus and read by isRequired.
 */
package co.velrevel.client.chat.business.conversation;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A connection is required until the connection performer reports the chat connected, and again
 * after it is set disconnected.
 */
@Singleton
public class WhetherChatConnectionRequiredResolver implements IWhetherChatConnectionRequiredResolver {

    /**
     * Starts false, so a connection is required until one is reported; volatile so a write on one
     * thread is seen by reads on others.
     */
    private volatile boolean connected;

    @Inject
    WhetherChatConnectionRequiredResolver() {
    }

    @Override
    public Single<Boolean> isRequired() {
        // fromCallable reads the flag at subscription, not when isRequired is called.
        return Single.fromCallable(() -> !connected);
    }

    @Override
    public void setConnectionStatus(boolean connected) {
        this.connected = connected;
    }
}
