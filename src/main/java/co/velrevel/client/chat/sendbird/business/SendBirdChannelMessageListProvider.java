package co.velrevel.client.chat.sendbird.business;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.velrevel.client.chat.business.IBitmapCompressor;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.ILastReadTimeStampProvider;
import co.velrevel.client.chat.business.conversation.IMessageListProvider;
import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.business.conversation.LoadPageResult;
import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.chat.models.LocalMetaData;
import co.velrevel.client.chat.models.MessageWrapper;
import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;
import co.velrevel.client.chat.sendbird.ISingleChatFetcher;
import co.velrevel.client.rx.Extensions;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.PreviousMessageListQuery;
import com.sendbird.android.SendBird;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The open conversation's messages, read page by page (50, the latest first) through the channel's
 * query of earlier messages; messages that arrive or are sent join the list, oldest first. Types:
 * 1 the user's text, 2 the user's picture, 3 another's text, 4 another's picture. (The first
 * commit's SendBirdMessageListProvider does this over SyncManager's MessageCollection, which is
 * not in the build.)
 */
public class SendBirdChannelMessageListProvider implements IMessageListProvider {

    private static final int PAGE = 50;
    private static final String HANDLER_ID = "SendBirdChannelMessageListProvider";

    private final MutableLiveData<List<MessageWrapper>> mLiveData = new MutableLiveData<>(new ArrayList<>());
    private final Map<Long, MessageWrapper> mMessages = new LinkedHashMap<>();
    private final IChatConnectionPerformer mChatConnectionPerformer;
    private final ISingleChatFetcher mSingleChatFetcher;
    private final ISendBirdMessageMapper mMapper;
    private final ILastReadTimeStampProvider mLastReadTimeStampProvider;
    private final IUserRelatedChatPropertiesResolver mUserResolver;
    private final IBitmapCompressor mBitmapCompressor;

    private PreviousMessageListQuery mQuery;
    private String mChatId;

    @Inject
    SendBirdChannelMessageListProvider(IPlatformDependentDependenciesResolver platformDependentDependenciesResolver,
                                       IChatConnectionPerformer chatConnectionPerformer,
                                       ISendBirdMessageMapper mapper,
                                       ILastReadTimeStampProvider lastReadTimeStampProvider,
                                       IUserRelatedChatPropertiesResolver userResolver,
                                       IBitmapCompressor bitmapCompressor) {
        mSingleChatFetcher = platformDependentDependenciesResolver.resolve(ISingleChatFetcher.class);
        mChatConnectionPerformer = chatConnectionPerformer;
        mMapper = mapper;
        mLastReadTimeStampProvider = lastReadTimeStampProvider;
        mUserResolver = userResolver;
        mBitmapCompressor = bitmapCompressor;
    }

