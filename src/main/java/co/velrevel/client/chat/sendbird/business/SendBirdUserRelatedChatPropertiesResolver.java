/*
 * Derives the id this user has on SendBird from the app's user id and the current build type.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.usecases.IUserIdResolver;

import javax.inject.Inject;

/**
 * The user's SendBird id: their id with the build type's postfix, as SendBirdConnectionPerformer
 * connects them.
 */
public class SendBirdUserRelatedChatPropertiesResolver implements IUserRelatedChatPropertiesResolver {

    private final IUserIdResolver userIdResolver;
    private final IBuildTypeManager buildTypeManager;

    @Inject
    SendBirdUserRelatedChatPropertiesResolver(IUserIdResolver userIdResolver, IBuildTypeManager buildTypeManager) {
        this.userIdResolver = userIdResolver;
        this.buildTypeManager = buildTypeManager;
    }

    @Override
    public String getUserId() {
        final String userId = userIdResolver.getUserId();
        final String postfix = buildTypeManager.getBuildType().getSendBirdPostfix();
        // For example, id "42" with postfix "-b" gives "42-b". A null id stays null, and a null
        // postfix leaves the id unchanged, so the text "null" is never appended.
        return userId == null || postfix == null ? userId : userId + postfix;
    }
}
