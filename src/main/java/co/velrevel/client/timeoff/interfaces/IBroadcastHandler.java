/*
 * In BroadcastHandler, register may be called again without unregister; the new receiver replaces
 * the old one.
 */
package co.velrevel.client.timeoff.interfaces;

import ui.broadcasts.IReceiver;

/**
 * Hands the app's own broadcasts of one action to a receiver, from register until unregister.
 */
public interface IBroadcastHandler {

    void register(String action, IReceiver receiver);

    void unregister();
}