    @Override
    public Single<LoadPageResult> refresh(String chatId) {
        invalidate();
        return mChatConnectionPerformer.connect()
                .flatMap(b -> mSingleChatFetcher.getChannel(chatId))
                .flatMap((GroupChannel channel) -> Single.create((SingleEmitter<LoadPageResult> emitter) -> {
                    mChatId = chatId;
                    mQuery = channel.createPreviousMessageListQuery();
                    SendBird.addChannelHandler(HANDLER_ID, new SendBird.ChannelHandler() {
                        @Override
                        public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                            if (baseChannel.getUrl().equals(mChatId)) {
                                add(Collections.singletonList(baseMessage));
                            }
                        }
                    });
                    load(mQuery, emitter);
                }));
    }

    /** A conversation is read again whenever asked: the stand-in keeps no local copy to compare. */
    @Override
    public Single<Boolean> checkIfRefreshRequired(String chatId) {
        return Single.just(true);
    }

    @Override
    public Single<LoadPageResult> loadNextPage() {
        final PreviousMessageListQuery query = mQuery;
        if (query == null) {
            return Single.error(new NullPointerException("You must refresh first"));
        }
        return mChatConnectionPerformer.connect()
                .flatMap(b -> Single.create((SingleEmitter<LoadPageResult> emitter) -> load(query, emitter)));
    }

    private void load(PreviousMessageListQuery query, SingleEmitter<LoadPageResult> emitter) {
        query.load(PAGE, true, (messages, e) -> {
            if (e != null) {
                Extensions.emitError(emitter, e);
                return;
            }
            add(messages);
            Extensions.emitSuccess(emitter, new LoadPageResult(messages.size() < PAGE));
        });
    }

    @Override
    public LiveData<List<MessageWrapper>> getLiveData() {
        return mLiveData;
    }

    @Override
    public void invalidate() {
        SendBird.removeChannelHandler(HANDLER_ID);
        mQuery = null;
        mChatId = null;
        synchronized (mMessages) {
            mMessages.clear();
        }
        mLiveData.postValue(new ArrayList<>());
    }

    @Override
    public Single<SendResult> sendMessage(String chatId, String text, @Nullable String imageAbsolutePath) {
        return mSingleChatFetcher.getChannel(chatId)
                .flatMap(channel -> sendText(channel, text)
                        .observeOn(Schedulers.io())
                        .flatMap(result -> !result.textSuccess || imageAbsolutePath == null ? Single.just(result)
                                : mBitmapCompressor.compress(new File(imageAbsolutePath)).flatMap(file -> sendFile(channel, file))))
                .onErrorReturn(e -> new SendResult(false, false, e));
    }

    /** Blank text is not sent and counts as sent. */
    private Single<SendResult> sendText(GroupChannel channel, String text) {
        if (text == null || text.trim().isEmpty()) {
            return Single.just(new SendResult(true, false, null));
        }
        return Single.create(emitter -> channel.sendUserMessage(text, (message, e) -> {
            if (e == null) {
                add(Collections.singletonList(message));
            }
            emitter.onSuccess(new SendResult(e == null, false, e));
        }));
    }

    /** The picture, compressed, goes as a file message (the text before it went out). */
    private Single<SendResult> sendFile(GroupChannel channel, File file) {
        return Single.create(emitter -> channel.sendFileMessage(file, file.getName(), "image/*", (int) file.length(), "", (message, e) -> {
            if (e == null) {
                add(Collections.singletonList(message));
            }
            emitter.onSuccess(new SendResult(true, e == null, e));
        }));
    }

    @Override
    public void onFileLoadComplete(MessageWrapper model, boolean isImage) {
        replace(model, new LocalMetaData(model.metaData.type, model.metaData.isFileLoadDenied, isImage, false,
                model.metaData.pendingImageAbsolutePath));
    }

    @Override
    public void onFileLoadStart(MessageWrapper model) {
        // The load runs on another thread and may have completed before its start is reported:
        // its result stays, so the check and the change are made under one lock.
        synchronized (mMessages) {
            final MessageWrapper current = mMessages.get(model.message.messageId);
            final boolean cached = current != null && current.metaData.isFileCached;
            replace(model, new LocalMetaData(model.metaData.type, model.metaData.isFileLoadDenied, cached, !cached,
                    model.metaData.pendingImageAbsolutePath));
        }
    }

    private void replace(MessageWrapper model, LocalMetaData metaData) {
        synchronized (mMessages) {
            if (mMessages.containsKey(model.message.messageId)) {
                mMessages.put(model.message.messageId, new MessageWrapper(model.message, metaData));
            }
        }
        publish();
    }

    /** Messages are kept by id, so one that comes both as sent and as received lists once. */
    private void add(List<BaseMessage> messages) {
        final String me = mUserResolver.getUserId();
        long newest = 0;
        synchronized (mMessages) {
            for (BaseChatMessage message : mMapper.map(messages)) {
                if (message == null || mMessages.containsKey(message.messageId)) {
                    continue;
                }
                final boolean mine = message.senderId != null && message.senderId.equals(me);
                final int type = message instanceof FileChatMessage ? (mine ? 2 : 4) : (mine ? 1 : 3);
                mMessages.put(message.messageId, new MessageWrapper(message, new LocalMetaData(type, false, false, false, null)));
                newest = Math.max(newest, message.createdAt);
            }
        }
        if (mChatId != null && newest > mLastReadTimeStampProvider.getLastRead(mChatId)) {
            mLastReadTimeStampProvider.setLastRead(mChatId, newest);
        }
        publish();
    }

    /** Posted under the lock, so the list posted last is the newest one, whichever thread posts. */
    private void publish() {
        synchronized (mMessages) {
            final List<MessageWrapper> list = new ArrayList<>(mMessages.values());
            Collections.sort(list, (a, b) -> Long.compare(a.message.createdAt, b.message.createdAt));
            mLiveData.postValue(list);
        }
    }
}
