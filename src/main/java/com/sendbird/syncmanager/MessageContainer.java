/*
 * Reads one page of stored messages, either within one chunk's range and filter or across a
 * channel under a filter. Each walk starts at startTs and moves in the requested direction until
 * size messages are collected. Both methods share the same paging rule. They return messages in
 * the database list's own order, because the backward walk is reversed after collecting.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MessageContainer {

    /**
     * Query messages which are in DB
     */
    List<BaseMessage> getMessagesInChunk(String userId, MessageChunk messageChunk, long startTs, boolean isNext, int size, boolean includeStartTs) throws SendBirdException {
        Logger.d("getMessagesInChunk(). chunkId = " + messageChunk.getChunkId() + ", ts = " + startTs + ", inclusive : " + includeStartTs + ", isNext = " + isNext);

        List<BaseMessage> messageList = new ArrayList<>();
        List<BaseMessage> succeededList = DatabaseController.getInstance().getMessagesByChunk(userId, messageChunk);
        if (!isNext) {
            for (int i = succeededList.size() - 1; i >= 0; i--) {
                BaseMessage message = succeededList.get(i);
                // && binds tighter than ||, so this reads createdAt < startTs, or includeStartTs
                // together with createdAt == startTs.
                if (message.getCreatedAt() < startTs || includeStartTs && message.getCreatedAt() == startTs) {
                    if (messageChunk.isMessageInChunk(message)) {
                        // The size can be exceeded: messages at startTs are always added, and once
                        // the page is full, messages sharing the last one's timestamp are still
                        // added. Example: size 2, list [700, 800, 800, 900], previous from 1000.
                        // The walk adds 900 and 800, adds the second 800 because it ties, then
                        // stops at 700 and returns [800, 800, 900].
                        if (messageList.size() >= size && message.getCreatedAt() != startTs) {
                            BaseMessage last = messageList.isEmpty() ? null : messageList.get(messageList.size() - 1);
                            if (last != null && last.getCreatedAt() == message.getCreatedAt()) {
                                messageList.add(message); // copy messages to ensure that we have all messages on same timestamp
                            } else {
                                // Stops at the first message, after the page is full, whose
                                // timestamp differs from the last one collected.
                                break;
                            }
                        } else {
                            messageList.add(message);
                        }
                    }
                }
            }

            // Reversing restores the list's original order after the backward walk.
            Collections.reverse(messageList);
        } else {
            // Mirrors the backward walk, moving forward from startTs.
            for (int i = 0; i < succeededList.size(); i++) {
                BaseMessage message = succeededList.get(i);
                if (message.getCreatedAt() > startTs || includeStartTs && message.getCreatedAt() == startTs) {
                    if (messageChunk.isMessageInChunk(message)) {
                        if (messageList.size() >= size && message.getCreatedAt() != startTs) {
                            BaseMessage last = messageList.isEmpty() ? null : messageList.get(messageList.size() - 1);
                            if (last != null && last.getCreatedAt() == message.getCreatedAt()) {
                                messageList.add(message); // copy messages to ensure that we have all messages on same timestamp
                            } else {
                                break;
                            }
                        } else {
                            messageList.add(message);
                        }
                    }
                }
            }
        }

        return messageList;
    }

    /**
     * Pages the same way as getMessagesInChunk, but over the messages the database returns for the
     * channel, timestamp and direction. It checks filter.isValidMessage instead of a chunk's
     * range.
     */
    List<BaseMessage> getSucceededMessagesByTimestamp(String userId, String channelUrl, long startTs, MessageFilter filter, int size, boolean isNext, boolean includeStartTs) throws SendBirdException {
        Logger.d("getSucceededMessagesByTimestamp(). ts = " + startTs + ", isNext = " + isNext);
        List<BaseMessage> messageList = new ArrayList<>();
        List<BaseMessage> succeededList = DatabaseController.getInstance().getSucceededMessagesByTimestamp(userId, channelUrl, startTs, isNext);

        if (!isNext) {
            for (int i = succeededList.size() - 1; i >= 0; i--) {
                BaseMessage message = succeededList.get(i);
                if (message.getCreatedAt() < startTs || includeStartTs && message.getCreatedAt() == startTs) {
                    if (filter.isValidMessage(message)) {
                        if (messageList.size() >= size && message.getCreatedAt() != startTs) {
                            BaseMessage last = messageList.isEmpty() ? null : messageList.get(messageList.size() - 1);
                            if (last != null && last.getCreatedAt() == message.getCreatedAt()) {
                                messageList.add(message);
                            } else {
                                break;
                            }
                        } else {
                            messageList.add(message);
                        }
                    }
                }
            }
            // Reversing restores the database list's order after the backward walk.
            Collections.reverse(messageList);
        } else {
            for (int i = 0; i < succeededList.size(); i++) {
                BaseMessage message = succeededList.get(i);
                if (message.getCreatedAt() > startTs || includeStartTs && message.getCreatedAt() == startTs) {
                    if (filter.isValidMessage(message)) {
                        if (messageList.size() >= size && message.getCreatedAt() != startTs) {
                            BaseMessage last = messageList.isEmpty() ? null : messageList.get(messageList.size() - 1);
                            if (last != null && last.getCreatedAt() == message.getCreatedAt()) {
                                messageList.add(message);
                            } else {
                                break;
                            }
                        } else {
                            messageList.add(message);
                        }
                    }
                }
            }
        }

        return messageList;
    }

}
