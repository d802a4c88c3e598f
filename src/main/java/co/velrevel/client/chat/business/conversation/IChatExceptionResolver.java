/*
 * ChatExceptionResolver tests the throwable's class for each kind and explains it by its message
 * or a fallback string.
 */
package co.velrevel.client.chat.business.conversation;


/**
 * Tells what kind of failure a chat error is and explains it to the user.
 */
public interface IChatExceptionResolver {

    boolean isNetworkException(Throwable throwable);

    boolean isMaxParticipantException(Throwable throwable);

    String explain(Throwable throwable);
}
