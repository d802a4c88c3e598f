/*
 * Keeps one observable, sorted list of chat messages for one chat at a time, and sends text and
 * image messages into a SendBird group channel. A refresh clears the old state and builds a
 * CollectionWrapper. Its SyncManager MessageCollection pages stored messages, and a channel
 * handler delivers live events. Every insert or update maps SendBird messages, merges them into
 * the latest list through insert, and publishes the result through updateLiveList while holding
 * the mLiveData lock. Local per-message flags (type, file load and cache state, pending local
 * image path) live in mLocalMeta, so rebuilt wrappers keep them. loadNextPage needs a prior
 * refresh; sends work without one, but then no collection hears about them.
 */
package co.velrevel.client.chat.sendbird.business;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.SingleEvent;

import co.velrevel.client.chat.business.IBitmapCompressor;
import co.velrevel.client.chat.business.IImageRotationResolver;
import co.velrevel.client.chat.business.bitmap.IContract;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.ILastReadTimeStampProvider;
import co.velrevel.client.chat.business.conversation.IMessageListProvider;
import co.velrevel.client.chat.business.conversation.IMessageTypeResolver;
import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.business.conversation.LoadPageResult;
import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.chat.models.LocalMetaData;
import co.velrevel.client.chat.models.MessageWrapper;
import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;
import co.velrevel.client.chat.sendbird.ISingleChatFetcher;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.utils.Log;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.sendbird.syncmanager.FailedMessageEventActionReason;
import com.sendbird.syncmanager.MessageCollection;
import com.sendbird.syncmanager.MessageEventAction;
import com.sendbird.syncmanager.MessageFilter;
import com.sendbird.syncmanager.handler.MessageCollectionHandler;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * At most one CollectionWrapper is live at a time: refresh replaces it and invalidate drops it, so
 * all collection and channel-handler state belongs to the chat last refreshed.
 */
