/*
 * Supplies platform-specific implementations on request; only ISingleChatFetcher is supported, and
 * any other type throws.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.sendbird.ISingleChatFetcher;

public class SendBirdDependentDependenciesResolver implements IPlatformDependentDependenciesResolver {

    private final boolean mIsDebug;

    public SendBirdDependentDependenciesResolver(boolean isDebug) {
        mIsDebug = isDebug;
    }

    @Override
    public <T> T resolve(Class<T> type) {
        T provider;
        if (type != ISingleChatFetcher.class) {
            throw new RuntimeException("No implementation for " + type);
        }
        // Each call builds a new SingleGroupChannelProvider with the stored debug flag; type.cast
        // checks it against the requested type.
        provider = type.cast(
                new SingleGroupChannelProvider(mIsDebug)
        );
        if (provider != null) {
            return provider;
        }
        throw new RuntimeException("Coder error with " + type);
    }

}
