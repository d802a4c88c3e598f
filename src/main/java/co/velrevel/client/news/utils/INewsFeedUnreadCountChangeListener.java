/*
 * Receives unread news count changes with their Payload; CountChangeEvents implements it.
 */
package co.velrevel.client.news.utils;

/**
 * Told when the user's unread news feed count changed.
 */
public interface INewsFeedUnreadCountChangeListener {

    void onEvent(INewsFeedUnreadCountChangeSubscriber.Payload payload);
}