public class SendBirdMessageListProvider implements
        IMessageListProvider {

    /**
     * Also serves as the lock object for every read and write of the list. getPreviousLastMessage
     * reads its value, which can lag mLatestList until a posted update reaches the main thread.
     */
    private final MutableLiveData<List<MessageWrapper>> mLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * The most recently published list, readable at once even before a posted value is delivered.
     * Guarded by mLiveData.
     */
    private List<MessageWrapper> mLatestList = new ArrayList<>();
    /**
     * Shared by every MessageCollection that CollectionWrapper builds.
     */
    private final MessageFilter mMessageFilter = new MessageFilter(BaseChannel.MessageTypeFilter.ALL, "", Collections.emptyList());
    private final SendBirdLogger logger;
    private final ISingleChatFetcher mSingleChatFetcher;
    private final ILastReadTimeStampProvider mLastReadTimeStampProvider;
    private final IContract.IRotationStorage mRotationStorage;
    /**
     * Keyed by the message object, so lookups depend on BaseChatMessage equality. It is filled by
     * updateMeta for file-type messages and by the file load callbacks, and emptied by invalidate,
     * so flags survive list rebuilds within one chat.
     */
    private final Map<BaseChatMessage, LocalMetaData> mLocalMeta = new ConcurrentHashMap<>();
    /**
     * Maps the request id of an outgoing file message to the uncompressed local image path. from
     * reads it so an image just sent can be shown from the local file before it is downloaded.
     */
    private final Map<String, String> mPendingFiles = new ConcurrentHashMap<>();
    private final ISendBirdMessageMapper mSendBirdMessageMapper;
    private final boolean mIsDebug;
    private final IMessageTypeResolver mMessageTypeResolver;
    private final IContract.IBusinessPermission mBusinessPermission;

    private final IChatConnectionPerformer mChatConnectionPerformer;
    private final IImageRotationResolver mImageRotationResolver;
    private final IBitmapCompressor mBitmapCompressor;

    /**
     * Read at callback time by the send handlers, so a send that completes after a refresh reports
     * to whichever wrapper is current then, or to none.
     */
    private CollectionWrapper mCollectionWrapper;

    @Inject
    SendBirdMessageListProvider(IPlatformDependentDependenciesResolver platformDependentDependenciesResolver,
                                ILastReadTimeStampProvider lastReadTimeStampProvider,
                                ISendBirdMessageMapper sendBirdMessageMapper,
                                @Named("IS_PROD") Boolean isProd,
                                IMessageTypeResolver messageTypeResolver,
                                IContract.IBusinessPermission businessPermission,
                                IChatConnectionPerformer chatConnectionPerformer,
                                IImageRotationResolver imageRotationResolver,
                                IContract.IRotationStorage rotationStorage,
                                IBitmapCompressor bitmapCompressor) {
        // This fetcher is resolved through the platform resolver rather than injected directly.
        mSingleChatFetcher = platformDependentDependenciesResolver.resolve(ISingleChatFetcher.class);
        mLastReadTimeStampProvider = lastReadTimeStampProvider;
        mSendBirdMessageMapper = sendBirdMessageMapper;
        // Debug mode is the inverse of the production flag; it drives the logger and the thread
        // checks in the send methods.
        mIsDebug = !isProd;
        mMessageTypeResolver = messageTypeResolver;
        mBusinessPermission = businessPermission;
        mChatConnectionPerformer = chatConnectionPerformer;
        mImageRotationResolver = imageRotationResolver;
        mRotationStorage = rotationStorage;
        mBitmapCompressor = bitmapCompressor;
        this.logger = new SendBirdLogger(mIsDebug);
    }

    @Override
    public Single<LoadPageResult> refresh(String chatId) {
        // Subscribers continue on an io thread instead of on the thread where the collection
        // callback emitted the page result.
        return refreshImpl(chatId)
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> checkIfRefreshRequired(String chatId) {
        // Tells whether the shown list is out of date. It compares the last shown message of this
        // chat with the channel's current last message using equals. Example: the list ends with A
        // and the channel's last message is A, so the result is false; if the channel now ends
        // with B, the result is true.
        return mChatConnectionPerformer.connect()
                .flatMap(b -> mSingleChatFetcher.getChannel(chatId))
                .flatMap((GroupChannel channel) -> {
                    BaseChatMessage previousLastMessage = getPreviousLastMessage(chatId);
                    BaseChatMessage actualLastMessage = getActualLastMessage(channel);

                    logger.log("previousLastMessage=" + previousLastMessage);
                    logger.log("actualLastMessage=" + actualLastMessage);

                    Boolean required = true;

                    // Only a non-null previous message can ever yield false; both null branches
                    // answer true, so an empty list always asks for a refresh.
                    if (previousLastMessage == null && actualLastMessage == null) { // means we still have nothing
                        return Single.just(required);
                    }

                    if (previousLastMessage == null) {
                        return Single.just(required);
                    }

                    return Single.just(!previousLastMessage.equals(actualLastMessage));
                });
    }

    private BaseChatMessage getActualLastMessage(GroupChannel channel) {
        // The channel's last message goes through the same mapper as list entries, so the equals
        // check in checkIfRefreshRequired compares like with like.
        return mSendBirdMessageMapper.map(channel.getLastMessage());
    }

    /**
     * Walks the list from its end and skips type 5 entries. The first other entry decides: its
     * message is returned if it belongs to chatId, otherwise null. Example: [A(chat1), X(type 5)]
     * with chat1 returns A; if A belonged to chat2 the result is null, and a refresh is reported
     * as required.
     */
    private BaseChatMessage getPreviousLastMessage(String chatId) {
        synchronized (mLiveData) {
            List<MessageWrapper> value = mLiveData.getValue();

            if (value == null || value.isEmpty()) {
                return null;
            }

            for (int i = value.size() - 1; i >= 0; i--) {
                MessageWrapper wrapper = value.get(i);
                // type 5 entries are skipped when looking for the last message
                if (wrapper.metaData.type == 5) {
                    continue;
                }

                if (wrapper.message.chatId.equals(chatId)) {
                    return wrapper.message;
                }
                return null;
            }

            return null;
        }
    }

    /**
     * invalidate runs as soon as this method is called, before anyone subscribes. The new
     * collection is built only after connecting and fetching the channel.
     */
    private Single<LoadPageResult> refreshImpl(String chatId) {
        invalidate();

        return mChatConnectionPerformer.connect()
                .flatMap(b -> mSingleChatFetcher.getChannel(chatId))
                .flatMap((GroupChannel channel) -> Single.create((SingleEmitter<LoadPageResult> emitter) -> {
                    CollectionWrapper wrapper = new CollectionWrapper(channel, chatId);

                    synchronized (mLiveData) {
                        // The list is cleared again right before the new collection starts.
                        // Entries a send callback inserted after invalidate therefore don't mix
                        // into the freshly loaded chat.
                        updateLiveList(Collections.emptyList());
                    }

                    // fetchFirst starts before setWrapper, so loadNextPage and the send callbacks
                    // see the new wrapper only once its first fetch is under way. The emitter
                    // travels wrapped in SingleEvent and is read back with getValue.
                    wrapper.fetchFirst(new SingleEvent<>(emitter));
                    setWrapper(wrapper);
                }));
    }

    @Override
    public Single<LoadPageResult> loadNextPage() {
        // Captured once, so a refresh or invalidate that swaps the field afterwards cannot change
        // which collection this call pages.
        final CollectionWrapper cached = mCollectionWrapper;
        if (cached == null) {
            return Single.error(new NullPointerException("You must refresh first"));
        }

        // The page request finishes through the collection callbacks, not through a return value;
        // see fetchNext.
        return mChatConnectionPerformer.connect()
                .flatMap(b -> Single.create((SingleEmitter<LoadPageResult> emitter) ->
                        cached.fetchNext(new SingleEvent<>(emitter))));
    }

    @Override
    public LiveData<List<MessageWrapper>> getLiveData() {
        return mLiveData;
    }

    @Override
    public void invalidate() {
        logger.log("invalidate");
        invalidate(mCollectionWrapper);
        setWrapper(null);
        synchronized (mLiveData) {
            updateLiveList(Collections.emptyList());
        }

        mLocalMeta.clear();
    }

    @Override
    public Single<SendResult> sendMessage(String channelUrl, String text, @Nullable String imageAbsolutePath) {
        return mSingleChatFetcher.getChannel(channelUrl)
                .flatMap(channel -> combine(channel, text, imageAbsolutePath))
                .onErrorResumeNext(e -> {
                    return Single.just(new SendResult(false, false, e));
                });
    }

    /**
     * Text goes first. The image is sent only when the text step succeeded or was skipped.
     * Example: text sent and upload callback failed gives SendResult(true, false, e). An error
     * raised inside the image chain itself, such as from compression, bypasses this and reaches
     * sendMessage's onErrorResumeNext as (false, false, e).
     */
    private Single<SendResult> combine(GroupChannel channel, String text, String imageAbsolutePath) {
        return sendTextMessage(channel, text)
                .observeOn(Schedulers.io())
                .flatMap((SuccessFail textResult) -> {
                    if (textResult.success) {
                        // Blank text was never sent (sendTextMessage short-circuits), so only
                        // non-blank text is logged as sent.
                        if (text != null && !text.trim().isEmpty()) {
                            logger.log(text + " SENT");
                        }

                        return sendFileWithThumbnail(channel, imageAbsolutePath)
                                .observeOn(Schedulers.io())
                                .flatMap(imageResult -> Single.just(new SendResult(true, imageResult.success, imageResult.throwable)));
                    } else {
                        logger.log(text + " SEND ERROR " + textResult.throwable);
                        return Single.just(new SendResult(false, false, textResult.throwable));
                    }
                });
    }

    /**
     * Null or blank text succeeds at once with no network call. Otherwise the send callback
     * becomes a SuccessFail, and the Single never errors.
     */
    private Single<SuccessFail> sendTextMessage(GroupChannel channel, String text) {
        Extensions.checkThread(mIsDebug);

        if (text != null && !text.trim().isEmpty()) {
            return Single.create(emitter -> channel.sendUserMessage(text, (message, e) -> {
                // The collection receives the send response, success or failure, before the
                // emitter completes. A null wrapper, with no refresh yet or after invalidate,
                // skips this step.
                handleMessageSent(mCollectionWrapper, message, e);

                if (e != null) {
                    logger.log("sendMessage " + e.getMessage() + " " + e.getCode());
                }

                if (e != null) {
                    emitter.onSuccess(new SuccessFail(false, e));
                } else {
                    emitter.onSuccess(new SuccessFail(true, null));
                }
            }));
        }

        return Single.just(new SuccessFail(true, null));
    }

    /**
     * defer postpones the null check and File creation until subscription.
     */
    private Single<SuccessFail> sendFileWithThumbnail(GroupChannel channel, @Nullable String originalImagePath) {
        Extensions.checkThread(mIsDebug);

        return Single.defer(() -> {
            // With no attachment the image step counts as successful, so a text-only send reports
            // true for both parts.
            if (originalImagePath == null) {
                logger.log("NO ATTACHMENT TO SEND");
                return Single.just(new SuccessFail(true, null));
            }

            // The compressed file is uploaded, while originalImagePath is carried along so the
            // local original can be shown and mapped to the pending request.
            return Single.just(new File(originalImagePath))
                    .flatMap(mBitmapCompressor::compress)
                    .flatMap(file -> sendFileWithThumbnail(channel, file, originalImagePath));
        });
    }

    /**
     * Uploads the compressed file with four square thumbnail sizes and completes the Single from
     * the upload callback. The int cast keeps file lengths up to Integer.MAX_VALUE bytes.
     */
    private Single<SuccessFail> sendFileWithThumbnail(GroupChannel channel, File file, String originalImagePath) {
        return Single.create(emitter -> {
            List<FileMessage.ThumbnailSize> thumbnailSizes = new ArrayList<>();
            thumbnailSizes.add(new FileMessage.ThumbnailSize(320, 320));
            thumbnailSizes.add(new FileMessage.ThumbnailSize(640, 640));
            thumbnailSizes.add(new FileMessage.ThumbnailSize(1280, 1280));
            thumbnailSizes.add(new FileMessage.ThumbnailSize(1920, 1920));

            String fileName = file.getName();
            int fileSize = (int) file.length();
            // Rotation is read from the compressed file before upload and stored under the final
            // file URL in onSent.
            int rotation = mImageRotationResolver.get(file);
            String data = "";

            BaseChannel.SendFileMessageWithProgressHandler progressHandler = new BaseChannel.SendFileMessageWithProgressHandler() {
                @Override
                public void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend1) {
                }

                @Override
                public void onSent(FileMessage fileMessage, SendBirdException e) {
                    // Order in onSent: the collection gets the response, the rotation is saved
                    // whether or not e is set, the emitter completes, and then the sent message is
                    // merged into the list.
                    logger.log(originalImagePath + " onSent " + e);
                    handleMessageSentFile(mCollectionWrapper, fileMessage, e);

                    SuccessFail result = e == null ? new SuccessFail(true, null) : new SuccessFail(false, e);

                    mRotationStorage.saveRotation(fileMessage.getUrl(), rotation);

                    emitter.onSuccess(result);

                    insertNewMessage(fileMessage);
                }
            };

            String mime = "image/*";
            String customType = null;

            // sendFileMessage returns a pending message at once. Its request id keys
            // mPendingFiles, so from finds the local path and marks the image as cached.
            FileMessage pendingMessage = channel.sendFileMessage(file, fileName, mime, fileSize, data, customType, thumbnailSizes, progressHandler);

            mPendingFiles.put(pendingMessage.getRequestId(), originalImagePath);
            logger.log(pendingMessage);
            logger.log("PUT " + pendingMessage.getRequestId() + " " + originalImagePath);

            // The pending message is appended to the collection and merged into the list, so the
            // image shows right away. Whether the later sent message replaces it depends on
            // MessageWrapper equality in insert.
            handleMessageSendInProgressFile(mCollectionWrapper, pendingMessage);

            insertNewMessage(pendingMessage);
        });
    }

    /**
     * Maps a single SendBird message and merges it directly into the live list.
     */
    private void insertNewMessage(BaseMessage baseMessage) {
        // Entries from the new message win over equal cached ones, as insert adds new wrappers
        // first.
        synchronized (mLiveData) {
            List<MessageWrapper> compressed = insert(getCached(), mSendBirdMessageMapper.map(Collections.singletonList(baseMessage)));
            updateLiveList(compressed);
        }
    }

    /**
     * Without a live wrapper the send result only reaches the list, not any collection.
     */
    private void handleMessageSent(CollectionWrapper collectionWrapper, @NonNull UserMessage message, @Nullable SendBirdException e) {
        if (collectionWrapper == null) {
            return;
        }

        collectionWrapper.handleSentMessage(message, e);
    }

    private void handleMessageSentFile(CollectionWrapper collectionWrapper, @NonNull FileMessage message, @Nullable SendBirdException e) {
        if (collectionWrapper == null) {
            return;
        }

        collectionWrapper.onFileMessageSendComplete(message, e);
    }

    private void handleMessageSendInProgressFile(CollectionWrapper collectionWrapper, @NonNull FileMessage message) {
        if (collectionWrapper == null) {
            return;
        }

        collectionWrapper.onFileMessageSendProgress(message);
    }

    /**
     * Safe to call before the first refresh, when there is no wrapper to tear down.
     */
    private void invalidate(CollectionWrapper collectionWrapper) {
        if (collectionWrapper == null) {
            return;
        }

        collectionWrapper.invalidate();
    }

    /**
     * Advances the stored last-read time to the newest createdAt among changed messages.
     * Long.MAX_VALUE is treated as no stored value, i.e. 0. Example: stored 1000, messages at 900
     * and 1500, so 1500 is written; only 900, so nothing is written; stored MAX_VALUE and a
     * message at 1500, so 1500 is written.
     */
    private void updateLastSeenTimestamp(List<BaseMessage> value, String chatId) {
        final long lastRead = mLastReadTimeStampProvider.getLastRead(chatId);
        long lastSeen = lastRead != Long.MAX_VALUE ? lastRead : 0L;

        for (BaseMessage message : value) {
            if (lastSeen < message.getCreatedAt()) {
                lastSeen = message.getCreatedAt();
            }
        }

        // Writes happen only when the time moves forward, so older pages never roll the stored
        // value back.
        if (lastSeen <= (lastRead != Long.MAX_VALUE ? lastRead : 0L)) {
            return;
        }

        mLastReadTimeStampProvider.setLastRead(chatId, lastSeen);
    }

    /**
     * Builds a new list: wrappers for the new messages first, then each cached wrapper not equal
     * to any of them, then sorted by MessageWrapper's natural order. Example: cached [A, B] and
     * new [B'] equal to B gives B' plus A, sorted. The cached list is never modified, which keeps
     * published lists unchanged.
     */
    private List<MessageWrapper> insert(List<MessageWrapper> cached, List<BaseChatMessage> finalValue) {
        List<MessageWrapper> result = from(finalValue);
        if (cached != null) {
            for (MessageWrapper item : cached) {
                if (result.contains(item)) {
                    continue;
                }
                result.add(item);
            }
        }
        Collections.sort(result);

        return result;
    }

    /**
     * Messages whose type cannot be resolved come back as null from from and are left out.
     */
    private List<MessageWrapper> from(List<BaseChatMessage> finalValue) {
        List<MessageWrapper> result = new ArrayList<>(finalValue.size());
        for (BaseChatMessage baseChatMessage : finalValue) {
            MessageWrapper wrapper = from(baseChatMessage);
            if (wrapper == null) {
                continue;
            }

            result.add(wrapper);
        }
        return result;
    }

    @Override
    public void onFileLoadComplete(MessageWrapper model, boolean isImage) {
        synchronized (mLiveData) {
            List<MessageWrapper> cached = getCached();

            if (cached == null || cached.isEmpty()) {
                return;
            }

            int index = cached.indexOf(model);
            if (index != -1) {
                // The published list is copied before the change and never changed in place.
                List<MessageWrapper> finalValue = new ArrayList<>(cached);

                if (isImage != model.metaData.isFileCached || model.metaData.isFileCachingInProgress) {
                    model = updateMeta(new MessageWrapper(model.message,
                            new LocalMetaData(
                                    model.metaData.type,
                                    model.metaData.isFileLoadDenied,
                                    isImage,
                                    false,
                                    model.metaData.pendingImageAbsolutePath)));

                    finalValue.set(index, model);

                    updateLiveList(finalValue);
                }
            }
        }
    }

    @Override
    public void onFileLoadStart(MessageWrapper model) {
        // Messages with id 0 are ignored and keep their current flags.
        if (model.message.messageId == 0L) {
            return;
        }

        synchronized (mLiveData) {
            // The load runs on another thread and may have completed before its start is
            // reported: its result stays.
            LocalMetaData current = getMeta(model.message);
            if (current != null && current.isFileCached) {
                return;
            }
            LocalMetaData newMeta = new LocalMetaData(
                    model.metaData.type,
                    model.metaData.isFileLoadDenied,
                    model.metaData.isFileCached,
                    true,
                    model.metaData.pendingImageAbsolutePath);

            // The in-progress flag is stored in mLocalMeta before the list lookup, so a later
            // rebuild shows it even when the message is not in the current list.
            model =
                    updateMeta(new MessageWrapper(model.message, newMeta));

            List<MessageWrapper> cached = getCached();

            if (cached == null) {
                return;
            }

            int index = cached.indexOf(model);
            if (index != -1) {
                List<MessageWrapper> finalValue = new ArrayList<>(cached);

                finalValue.set(index, model);

                updateLiveList(finalValue);
            }
        }
    }

    /**
     * synchronizedList wraps the given list rather than copying it, which is why callers always
     * pass a fresh list. mLatestList gives immediate reads; postValue reaches observers later on
     * the main thread, and of several quick posts they may see only the last.
     */
    private void updateLiveList(List<MessageWrapper> compressed) {
        synchronized (mLiveData) {
            List<MessageWrapper> published = Collections.synchronizedList(compressed);
            mLatestList = published;
            mLiveData.postValue(published);
        }
    }

    private LocalMetaData getMeta(BaseChatMessage value) {
        return mLocalMeta.get(value);
    }

    /**
     * Records the wrapper's flags under its message so later rebuilds reuse them; returns the same
     * wrapper for chaining.
     */
    private MessageWrapper updateMeta(MessageWrapper wrapper) {
        mLocalMeta.put(wrapper.message, wrapper.metaData);

        return wrapper;
    }

    /**
     * A stored type wins over the resolver, so a type resolved once stays fixed until invalidate.
     * A resolver exception drops the message. File-type messages (2, 4, 7, 8) get full metadata
     * and are stored; others get non-file metadata that is not stored.
     */
    @Nullable
    private MessageWrapper from(BaseChatMessage value) {
        LocalMetaData meta = getMeta(value);

        int type;
        if (meta == null) {
            try {
                type = mMessageTypeResolver.getType(value);
            } catch (Exception e) {
                return null;
            }
        } else {
            type = meta.type;
        }

        MessageWrapper wrapper;

        // types carrying a file attachment
        if (type == 2
                || type == 4
                || type == 7
                || type == 8) {

            boolean isLoadDenied;
            boolean isImageCached;
            boolean isFileCaching;
            String pendingImage;

            if (meta == null) {
                isLoadDenied = mBusinessPermission.isLoadDenied();
                // With no stored metadata, an image counts as cached exactly when a local original
                // path is known for its request id.
                pendingImage = getPendingImageAbsolutePath(value);
                isImageCached = pendingImage != null;
                isFileCaching = false;
            } else {
                isLoadDenied = meta.isFileLoadDenied;
                isImageCached = meta.isFileCached;
                isFileCaching = meta.isFileCachingInProgress;
                pendingImage = meta.pendingImageAbsolutePath;
            }

            LocalMetaData metaData = new LocalMetaData(type, isLoadDenied, isImageCached, isFileCaching, pendingImage);
            wrapper = new MessageWrapper(value, metaData);

            wrapper = updateMeta(wrapper);
        } else {
            wrapper = new MessageWrapper(value, LocalMetaData.getNonFileMeta(type));
        }

        return wrapper;
    }

    /**
     * Only FileChatMessage carries a request id to look up; other messages have no pending path.
     */
    private String getPendingImageAbsolutePath(BaseChatMessage value) {
        if (value instanceof FileChatMessage) {
            FileChatMessage message = (FileChatMessage) value;

            return mPendingFiles.get(message.requestId);
        }

        return null;
    }

    /**
     * Returns mLatestList, not the LiveData value, because postValue delivers asynchronously and
     * the value may still hold an older list.
     */
    private List<MessageWrapper> getCached() {
        synchronized (mLiveData) {
            return mLatestList;
        }
    }

    private void setWrapper(CollectionWrapper collectionWrapper) {
        mCollectionWrapper = collectionWrapper;
    }

    /**
     * Result of one send step. Failures are carried as a value with their throwable instead of as
     * a Single error; the no-argument form means success.
     */
    private static class SuccessFail {
        final boolean success;
        final Throwable throwable;

        SuccessFail() {
            this.success = true;
            this.throwable = null;
        }

        SuccessFail(boolean success, Throwable throwable) {
            this.success = success;
            this.throwable = throwable;
        }
    }

    /**
     * Owns one MessageCollection and one SendBird channel handler registered under the chat id;
     * invalidate tears down both. mSingleEvent holds the emitter of the page request in flight,
     * completed either by a fetch callback or by insertSucceededMessages.
     */
    private class CollectionWrapper {
        private final MessageCollection mCollection;
        private final String mChatId;

        private SingleEvent<SingleEmitter<LoadPageResult>> mSingleEvent;

        CollectionWrapper(GroupChannel channel, String chatId) {
            mChatId = chatId;

            mCollection = new MessageCollection(channel, mMessageFilter, Long.MAX_VALUE);
            // The page size of 50 matches the size check in insertSucceededMessages that decides
            // whether the last page was reached.
            mCollection.setLimit(50);
            mCollection.setCollectionHandler(createHandler(chatId));

            Log.d(SendBirdMessageListProvider.this.getClass().getSimpleName() + "###readAllImpl");

            // Registered under chatId as its key, the same key invalidate uses to remove it.
            SendBird.addChannelHandler(chatId, new SendBird.ChannelHandler() {
                @Override
                public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                    logger.log("ChannelHandler onMessageReceived");

                    // Live messages go straight into the list, not through the collection, and do
                    // not move the last-read time.
                    CollectionWrapper.this.onMessageReceived(
                            mSendBirdMessageMapper.map(baseMessage)
                    );
                }

                @Override
                public void onMessageDeleted(BaseChannel baseChannel, long l) {
                    logger.log("ChannelHandler onMessageDeleted");
                }

                @Override
                public void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage) {
                    logger.log("ChannelHandler onMessageUpdated");

                    BaseChatMessage updated = mSendBirdMessageMapper.map(baseMessage);
                    // Updates that fail to map or belong to another chat are dropped before the
                    // list is rebuilt.
                    if (updated == null || !mChatId.equals(updated.chatId)) {
                        return;
                    }

                    synchronized (mLiveData) {
                        List<MessageWrapper> compressed = insert(getCached(), mSendBirdMessageMapper.map(Collections.singletonList(baseMessage)));
                        updateLiveList(compressed);
                    }
                }
            });
        }

        private void onMessageReceived(BaseChatMessage message) {
            if (message == null) {
                return;
            }

            logger.log("HANDLE: " + message + " " + mChatId.equals(message.chatId));

            // Events for other chats are ignored, since the list shows only mChatId.
            if (!mChatId.equals(message.chatId)) {
                return;
            }

            synchronized (mLiveData) {
                List<MessageWrapper> compressed = insert(getCached(), Collections.singletonList(message));
                updateLiveList(compressed);
            }
        }

        private void handleSentMessage(@NonNull UserMessage message, @Nullable SendBirdException e) {
            mCollection.handleSendMessageResponse(message, e);
        }

        private void invalidate(MessageCollection collection) {
            if (collection == null) {
                return;
            }

            // The handler is cleared before removal, so no further events reach this wrapper's
            // insert and update methods.
            collection.setCollectionHandler(null);
            collection.remove();
        }

        void invalidate() {
            // Later success paths read mSingleEvent and so do nothing after this. The error paths
            // in fetchFirst and fetchNext still use the event they captured.
            mSingleEvent = null;
            invalidate(mCollection);

            logger.log("ChannelHandler invalidate");
            Log.d(SendBirdMessageListProvider.this.getClass().getSimpleName() + "###invalidate");

            SendBird.removeChannelHandler(mChatId);
        }

        /**
         * Loads older and then newer stored messages, and reports isLast=false only after both
         * succeed. INSERT events during the fetch also call emitLoadPageResult. If one arrives
         * first, it completes the request with a size-based isLast, and RxJava ignores the later
         * onSuccess on the finished emitter.
         */
        void fetchFirst(SingleEvent<SingleEmitter<LoadPageResult>> singleEvent) {
            mSingleEvent = singleEvent;

            mCollection.fetchSucceededMessages(MessageCollection.Direction.PREVIOUS, (collection, e) -> {
                if (e != null) {
                    emitError(singleEvent, e);
                } else {
                    mCollection.fetchSucceededMessages(MessageCollection.Direction.NEXT, (collection1, e1) -> {
                        if (e1 == null) {
                            emitLoadPageResult(mSingleEvent, false);
                        } else {
                            emitError(singleEvent, e1);
                        }
                    });
                }
            });
        }

        /**
         * A fresh handler is installed before fetching. Success emits nothing here: the Single
         * completes only when an INSERT event reaches insertSucceededMessages, and only errors are
         * reported from this callback.
         */
        void fetchNext(SingleEvent<SingleEmitter<LoadPageResult>> singleEvent) {
            mSingleEvent = singleEvent;

            mCollection.setCollectionHandler(createHandler(mChatId));
            mCollection.fetchSucceededMessages(MessageCollection.Direction.PREVIOUS, (collection1, e) -> {
                logger.log("fetchNext onCompleted with error=" + e);
                if (e == null) {
                    return;
                } else {
                    emitError(singleEvent, e);
                }
            });
        }

        /**
         * Does nothing when there is no event or the event yields no emitter.
         */
        private void emitError(SingleEvent<SingleEmitter<LoadPageResult>> singleEvent, Throwable e) {
            SingleEmitter<LoadPageResult> value = singleEvent != null ? singleEvent.getValue() : null;
            if (value == null) {
                return;
            }

            value.onError(e);
        }

        private void emitLoadPageResult(SingleEvent<SingleEmitter<LoadPageResult>> singleEvent, boolean isLastCode) {
            SingleEmitter<LoadPageResult> value = singleEvent != null ? singleEvent.getValue() : null;
            if (value == null) {
                return;
            }

            // isLastCode becomes the page result's last-page flag.
            value.onSuccess(new LoadPageResult(isLastCode));
        }

        private void insertSucceededMessages(List<BaseMessage> changedMessages) {
            logger.log("insertSucceededMessages", changedMessages);

            // Fewer than the limit of 50 means no older page remains. Example: 50 messages gives
            // false, 49 gives true. The request completes before the merge is published.
            emitLoadPageResult(mSingleEvent, !(changedMessages.size() >= 50));

            synchronized (mLiveData) {
                List<MessageWrapper> compressed = insert(getCached(), mSendBirdMessageMapper.map(changedMessages));
                updateLiveList(compressed);
            }
        }

        /**
         * Removed messages stay in the list until the next refresh.
         */
        private void removeSucceededMessages(List<BaseMessage> changedMessages) {
            logger.log("removeSucceededMessages", changedMessages);

            //NOP
        }

        private void updateSucceededMessages(List<BaseMessage> changedMessages) {
            logger.log("updateSucceededMessages", changedMessages);

            synchronized (mLiveData) {
                List<MessageWrapper> compressed = insert(getCached(), mSendBirdMessageMapper.map(changedMessages));
                updateLiveList(compressed);
            }
        }

        private void clear() {
            logger.log("clear", null);
            // updateLiveList takes the mLiveData lock itself, so no outer lock is needed here.
            updateLiveList(Collections.emptyList());
        }

        /**
         * Failed messages are only logged and never shown.
         */
        private void insertFailedMessages(List<BaseMessage> changedMessages) {
            logger.log("insertFailedMessages", changedMessages);
        }

        private void removeFailedMessages(List<BaseMessage> changedMessages) {
            logger.log("removeFailedMessages", changedMessages);
        }

        private void updateFailedMessages(List<BaseMessage> changedMessages) {
            logger.log("updateFailedMessages", changedMessages);
        }

        /**
         * onMessageEvent and onSucceededMessageEvent dispatch in the same way, and both advance
         * the last-read time for every action, including REMOVE and CLEAR. Pending inserts go
         * through the succeeded path, so they appear in the list and can complete the page request
         * in flight.
         */
        private MessageCollectionHandler createHandler(final String chatId) {
            return new MessageCollectionHandler() {
                @Override
                public void onMessageEvent(MessageCollection collection,
                                           List<BaseMessage> changedMessages,
                                           MessageEventAction action) {
                    logger.log("onMessageEvent", changedMessages, action);

                    switch (action) {
                        case INSERT:
                            insertSucceededMessages(changedMessages);
                            break;

                        case REMOVE:
                            removeSucceededMessages(changedMessages);
                            break;

                        case UPDATE:
                            updateSucceededMessages(changedMessages);
                            break;

                        case CLEAR:
                            clear();
                            break;
                    }

                    updateLastSeenTimestamp(changedMessages, chatId);
                }

                @Override
                public void onSucceededMessageEvent(MessageCollection collection,
                                                    List<BaseMessage> changedMessages,
                                                    MessageEventAction action) {
                    logger.log("onSucceededMessageEvent", changedMessages, action);

                    switch (action) {
                        case INSERT:
                            insertSucceededMessages(changedMessages);
                            break;

                        case REMOVE:
                            removeSucceededMessages(changedMessages);
                            break;

                        case UPDATE:
                            updateSucceededMessages(changedMessages);
                            break;

                        case CLEAR:
                            clear();
                            break;
                    }

                    updateLastSeenTimestamp(changedMessages, chatId);
                }

                @Override
                public void onPendingMessageEvent(MessageCollection collection,
                                                  List<BaseMessage> changedMessages,
                                                  MessageEventAction action) {
                    logger.log("onPendingMessageEvent", changedMessages, action);

                    switch (action) {
                        case INSERT:
                            insertSucceededMessages(changedMessages);
                            break;

                        case REMOVE:
                            removeSucceededMessages(changedMessages);
                            break;

                        default:
                            Log.w(SendBirdMessageListProvider.this.getClass().getSimpleName() + "##onPendingMessageEvent: unsupported action=" + action);
                            break;
                    }
                }

                @Override
                public void onFailedMessageEvent(MessageCollection collection,
                                                 List<BaseMessage> changedMessages,
                                                 MessageEventAction action,
                                                 FailedMessageEventActionReason reason) {
                    logger.log("onFailedMessageEvent", changedMessages, action);

                    switch (action) {
                        case INSERT:
                            insertFailedMessages(changedMessages);
                            break;

                        case REMOVE:
                            removeFailedMessages(changedMessages);
                            break;

                        case UPDATE:
                            // Failed-message updates for any other reason are ignored.
                            if (reason == FailedMessageEventActionReason.UPDATE_RESEND_FAILED) {
                                updateFailedMessages(changedMessages);
                            }
                            break;

                        default:
                            Log.w(SendBirdMessageListProvider.this.getClass().getSimpleName() + "##onFailedMessageEvent: unsupported action=" + action);
                            break;
                    }
                }
            };
        }

        /**
         * Adds the pending file message to the collection while the upload runs.
         */
        void onFileMessageSendProgress(@NonNull FileMessage message) {
            mCollection.appendMessage(message);
        }

        /**
         * Passes the final upload response to the collection so it can settle the pending entry.
         */
        void onFileMessageSendComplete(@NonNull FileMessage message, @Nullable SendBirdException e) {
            mCollection.handleSendMessageResponse(message, e);
        }
    }
}
