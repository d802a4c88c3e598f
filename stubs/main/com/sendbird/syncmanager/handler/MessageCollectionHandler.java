package com.sendbird.syncmanager.handler;

import com.sendbird.android.BaseMessage;
import com.sendbird.syncmanager.FailedMessageEventActionReason;
import com.sendbird.syncmanager.MessageCollection;
import com.sendbird.syncmanager.MessageEventAction;

import java.util.List;

/**
 * Stand-in for SyncManager's message collection listener (SyncManager is not served): told of the
 * messages a collection adds, updates or removes.
 */
public interface MessageCollectionHandler {

    void onMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action);

    void onSucceededMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action);

    void onPendingMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action);

    void onFailedMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action,
                              FailedMessageEventActionReason reason);
}
