package co.velrevel.client.chat.business.conversation;

/**
 * Gives the chat provider's implementation of a type.
 */
public interface IPlatformDependentDependenciesResolver {

    <T> T resolve(Class<T> type);
}
