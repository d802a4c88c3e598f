package co.velrevel.client.chat.business.conversation;


/**
 * The signed-in user as the chat knows them.
 */
public interface IUserRelatedChatPropertiesResolver {

    /** The user's id in the chat. */
    String getUserId();
}
