/*
 * Implemented by the hosting activity, where close finishes the announcement screen.
 */
package co.velrevel.client.announcement;

/**
 * What an announcement screen's fragments ask of the screen: to close it.
 */
public interface IAnnouncementNavigation {
    void close();
}
