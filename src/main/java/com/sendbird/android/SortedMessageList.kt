/*
 * Keeps an in-memory set of messages ordered by creation time, newest first by default, with
 * synchronized mutators. A TreeSet built on the comparator holds the data, so ordering, membership
 * and replacement all key on createdAt alone: two messages with the same createdAt count as one
 * element. Readers pick the end or the iteration direction from the sort order, so "latest" and
 * "oldest" mean the same thing in either order.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import java.util.TreeSet

class SortedMessageList(
    private val order: SortOrder = SortOrder.DESC,
) {

    /**
     * Compares createdAt only, so 30, 20, 10 in DESC becomes 10, 20, 30 in ASC. Returning 0 for
     * equal times makes the set treat such messages as the same element.
     */
    internal val comparator = Comparator<BaseMessage> { lhs, rhs ->
        when {
            lhs.createdAt > rhs.createdAt -> if (order == SortOrder.DESC) -1 else 1
            lhs.createdAt < rhs.createdAt -> if (order == SortOrder.DESC) 1 else -1
            else -> 0
        }
    }

    private val cachedMessage = TreeSet(comparator)

    fun isEmpty(): Boolean {
        return cachedMessage.isEmpty()
    }


    fun isNotEmpty(): Boolean {
        return cachedMessage.isNotEmpty()
    }


    /**
     * In DESC the newest message is the first element; in ASC it is the last.
     */
    fun getLatestMessage(): BaseMessage? {
        return if (order == SortOrder.DESC) {
            cachedMessage.firstOrNull()
        } else {
            cachedMessage.lastOrNull()
        }
    }

    fun getOldestMessage(): BaseMessage? {
        return if (order == SortOrder.DESC) {
            cachedMessage.lastOrNull()
        } else {
            cachedMessage.firstOrNull()
        }
    }

    @Synchronized
    fun clear() {
        cachedMessage.clear()
    }

    @Synchronized
    fun add(message: BaseMessage) {
        // TreeSet.add leaves the set unchanged if an element with the same createdAt is already
        // present.
        cachedMessage.add(message)
    }

    @Synchronized
    fun addAll(messageList: Collection<BaseMessage>) {
        cachedMessage.addAll(messageList)
    }

    @Synchronized
    fun removeByMessageId(msgId: Long): BaseMessage? {
        // Linear scan, because the set is ordered by time, not by messageId.
        val message = cachedMessage.firstOrNull { it.messageId == msgId }
        message?.also {
            cachedMessage.remove(it)
        }
        return message
    }

    @Synchronized
    fun removeAllByMessageId(msgIds: List<Long>): List<BaseMessage> {
        // Matches are collected into a list first, so the set is not changed while it is being
        // iterated.
        val removedMessages = cachedMessage
            .filter { it.messageId in msgIds }
        cachedMessage.removeAll(removedMessages)
        return removedMessages
    }

    @Synchronized
    operator fun contains(message: BaseMessage): Boolean {
        return cachedMessage.contains(message)
    }

    @Synchronized
    fun remove(message: BaseMessage): Boolean {
        return cachedMessage.remove(message)
    }

    @Synchronized
    fun removeAllIfExist(messages: List<BaseMessage>): Boolean {
        return cachedMessage.removeAll(messages)
    }

    /**
     * @return true when the inserted [message] replaces an existing message
     */
    @Synchronized
    fun updateOrInsert(message: BaseMessage): Boolean {
        // remove locates the element through the comparator, so this drops whichever message
        // shares the createdAt, even one with a different messageId, before inserting the new one.
        val replaced = cachedMessage.remove(message)
        cachedMessage.add(message)
        return replaced
    }

    /**
     * @return true when the updated [message] replaces an existing message
     */
    @Synchronized
    fun updateIfExist(message: BaseMessage): Boolean {
        val replaced = cachedMessage.remove(message)
        // Re-adds only when something was removed, so an absent message is not inserted.
        if (replaced) cachedMessage.add(message)
        return replaced
    }

    @Synchronized
    fun filter(predicate: (BaseMessage) -> Boolean): List<BaseMessage> {
        return cachedMessage.filterTo(mutableListOf(), predicate)
    }

    @Synchronized
    fun insertAllIfNotExist(messages: List<BaseMessage>): List<BaseMessage> {
        // Existing messages are still replaced through updateOrInsert; only messages that were not
        // already present are returned.
        return messages.mapNotNull { message ->
            val replaced = updateOrInsert(message)
            if (replaced) {
                null
            } else {
                message
            }
        }
    }

    @Synchronized
    fun updateAllIfExist(messages: List<BaseMessage>): Boolean {
        // The infix or evaluates both sides, so every message is updated even after modified
        // becomes true.
        return messages.fold(false) { modified, message ->
            modified or updateIfExist(message)
        }
    }

    fun hasMessage(): Boolean {
        return cachedMessage.isNotEmpty()
    }

    fun size() = cachedMessage.size

    @Synchronized
    operator fun get(messageId: Long): BaseMessage? {
        return cachedMessage.firstOrNull { it.messageId == messageId }
    }

    fun getCountBefore(ts: Long, inclusive: Boolean): Int {
        // Walks from oldest to newest and stops at the first message not before ts; for example,
        // times 10, 20, 30 with ts 20 give 2 if inclusive and 1 if not.
        val itr = if (order == SortOrder.DESC) {
            cachedMessage.descendingIterator()
        } else {
            cachedMessage.iterator()
        }
        var count = 0
        while (itr.hasNext()) {
            val message = itr.next()
            if (message.createdAt < ts || (inclusive && message.createdAt == ts)) {
                count++
            } else {
                break
            }
        }
        Logger.d("getCountBefore ts=$ts, count=$count")
        return count
    }

    fun getCountAfter(ts: Long, inclusive: Boolean): Int {
        // Walks from newest to oldest; times 10, 20, 30 with ts 20 give 2 if inclusive and 1 if
        // not.
        val itr = if (order == SortOrder.DESC) {
            cachedMessage.iterator()
        } else {
            cachedMessage.descendingIterator()
        }
        var count = 0
        while (itr.hasNext()) {
            val message = itr.next()
            if (message.createdAt > ts || (inclusive && message.createdAt == ts)) {
                count++
            } else {
                break
            }
        }
        Logger.d("getCountAfter ts=$ts, count=$count")
        return count
    }

    @Synchronized
    fun copyToList(): List<BaseMessage> {
        // Returns a snapshot list in sort order, so callers can iterate it without holding the
        // lock.
        return cachedMessage.toList()
    }
}
