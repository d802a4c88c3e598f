/*
 * One synchronous query that answers whether a network connection is up right now.
 */
package co.velrevel.client.usecases;

/**
 * Whether the device is online.
 */
public interface IOnlineCheck {
    boolean isOnline();
}
