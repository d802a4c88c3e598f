/*
 * Declares the storage contract for BaseMessage records, which are addressed either by a long id
 * or by channel URL. It covers inserting or updating, deleting, counting and loading, with
 * separate calls for pending, failed and auto-resend messages. No behaviour is defined here; each
 * implementation decides how its results are produced.
 */
package com.sendbird.android.db;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.MessageListParams;

import java.util.List;

public interface MessageDao {
    // insert or update
    long upsert(BaseMessage message);

    // insert or update
    boolean upsertAll(List<? extends BaseMessage> messages);

    // delete

    List<BaseMessage> deleteInvalidAndLoadAllPendingMessages();

    /**
     * Two deleteAll overloads exist, one for a single channel URL and one for a list of URLs, so a
     * bare null argument is ambiguous in Java and callers must pass a typed value.
     */
    int deleteAll(String channelUrl);

    int delete(long id);

    int deleteAllByIds(List<Long> ids);

    int deleteAll(List<String> channelUrls);

    void clear();

    // load

    int count();

    int countIn(String channelUrl);

    BaseMessage get(long id);

    BaseMessage getOldestMessage();

    List<BaseMessage> loadMessages(long timestampFrom, BaseChannel channel, MessageListParams params);

    int deleteAllBefore(String channelUrl, long timestamp);

    int getCountInChunk(GroupChannel channel);

    List<BaseMessage> loadPendingMessages(BaseChannel channel);

    boolean deleteAllFailedMessages(BaseChannel channel);

    List<BaseMessage> loadFailedMessages(BaseChannel channel);

    List<BaseMessage> loadAutoResendRegisteredMessages();

    List<BaseMessage> loadAllFailedMessages();

    List<BaseMessage> loadAllPendingMessages();

    List<Boolean> deleteLocalMessages(List<BaseMessage> messages);

    List<String> deleteFailedMessages(BaseChannel channel, List<BaseMessage> failedMessages);

    // update
    long update(BaseMessage message);
}
