package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.conversation.IChatTitleResolver;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.ChatMeta;

import javax.inject.Inject;

/**
 * A chat's title is its name; a new conversation's is "New conversation". A new chat is named
 * after its contacts, comma-separated.
 */
public class ChatTitleResolver implements IChatTitleResolver {

    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    ChatTitleResolver(IStringResourcesResolver stringResourcesResolver) {
        this.stringResourcesResolver = stringResourcesResolver;
    }

    @Override
    public String get(Chat chat) {
        return chat == null ? stringResourcesResolver.getString(R.string.inbox_new_conversation) : chat.name;
    }

    @Override
    public String generate(ChatMeta meta) {
        final StringBuilder title = new StringBuilder();
        for (ChatContact contact : meta.contacts) {
            title.append(title.length() == 0 ? "" : ", ").append(contact.name);
        }
        return title.toString();
    }
}
