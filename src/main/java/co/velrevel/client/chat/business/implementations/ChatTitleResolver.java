/*
 * Builds titles by joining names with a comma and a space. An existing chat uses the nicknames of
 * members other than the signed-in user, and a new chat uses its contacts' names in list order.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.conversation.IChatTitleResolver;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.ChatMember;
import co.velrevel.client.chat.models.ChatMeta;

import javax.inject.Inject;

/**
 * A chat's title names its members other than the signed-in user, comma-separated; a chat with no
 * other member keeps its name, and a new conversation's is "New conversation". A new chat is named
 * after its contacts, comma-separated.
 */
public class ChatTitleResolver implements IChatTitleResolver {

    private final IStringResourcesResolver stringResourcesResolver;
    private final IUserRelatedChatPropertiesResolver userRelatedPropertiesResolver;

    @Inject
    ChatTitleResolver(IStringResourcesResolver stringResourcesResolver,
                      IUserRelatedChatPropertiesResolver userRelatedPropertiesResolver) {
        this.stringResourcesResolver = stringResourcesResolver;
        this.userRelatedPropertiesResolver = userRelatedPropertiesResolver;
    }

    @Override
    public String get(Chat chat) {
        // A null chat stands for a conversation not yet created.
        if (chat == null) {
            return stringResourcesResolver.getString(R.string.inbox_new_conversation);
        }
        final String userId = userRelatedPropertiesResolver.getUserId();
        final StringBuilder title = new StringBuilder();
        for (ChatMember member : chat.members) {
            // member.userId must not be null, since equals is called on it; a null user id from
            // the resolver matches no member.
            if (!member.userId.equals(userId)) {
                // The separator precedes every name but the first: members Ann, Me and Bo with
                // user Me give "Ann, Bo".
                title.append(title.length() == 0 ? "" : ", ").append(member.nickname);
            }
        }
        // With no other member, as in a chat holding only the user, the stored chat name is used
        // instead.
        return title.length() == 0 ? chat.name : title.toString();
    }

    @Override
    public String generate(ChatMeta meta) {
        final StringBuilder title = new StringBuilder();
        // No contacts give a title with no text.
        for (ChatContact contact : meta.contacts) {
            title.append(title.length() == 0 ? "" : ", ").append(contact.name);
        }
        return title.toString();
    }
}
