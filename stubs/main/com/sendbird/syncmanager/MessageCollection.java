package com.sendbird.syncmanager;

import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.MessageCollectionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for SyncManager's message collection (SyncManager is not served; there is no local
 * cache): a window over the in-memory channel's messages, opened at a point in time. Each fetch
 * reads up to the limit of messages before (PREVIOUS) or after (NEXT) the window, keeps those the
 * filter lets through and tells the handler of them as inserted (an empty list when none are
 * left), then completes. A message being sent is told as pending, a sent one as succeeded.
 * Events and completions run on the main thread, as the channel's callbacks do.
 */
public class MessageCollection {

    public enum Direction { PREVIOUS, NEXT }

    private final GroupChannel channel;
    private final MessageFilter filter;
    private int limit = 20;
    private int first;
    private int last;
    private MessageCollectionHandler handler;

    public MessageCollection(GroupChannel channel, MessageFilter filter, long startingPoint) {
        this.channel = channel;
        this.filter = filter;
        for (BaseMessage message : channel.getMessages()) {
            if (message.getCreatedAt() <= startingPoint) {
                first++;
            }
        }
        last = first;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCollectionHandler(MessageCollectionHandler handler) {
        this.handler = handler;
    }

    public void remove() {
        handler = null;
    }

    public void fetchSucceededMessages(Direction direction, CompletionHandler completion) {
        final List<BaseMessage> all = channel.getMessages();
        final int from = direction == Direction.PREVIOUS ? Math.max(0, first - limit) : last;
        final int to = direction == Direction.PREVIOUS ? first : Math.min(all.size(), last + limit);
        if (direction == Direction.PREVIOUS) {
            first = from;
        } else {
            last = to;
        }
        final List<BaseMessage> page = new ArrayList<>();
        for (BaseMessage message : all.subList(from, to)) {
            if (filter.isValidMessage(message)) {
                page.add(message);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            succeeded(page);
            // The error is always null here, unlike SyncManager, which passes one when a fetch
            // fails.
            completion.onCompleted(this, null);
        });
    }

    public void appendMessage(BaseMessage message) {
        final MessageCollectionHandler current = handler;
        if (current != null) {
            current.onPendingMessageEvent(this, Collections.singletonList(message), MessageEventAction.INSERT);
        }
    }

    /** A message that could not be sent is not kept by the stand-in: only a sent one is told. */
    public void handleSendMessageResponse(BaseMessage message, SendBirdException e) {
        if (message != null && e == null) {
            succeeded(Collections.singletonList(message));
        }
    }

    private void succeeded(List<BaseMessage> messages) {
        final MessageCollectionHandler current = handler;
        if (current != null) {
            current.onSucceededMessageEvent(this, messages, MessageEventAction.INSERT);
        }
    }

    public interface CompletionHandler {
        void onCompleted(MessageCollection collection, SendBirdException e);
    }
}
