/*
 * Takes the chat list from the provider and keeps the chats whose name equals the given one. Each
 * match becomes a contact whose persons are that chat's members. The work runs inside map, on
 * whatever thread the provider's Single emits.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.conversation.IChatListProvider;
import co.velrevel.client.chat.business.search.ISearchChatUseCase;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.ChatMember;
import co.velrevel.client.chat.models.Person;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's chats of the name, each as a contact of its members.
 */
public class SearchChatUseCase implements ISearchChatUseCase {

    private final IChatListProvider chatListProvider;

    @Inject
    SearchChatUseCase(IChatListProvider chatListProvider) {
        this.chatListProvider = chatListProvider;
    }

    @Override
    public Single<List<ChatContact>> getChat(String name) {
        return chatListProvider.get().map(chats -> {
            final List<ChatContact> found = new ArrayList<>();
            for (Chat chat : chats) {
                // The match is exact and case-sensitive: "Team" does not match "team". The name
                // must not be null, since equals is called on it.
                if (!name.equals(chat.name)) {
                    continue;
                }
                final List<Person> persons = new ArrayList<>();
                for (ChatMember member : chat.members) {
                    persons.add(new Person(member.userId, member.nickname, member.profileUrl));
                }
                // Every match gets false as ChatContact's third argument, and several chats
                // sharing a name give several contacts.
                found.add(new ChatContact(chat.name, persons, false));
            }
            // No match gives an empty list, not an error.
            return found;
        });
    }
}
