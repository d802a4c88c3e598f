/*
 * Connects Sendbird channel events and local database changes to the open MessageCollection
 * objects, as one shared instance. init creates that instance, and its constructor registers a
 * channel handler under a random identifier; getInstance throws until init has run, and setup
 * loads the chunk container for a shared-preference key. Incoming SDK events are written to the
 * database in a SyncManagerDb task and broadcast from that task's onResult, after the write step.
 * Each broadcast reaches only the collections whose channel URL matches, and for chunk events also
 * the filter. Chunk boundaries in MessageChunkContainer are kept in step when messages are deleted
 * or trimmed before an offset.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

class MessageManager {
    private static MessageManager sInstance;
    private List<MessageCollection> mMessageCollections = new ArrayList<>();
    /**
     * Receives live SDK events; each callback queues a database job whose call does the storage
     * work and whose onResult broadcasts to the collections.
     */
    private SendBird.ChannelHandler mChannelHandler = new SendBird.ChannelHandler() {
        @Override
        public void onMessageReceived(final BaseChannel channel, final BaseMessage message) {
            Logger.d("onMessageReceived, channelUrl = " + getChannelUrl(channel) + ", messageId = " + getMessageId(message));

            SyncManagerDb.addTask(new DBJobTask<Void>() {
                @Override
                public Void call(String sharedPreferenceKey) throws Exception {
                    // The received message is upserted into the succeeded-message store before
                    // onResult broadcasts the insert.
                    DatabaseController.getInstance().upsertSucceededMessages(sharedPreferenceKey, Collections.singletonList(message), true);
                    return null;
                }

                @Override
                public void onResult(Void data, SendBirdException e) {
                    broadcastSucceededMessageInserted(getChannelUrl(channel), message);
                }
            });
        }

        @Override
        public void onMessageDeleted(final BaseChannel channel, final long msgId) {
            Logger.d("onMessageDeleted, channelUrl = " + getChannelUrl(channel) + ", messageId = " + msgId);

            // The null check comes first because onResult calls channel.getUrl() directly, unlike
            // the other callbacks, which go through getChannelUrl.
            if (channel == null) return;

            SyncManagerDb.addTask(new DBJobTask<Void>() {
                @Override
                public Void call(String sharedPreferenceKey) throws Exception {
                    List<BaseMessage> deletedMessages = DatabaseController.getInstance().removeSucceededMessages(sharedPreferenceKey, Collections.singletonList(msgId));

                    // This runs in the same job right after the row removal, so chunk edges are
                    // moved using only the messages that remain and are updated before collections
                    // hear of the deletion.
                    updateMessageChunkForDeletedMessages(sharedPreferenceKey, deletedMessages);

                    return null;
                }

                @Override
                public void onResult(Void data, SendBirdException e) {
                    // Wrapping in ArrayList gives receivers a mutable list instead of the
                    // immutable singleton list.
                    broadcastSucceededMessageDeleted(channel.getUrl(), new ArrayList<>(Collections.singletonList(msgId)));
                }
            });
        }

        @Override
        public void onMessageUpdated(final BaseChannel channel, final BaseMessage message) {
            Logger.d("onMessageUpdated, channelUrl = " + getChannelUrl(channel) + ", messageId = " + getMessageId(message));

            SyncManagerDb.addTask(new DBJobTask<Void>() {
                @Override
                public Void call(String sharedPreferenceKey) throws Exception {
                    DatabaseController.getInstance().upsertSucceededMessages(sharedPreferenceKey, Collections.singletonList(message), true);
                    return null;
                }

                @Override
                public void onResult(Void data, SendBirdException e) {
                    broadcastSucceededMessageUpdated(getChannelUrl(channel), new ArrayList<>(Collections.singletonList(message)));
                }
            });
        }

        // Returns the text "null" for a null channel; used to build log lines and the URL that is
        // broadcast.
        private String getChannelUrl(BaseChannel channel) {
            return channel == null ? "null" : channel.getUrl();
        }

        private String getMessageId(BaseMessage message) {
            return message == null ? "null" : String.valueOf(message.getMessageId());
        }
    };

    /**
     * One identifier per instance, used both to add the handler and to remove it in removeHandler.
     */
    private String mIdentifier = UUID.randomUUID().toString();
    private MessageContainer mMessageContainer = new MessageContainer();
    private MessageChunkContainer mMessageChunkContainer = new MessageChunkContainer();

    // Message Manager is a singleton.
    private MessageManager() {
        SendBird.addChannelHandler(mIdentifier, mChannelHandler);
    }

    /**
     * Throws before init has run and again after deinit, since deinit clears the instance.
     */
    public static MessageManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException(SyncManagerError.getException(810100));
        }

        return sInstance;
    }

    /**
     * Calling init again does nothing while an instance exists. deinit only drops the reference;
     * unregistering the handler is done by removeHandler.
     */
    static void init() {
        if (sInstance == null) {
            sInstance = new MessageManager();
        }
    }

    static void deinit() {
        sInstance = null;
    }

    /**
     * Loads the chunk data for this key, then registers the handler again under the same
     * identifier.
     */
    void setup(String sharedPreferenceKey) throws SendBirdException {
        mMessageChunkContainer.setup(sharedPreferenceKey);
        SendBird.addChannelHandler(mIdentifier, mChannelHandler);
    }

    void addMessageCollection(MessageCollection messageCollection) {
        // Goes through getInstance, so this throws if deinit has cleared the instance.
        getInstance().mMessageCollections.add(messageCollection);
    }

    void removeMessageCollection(MessageCollection messageCollection) {
        getInstance().mMessageCollections.remove(messageCollection);
    }

    /////////////////////////////////////////////////////////////
    /// Broadcast Message Events
    /////////////////////////////////////////////////////////////

    void broadcastFailedMessagesInserted(String channelUrl, List<BaseMessage> messages) {
        // A null or empty list sends no callbacks; the same rule holds for each list-based
        // broadcast below.
        if (messages == null || messages.size() == 0) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!messageCollection.getChannelUrl().equals(channelUrl)) continue;
            messageCollection.onFailedMessagesInserted(messages);
        }
    }

    void broadcastFailedMessagesUpdated(String channelUrl, List<BaseMessage> messages, FailedMessageEventActionReason reason) {
        if (messages == null || messages.size() == 0) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!messageCollection.getChannelUrl().equals(channelUrl)) continue;
            messageCollection.onFailedMessagesUpdated(messages, reason);
        }
    }

    void broadcastFailedMessagesDeleted(String channelUrl, List<String> requestIds, FailedMessageEventActionReason reason) {
        if (requestIds == null || requestIds.size() == 0) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!channelUrl.equals(messageCollection.getChannelUrl())) continue;
            messageCollection.onFailedMessagesDeleted(requestIds, reason);
        }
    }

    /**
     * Takes one message, not a list; a null message sends nothing.
     */
    void broadcastSucceededMessageInserted(String channelUrl, BaseMessage message) {
        Logger.d("channelUrl=" + channelUrl);

        if (message == null) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!messageCollection.getChannelUrl().equals(channelUrl)) continue;
            messageCollection.onSucceededMessagesInserted(message);
        }
    }

    void broadcastSucceededMessageUpdated(String channelUrl, List<BaseMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!messageCollection.getChannelUrl().equals(channelUrl)) continue;
            messageCollection.onSucceededMessagesUpdated(messages);
        }
    }

    void broadcastSucceededMessageDeleted(String channelUrl, List<Long> msgIds) {
        if (msgIds == null || msgIds.isEmpty()) {
            return;
        }

        // Reads the list through getInstance, so this throws after deinit, unlike the other
        // broadcasts.
        for (MessageCollection messageCollection : getInstance().getMessageCollections()) {
            if (!channelUrl.equals(messageCollection.getChannelUrl())) continue;
            messageCollection.onSucceededMessagesDeleted(msgIds);
        }
    }

    void broadcastPendingMessagesDeleted(String channelUrl, Collection<BaseMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!channelUrl.equals(messageCollection.getChannelUrl())) continue;
            messageCollection.onPendingMessagesRemoved(messages);
        }
    }

    void broadcastPendingMessagesFailed(String channelUrl, Collection<BaseMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!channelUrl.equals(messageCollection.getChannelUrl())) continue;
            messageCollection.onPendingMessagesFailed(messages);
        }
    }

    void broadcastPendingMessagesFetched(String channelUrl, List<BaseMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (MessageCollection messageCollection : getMessageCollections()) {
            if (!channelUrl.equals(messageCollection.getChannelUrl())) continue;
            // Pending messages loaded from storage reach matching collections as "added" events.
            messageCollection.sendPendingMessageAddedEvents(messages);
        }
    }

    /////////////////////////////////////////////////////////////
    /// Helper Methods
    /////////////////////////////////////////////////////////////

    void updateMessageChunkForDeletedMessages(String sharedPreferenceKey, List<BaseMessage> messages) throws SendBirdException {
        // For each deleted message, each chunk returned for it as an edge gets its end moved back
        // to the creation time of the latest succeeded message before the old end, or is deleted
        // when there is none. Example: chunk 100..500, message at 500 deleted, previous message at
        // 420, so the chunk becomes 100..420.
        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (BaseMessage message : messages) {
            List<MessageChunk> edgedChunks = mMessageChunkContainer.getChunksContainingMessageAsEdge(message);
            if (edgedChunks == null || edgedChunks.size() == 0) {
                continue;
            }

            for (MessageChunk chunk : edgedChunks) {
                BaseMessage lastSucceededMessage = DatabaseController.getInstance().getPreviousSucceededMessageByTimestamp(
                        sharedPreferenceKey,
                        chunk.getChannelUrl(),
                        chunk.getEndAt()
                );

                if (lastSucceededMessage != null) {
                    chunk.setEndAt(lastSucceededMessage.getCreatedAt());
                    mMessageChunkContainer.upsertChunk(sharedPreferenceKey, chunk);
                } else {
                    mMessageChunkContainer.deleteChunks(sharedPreferenceKey, Collections.singletonList(chunk));
                }
            }
        }
    }

    /**
     * Removes stored messages of the channel before the offset, then fixes chunks that start
     * before it, then tells matching collections to drop those messages in memory.
     */
    void deleteMessagesBeforeOffset(String sharedPreferenceKey, String channelUrl, long offset) throws SendBirdException {
        Logger.d("deleteMessagesBeforeOffset: channelUrl : " + channelUrl + ", offset : " + offset);

        DatabaseController.getInstance().removeMessagesBeforeMessageOffset(sharedPreferenceKey, channelUrl, offset);

        List<MessageChunk> chunks = mMessageChunkContainer.getChunksStartAtBeforeOffset(channelUrl, offset);
        for (MessageChunk m : chunks) {
            // A chunk that ends after the offset is clipped to start at it; any other is deleted.
            // Example with offset 300: chunk 100..500 becomes 300..500, while 100..250 and
            // 100..300 are deleted, as the test is strictly greater.
            if (m.getEndAt() > offset) {
                m.setStartAt(offset);
                mMessageChunkContainer.upsertChunk(sharedPreferenceKey, m);
            } else {
                mMessageChunkContainer.deleteChunks(sharedPreferenceKey, Collections.singletonList(m));
            }
        }

        for (MessageCollection collection : getMessageCollections()) {
            if (!collection.getChannelUrl().equals(channelUrl)) continue;
            collection.removeMessagesBeforeOffset(offset);
        }
    }

    /////////////////////////////////////////////////////////////
    /// Event notification
    /////////////////////////////////////////////////////////////
    void broadcastChannelUpdated(List<GroupChannel> channels) {
        Logger.d("broadcastChannelUpdated.");

        if (channels == null || channels.isEmpty()) return;

        // Each channel is matched against each collection by URL, so one channel can update
        // several collections.
        for (GroupChannel channel : channels) {
            for (MessageCollection collection : getMessageCollections()) {
                if (!collection.getChannelUrl().equals(channel.getUrl())) continue;
                collection.onChannelUpdated(channel);
            }
        }
    }

    void broadcastChannelRemoved(List<String> channelUrls) {
        Logger.d("broadcastChannelRemoved.");

        if (channelUrls == null || channelUrls.isEmpty()) return;

        for (String channelUrl : channelUrls) {
            for (MessageCollection collection : getMessageCollections()) {
                if (!collection.getChannelUrl().equals(channelUrl)) continue;
                collection.onChannelRemoved();
            }
        }
    }

    private final List<BiConsumer<MessageChunk, List<? extends BaseMessage>>> onChunkUpsertedListeners = new ArrayList<>();

    final void clearOnChunkUpsertedListeners() {
    }

    /**
     * A null list sends nothing, but an empty list is still broadcast to matching collections.
     */
    final void broadcastChunkUpserted(MessageChunk chunk, List<? extends BaseMessage> chunkMessages) {
        Logger.d("chunkMessages=" + SyncManagerUtils.asString(chunkMessages));
        if (chunkMessages == null) {
            return;
        }

        mMessageCollections.forEach(
                messageCollection -> {
                    if (!chunkBelongsToCollection(chunk, messageCollection)) {
                        return;
                    }

                    messageCollection.onChunkUpserted(chunk, chunkMessages);
                }
        );
    }

    final void subscribeToChunkUpsertedEvents(BiConsumer<MessageChunk, List<? extends BaseMessage>> onChunkUpserted) {
    }

    /**
     * Notifies only collections whose filter and channel URL both match, passing the timestamp and
     * the finish callback through.
     */
    final void broadcastEmptyChunk(long timestamp, String channelUrl, MessageFilter messageFilter, PmManager.SyncFinished finished) {
        mMessageCollections.forEach(
                messageCollection -> {
                    if (!SyncManagerUtils.equals(messageFilter, messageCollection.getFilter())) {
                        return;
                    }
                    if (!SyncManagerUtils.equals(channelUrl, messageCollection.getChannelUrl())) {
                        return;
                    }

                    messageCollection.onEmptyChunkCreated(timestamp, finished);
                }
        );
    }

    /**
     * A chunk belongs to a collection when both the channel URL and the filter match.
     */
    private static boolean chunkBelongsToCollection(MessageChunk chunk, MessageCollection messageCollection) {
        return SyncManagerUtils.equals(messageCollection.getChannelUrl(), chunk.getChannelUrl())
                && SyncManagerUtils.equals(messageCollection.getFilter(), chunk.getFilter());
    }

    /**
     * The failed-message queues resume only after every collection has reported back through
     * onSyncAndWait. With no collections no callback runs, so resumeAllQueues is called at once.
     */
    void resumeSync() {
        // The retention checker starts before any collection is resumed.
        FailedMessageDispatcher.getInstance().startFailedMessageRetentionChecker();

        List<MessageCollection> collections = getMessageCollections();
        Logger.d("resumeSync. count : " + collections.size());
        // The latch is used only as a counter; nothing waits on it.
        CountDownLatch counter = new CountDownLatch(collections.size());
        if (collections.isEmpty()) {
            FailedMessageDispatcher.getInstance().resumeAllQueues();
        }

        for (MessageCollection collection : collections) {
            collection.resumeSync(new MessageSynchronizer.MessageBackgroundSyncEventListener() {
                @Override
                public void onSyncAndWait(BackgroundSyncThread.SyncState state, SendBirdException e) {
                    counter.countDown();
                    Logger.d("resumeSync onSynced. count : " + counter.getCount());
                    // countDown never goes below zero, so a collection calling back again after
                    // the count hits zero would also see zero and call resumeAllQueues once more.
                    if (counter.getCount() <= 0) {
                        FailedMessageDispatcher.getInstance().resumeAllQueues();
                    }
                }
            });
        }
    }

    void pauseSync() {
        // The failed-message dispatcher is paused first, then each collection in turn.
        FailedMessageDispatcher.getInstance().pause();

        for (MessageCollection collection : getMessageCollections()) {
            collection.pauseSync();
        }
    }

    MessageContainer getMessageContainer() {
        return mMessageContainer;
    }

    MessageChunkContainer getMessageChunkContainer() {
        return mMessageChunkContainer;
    }

    private List<MessageCollection> getMessageCollections() {
        // A copy is returned so that collections added or removed during a broadcast callback do
        // not disturb the loop.
        return new ArrayList<>(mMessageCollections);
    }

    public void clearCache() {
        // Removing through the iterator lets the live list be emptied while walking it, and each
        // collection is removed from the list before its removeInternal runs.
        Iterator<MessageCollection> messageCollectionIterator = mMessageCollections.iterator();
        while (messageCollectionIterator.hasNext()) {
            MessageCollection messageCollection = messageCollectionIterator.next();
            messageCollectionIterator.remove();
            messageCollection.removeInternal();
        }

        mMessageChunkContainer.clear();
        clearOnChunkUpsertedListeners();
    }

    void removeHandler() {
        Logger.i("removeHandler");
        // Unregisters the handler added in the constructor and in setup; deinit does not do this.
        SendBird.removeChannelHandler(mIdentifier);
    }
}
