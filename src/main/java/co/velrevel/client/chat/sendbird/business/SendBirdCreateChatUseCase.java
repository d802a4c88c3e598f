/*
 * Creates a SendBird group channel for a set of contacts plus the current user and returns it as a
 * Chat. checkAmount first collects distinct user ids and rejects sets larger than the configured
 * maximum; getImp then generates a title, requires a business enterprise id and creates the
 * channel; get finally rejects chats with fewer than two members. Results pass through helpers
 * that drop them once the subscriber has disposed.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IBusinessEnterpriseIdResolver;
import co.velrevel.client.chat.business.conversation.IChatTitleResolver;
import co.velrevel.client.chat.business.conversation.ICreateChatUseCase;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.ChatMeta;
import co.velrevel.client.chat.models.MaxParticipantsAmountException;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.chat.sendbird.IChatMapper;
import co.velrevel.client.usecases.IFastLogger;

import com.sendbird.android.GroupChannel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SendBirdCreateChatUseCase implements ICreateChatUseCase {

    private final IBusinessEnterpriseIdResolver businessEnterpriseIdResolver;
    private final IChatMapper chatMapper;
    /**
     * Upper bound on distinct user ids, current user included, checked before any channel is
     * created.
     */
    private final int maximumMembersForChannel;
    private final IChatTitleResolver chatTitleResolver;

    private final IFastLogger fastLogger;

    @Inject
    SendBirdCreateChatUseCase(IBusinessEnterpriseIdResolver businessEnterpriseIdResolver,
                              IChatMapper chatMapper,
                              @Named("MAX_CHAT_MEMBERS") Integer maximumMembersForChannel,
                              IChatTitleResolver chatTitleResolver,
                              IFastLogger fastLogger) {
        this.businessEnterpriseIdResolver = businessEnterpriseIdResolver;
        this.chatMapper = chatMapper;
        this.maximumMembersForChannel = maximumMembersForChannel;
        this.chatTitleResolver = chatTitleResolver;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<Chat> get(List<ChatContact> chatContacts, String currentUserId) {
        fastLogger.log("get " + chatContacts + ", " + currentUserId);
        return getImp(chatContacts, currentUserId)
                .observeOn(Schedulers.io())
                .doOnSuccess(chat -> {
                    // Throwing inside doOnSuccess turns the success into an error, so a chat whose
                    // members list has one member or none reaches the caller as a
                    // NullPointerException.
                    if (chat.members.size() < 2) {
                        fastLogger.log("get INCORRECT CHAT (less than 2 members), chatId = " + chat.id);
                        throw new NullPointerException("Not enough members");
                    }
                })
                ;
    }

    private Single<Chat> getImp(List<ChatContact> chatContacts, String currentUserId) {
        return checkAmount(chatContacts, currentUserId)
                .observeOn(Schedulers.io())
                .flatMap(memberIds -> Single.create(emitter -> {
                    // The title is generated before the enterprise id check, from the original
                    // contacts rather than the deduplicated ids.
                    String generateTitle = chatTitleResolver.generate(ChatMeta.create(chatContacts));
                    String businessEnterpriseId = businessEnterpriseIdResolver.getBusinessEnterpriseId();
                    // Without an enterprise id the Single fails before any SendBird call.
                    if (businessEnterpriseId == null) {
                        emitError(emitter, new RuntimeException("enterpriseId == null"));
                        return;
                    }
                    try {
                        // Sends the deduplicated ids with the distinct flag set, the generated
                        // name, no cover or data, and the enterprise id as the custom type; the
                        // returned channel is converted by chatMapper.
                        GroupChannel.createChannelWithUserIds(
                                memberIds,
                                true,
                                generateTitle,
                                null,
                                null,
                                businessEnterpriseId,
                                (channel, e) -> {
                                    if (e != null) {
                                        fastLogger.log("createChannelWithUserIds ERROR " + e);
                                        emitError(emitter, e);
                                    } else {
                                        emitSuccess(emitter, chatMapper.map(channel));
                                    }
                                }
                        );
                    } catch (Exception e) {
                        fastLogger.log("createChannelWithUserIds CAUGHT ERROR " + e);
                        emitError(emitter, e);
                    }
                }));
    }

    /**
     * Skips the call when the subscriber has already disposed, so late SendBird callbacks are
     * ignored.
     */
    private <T> void emitError(SingleEmitter<T> emitter, Throwable e) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
    }

    private <T> void emitSuccess(SingleEmitter<T> emitter, T t) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(t);
    }

    /**
     * Deferred so the ids are collected at subscription time. Duplicates are skipped while keeping
     * first-seen order, then the current user is appended if absent: persons a,b and b,c with
     * current user d give [a,b,c,d], which fails when the maximum is 3.
     */
    private Single<List<String>> checkAmount(List<ChatContact> chatContacts, String currentUserId) {
        return Single.defer(() -> {
            List<String> uniqueIds = new ArrayList<>();
            for (ChatContact chatContact : chatContacts) {
                for (Person person : chatContact.persons) {
                    String userId = person.userId;
                    if (uniqueIds.contains(userId)) {
                        continue;
                    }
                    uniqueIds.add(userId);
                }
            }

            if (!uniqueIds.contains(currentUserId)) {
                uniqueIds.add(currentUserId);
            }

            if (uniqueIds.size() > maximumMembersForChannel) {
                return Single.error(new MaxParticipantsAmountException());
            } else {
                return Single.just(uniqueIds);
            }
        });
    }

}
