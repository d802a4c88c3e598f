/*
 * Builds the list of people the user can start a chat with. get connects, then runs one SendBird
 * application user query. It drops the signed-in user by comparing SendBird ids taken from the
 * resolver, and wraps each remaining user as a ChatContact that holds exactly one Person.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.rx.Extensions;

import com.sendbird.android.ApplicationUserListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The colleagues a new conversation can be started with: the chat's users but the signed-in one,
 * each as a contact of one person.
 */
public class SendBirdContactsProvider {

    private final IChatConnectionPerformer connectionPerformer;
    private final IUserRelatedChatPropertiesResolver userResolver;

    @Inject
    SendBirdContactsProvider(IChatConnectionPerformer connectionPerformer, IUserRelatedChatPropertiesResolver userResolver) {
        this.connectionPerformer = connectionPerformer;
        this.userResolver = userResolver;
    }

    public Single<List<ChatContact>> get() {
        // A connect error ends the Single before any query runs.
        return connectionPerformer.connect().flatMap(connected -> Single.create(emitter -> {
            final ApplicationUserListQuery query = SendBird.createApplicationUserListQuery();
            // next is called once, so only the first page of users is listed.
            query.next((users, e) -> {
                if (e != null) {
                    Extensions.emitError(emitter, e);
                    return;
                }
                final List<ChatContact> contacts = new ArrayList<>();
                for (User user : users) {
                    // The resolver's id carries the build postfix, as SendBird's ids do. If the
                    // resolver returns null, equals is false for every user and no one is dropped.
                    if (!user.getUserId().equals(userResolver.getUserId())) {
                        // The contact's name is the user's nickname, and its single Person repeats
                        // that user's id, nickname and profile url.
                        contacts.add(new ChatContact(user.getNickname(), Collections.singletonList(
                                new Person(user.getUserId(), user.getNickname(), user.getProfileUrl())), false));
                    }
                }
                Extensions.emitSuccess(emitter, contacts);
            });
        }));
    }
}
