/*
 * Its one method receives the Payload type that IChatUnreadMessagesCountSubscriber defines.
 */
package co.velrevel.client.chat.business.conversation;

/**
 * Told when the user's unread chat message count changed.
 */
public interface IChatUnreadMessageCountChangeListener {

    void onEvent(IChatUnreadMessagesCountSubscriber.Payload payload);
}
