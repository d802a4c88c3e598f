/*
 * Backfills a group channel's message history into the channel's message chunk in the background.
 * Older pages load on one single-thread executor and newer pages on another. run refreshes the
 * chunk, then either loads only backwards from STARTING_TS when there is no chunk, or loads
 * forward from the chunk's latest timestamp and backward from its oldest, blocking on the futures.
 * Each loop iteration fetches a page through loadMessages, stores the messages, grows the chunk,
 * upserts the channel, and sleeps for the configured delay. priority and createdAt drive
 * compareTo, from copies them into a fresh instance, and dispose shuts down the executors so later
 * loads throw.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A wrapper class to manage the message sync processes.
 */
internal class MessageSync(

    /** a channel this message sync process belongs to */
    val channel: GroupChannel,

    private val maxLoopCount: Pair<Int, Int> = REPEAT_UNTIL_END to REPEAT_UNTIL_END,
    private val fetchCount: Int = Companion.FETCH_COUNT,
) : Comparable<MessageSync> {
    /**
     * Separate single-thread executors let the backward and forward loops run at the same time,
     * while pages within one direction stay strictly sequential.
     */
    private val prevWorker = NamedExecutors.newSingleThreadExecutor("m-sy-p")
    private val nextWorker = NamedExecutors.newSingleThreadExecutor("m-sy-n")
    /**
     * Starts at DEFAULT_SYNC_PRIORITY (0) and only prioritize changes it, to 1; compareTo sorts by
     * this value before createdAt.
     */
    private val priority = AtomicInteger(DEFAULT_SYNC_PRIORITY)
    private val createdAt = AtomicLong(System.currentTimeMillis())

    /** A boolean flag indicating whether this MessageSync is disposed or not */
    var isLive = true

    /**
     * Executes the syncing processes.
     *
     * @param[allowedApiCallCount] the allowed api call count to sync. If messageChunk is null, only loadPrev will be called regardless of the value.
     */
    @Synchronized
    fun run(allowedApiCallCount: Int) {
        Logger.dt(Tag.MESSAGE_SYNC, "run : ${channel.url}. apiCallCount: $allowedApiCallCount")

        // Refreshing first makes the start timestamps and prevSyncDone below reflect the latest
        // stored chunk.
        channel.refreshMessageChunk()
        val chunk = channel.messageChunk

        if (chunk == null) {
            Logger.dt(Tag.MESSAGE_SYNC, "no chunk. loading only prev from $STARTING_TS")
            // With no chunk, loading starts at Long.MAX_VALUE, so the first page holds the newest
            // messages; get blocks run until the whole backward loop ends.
            loadPrev(STARTING_TS)?.get()
        } else {
            Logger.dt(Tag.MESSAGE_SYNC, "starting chunk : ${chunk.range}")

            var nextFuture: Future<*>? = null
            var prevFuture: Future<*>? = null
            // With REPEAT_ONCE the forward load finishes before the backward one is submitted, so
            // at most one executor is busy at a time.
            if (allowedApiCallCount == REPEAT_ONCE) {
                val shouldLoadNext = shouldLoadNext()
                Logger.dt(
                    Tag.MESSAGE_SYNC,
                    "loading both one by one. shouldLoadNext: $shouldLoadNext, prevSyncDone: ${chunk.prevSyncDone}"
                )
                if (shouldLoadNext) {
                    nextFuture = loadNext(chunk.latestTs)
                    nextFuture?.get()
                }

                if (!chunk.prevSyncDone) {
                    prevFuture = loadPrev(chunk.oldestTs)
                    prevFuture?.get()
                }
            } else {
                val shouldLoadNext = shouldLoadNext()
                Logger.dt(
                    Tag.MESSAGE_SYNC,
                    "loading both simultaneously. shouldLoadNext: $shouldLoadNext"
                )

                // Both loads are submitted before either get, so they run in parallel and run
                // returns only after both finish.
                if (shouldLoadNext) {
                    nextFuture = loadNext(chunk.latestTs)
                }

                Logger.dt(Tag.MESSAGE_SYNC, "prevSyncDone : ${chunk.prevSyncDone}")
                if (!chunk.prevSyncDone) {
                    prevFuture = loadPrev(chunk.oldestTs)
                }

                // get rethrows a failure inside a task, such as a SendBirdException from
                // loadMessages, wrapped in an ExecutionException.
                nextFuture?.get()
                prevFuture?.get()
            }
        }
    }

    /** Stops any running syncs on the backing threads. */
    fun dispose() {
        Logger.dt(Tag.MESSAGE_SYNC, "dispose : $this")
        // A second dispose only logs and returns.
        if (!isLive) return
        isLive = false
        if (prevWorker.isEnabled) {
            prevWorker.shutdownNow()
        }
        if (nextWorker.isEnabled) {
            nextWorker.shutdownNow()
        }
    }

    /** Prioritize this MessageSync to enhance the priority in the pipeline. */
    fun prioritize() {
        priority.set(1)
        // createdAt only moves forward. A sync created at 1000 and prioritized at 5000 gets 5000,
        // so it sorts after a priority-1 sync prioritized at 3000.
        createdAt.set(maxOf(System.currentTimeMillis(), createdAt.get()))
    }

    private fun loadPrev(from: Long): Future<*> {
        // The check runs on the caller's thread before submitting, so a disposed sync fails at
        // once with code 800100.
        if (!isLive) throw SendBirdException(
            "MessageSync is already disposed: ${channel.url}",
            800100
        )

        return prevWorker.submit {
            var chunk = channel.messageChunk
            Logger.dt(Tag.MESSAGE_SYNC, "loading prev with chunk: ${chunk?.range}, from: $from, prevSyncDone: ${chunk?.prevSyncDone}")
            // The chunk is read again when the task runs, because it may have changed since run
            // captured it.
            if (chunk != null && chunk.prevSyncDone) return@submit

            // Without a chunk, run loads nothing forward, so a finite budget covers both
            // directions. With maxLoopCount (2, 3) and no chunk, up to 5 backward pages load; if
            // either value is REPEAT_UNTIL_END, only the first is used.
            val maxPrevLoopCount = if (chunk != null) { // first loading is finished.
                maxLoopCount.first
            } else if (maxLoopCount.first == REPEAT_UNTIL_END
                || maxLoopCount.second == REPEAT_UNTIL_END
            ) {
                maxLoopCount.first
            } else {
                maxLoopCount.first + maxLoopCount.second
            }
            Logger.dt(Tag.MESSAGE_SYNC, "prevLoopCount: $maxPrevLoopCount")

            if (chunk != null) {
                val cachedCount = MessageDataSource.getInstance().getCountInChunk(channel)
                // This skips loading when the cache already holds the budget. With fetchCount 100
                // and a limit of 2, 200 or more cached messages end the task.
                if (maxPrevLoopCount != REPEAT_UNTIL_END && cachedCount >= fetchCount * maxPrevLoopCount) {
                    Logger.dt(
                        Tag.MESSAGE_SYNC,
                        "prev already loaded. maxPrevLoopCount: $maxPrevLoopCount, fetchCount: $fetchCount, cachedCount: $cachedCount"
                    )
                    return@submit
                }
            }

            var loopCount = 0
            var nextStartTs = from
            // Requests fetchCount messages before the timestamp and none after it.
            val messageFilter = MessageListParams.createMessageListParamsWithoutFilter(fetchCount, 0)
            do {
                Logger.dt(Tag.MESSAGE_SYNC, "loading from: $nextStartTs")
                // A response that is not a JSON object ends the loop quietly, while request
                // failures escape the task as exceptions.
                val messages = loadMessages(channel, nextStartTs, messageFilter) ?: break
                Logger.dt(Tag.MESSAGE_SYNC, "messages : ${messages.size}")

                val countExceptSameTsMessages = messageFilter.countExceptSameTsMessages(messages, nextStartTs)
                // hasMore is true only when the count from countExceptSameTsMessages reaches the
                // requested page size.
                val hasMore = countExceptSameTsMessages >= messageFilter.previousResultSize
                val updated = channel.updateMessageChunk(MessageChunk.from(messages, hasMore))
                // A rejected chunk update stops the loop, so no further pages are fetched from a
                // chunk that did not grow.
                if (!updated) {
                    Logger.dt(Tag.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }

                // keep going back until the chunk reports that the previous sync is done
                val hasPrev = channel.messageChunk?.prevSyncDone != true

                // upsert to channel cache regardless of `hasPrev`.
                // this can be called when the chunk is null.
                ChannelDataSource.getInstance().upsert(channel)
                chunk = channel.messageChunk
                // The next request starts at the oldest timestamp now in the chunk, or at
                // STARTING_TS if there is no chunk.
                nextStartTs = chunk?.oldestTs ?: STARTING_TS
                Logger.dt(
                    Tag.MESSAGE_SYNC,
                    "hasPrev: $hasPrev, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs"
                )

                // ++loopCount is evaluated only when a limit is set, so loopCount stays 0 in
                // unlimited mode. With a limit of 3, the loop breaks after the third page, before
                // sleeping.
                if (maxPrevLoopCount != REPEAT_UNTIL_END && ++loopCount >= maxPrevLoopCount) {
                    break
                }
                // The sleep runs only between pages and is skipped after the last one.
                delay()
            } while (hasPrev && shouldContinueLoading(prevWorker))

            Logger.dt(Tag.MESSAGE_SYNC, "loopCount: $loopCount, enabled: ${prevWorker.isEnabled}")
        }
    }

    private fun loadNext(from: Long): Future<*> {
        if (!isLive) throw SendBirdException(
            "MessageSync is already disposed: ${channel.url}",
            800100
        )

        return nextWorker.submit {
            // The check is repeated inside the task because lastMessage or the chunk can change
            // between submitting and running.
            val shouldLoadNext = shouldLoadNext()
            Logger.dt(Tag.MESSAGE_SYNC, "loading next with ${channel.messageChunk?.range}, from: $from, shouldLoadNext: $shouldLoadNext")
            if (!shouldLoadNext) return@submit

            val maxNextLoopCount = maxLoopCount.second
            var loopCount = 0
            var nextStartTs = from
            // Requests fetchCount messages after the timestamp and none before it.
            val messageFilter = MessageListParams.createMessageListParamsWithoutFilter(0, fetchCount)
            do {
                Logger.dt(Tag.MESSAGE_SYNC, "loading from: $nextStartTs")
                val messages = loadMessages(channel, nextStartTs, messageFilter) ?: break
                Logger.dt(Tag.MESSAGE_SYNC, "messages : ${messages.size}")

                val countExceptSameTsMessages = messageFilter.countExceptSameTsMessages(messages, nextStartTs)
                val hasReachedEnd = countExceptSameTsMessages >= messageFilter.nextResultSize
                val updated = channel.updateMessageChunk(MessageChunk.from(messages))
                if (!updated) {
                    Logger.dt(Tag.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }

                // Another page follows only when the current one was full and a chunk exists.
                val hasNext =
                    if (hasReachedEnd) channel.messageChunk != null
                    else false
                ChannelDataSource.getInstance().upsert(channel)
                // If the chunk is null after the update, there is no timestamp to continue from,
                // so the loop ends.
                nextStartTs = channel.messageChunk?.latestTs ?: break
                Logger.dt(
                    Tag.MESSAGE_SYNC,
                    "hasNext: $hasNext, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs"
                )

                // Here the check uses >, so with a limit of 2 the counter must reach 3 before the
                // loop breaks, and three pages load.
                if (maxNextLoopCount != REPEAT_UNTIL_END && ++loopCount > maxNextLoopCount) {
                    break
                }
                delay()
            } while (hasNext && shouldContinueLoading(nextWorker))

            Logger.dt(Tag.MESSAGE_SYNC, "loopCount: $loopCount, isEnabled: ${nextWorker.isEnabled}")
        }
    }

    /**
     * When the chunk is full with a latestTs which is different from lastMessage, hasNext should be true.
     * When the chunk is full with a latestTs which is equal to lastMessage, hasNext should be false.
     */
    private fun shouldLoadNext(): Boolean {
        // Having no last message or no chunk counts as possibly missing newer messages.
        val lastMessage = channel.lastMessage ?: return true
        val chunk = channel.messageChunk ?: return true
        // The chunk counts as caught up only when its latest timestamp equals the last message's
        // creation time.
        return lastMessage.createdAt != chunk.latestTs
    }

    /** Returns a boolean flag indicating whether syncing should continue or not. */
    private fun shouldContinueLoading(worker: ExecutorService): Boolean {
        // disable sync when local caching is either unsupported or not in use.
        return worker.isEnabled
            && SendBird.isUsingLocalCaching()
            && channel.isLocalCachingSupported()
    }

    /**
     * Two syncs are equal when they target the same channel URL, regardless of priority, createdAt
     * or liveness.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageSync

        return channel.url == other.channel.url
    }

    override fun hashCode(): Int {
        // The hash uses only the channel URL, matching equals.
        return HashUtils.generateHashCode(channel.url)
    }

    override fun toString() =
        "MessageSync(channel=${channel.url}, isLive=$isLive, priority=${priority}, createdAt=${createdAt})"

    /**
     * Orders by priority first and then by createdAt, smaller values first; the channel is not
     * compared.
     */
    override fun compareTo(other: MessageSync): Int {
        val priorityCompared = priority.get().compareTo(other.priority.get())
        if (priorityCompared != 0) return priorityCompared

        val ts1 = createdAt.get()
        val ts2 = other.createdAt.get()
        return when {
            ts1 < ts2 -> -1
            ts1 == ts2 -> 0
            else -> 1
        }
    }

    companion object {
        internal const val DEFAULT_SYNC_PRIORITY = 0

        /**
         * REPEAT_UNTIL_END marks a loop count with no limit; each loop checks for it before
         * counting.
         */
        const val REPEAT_UNTIL_END = -1
        const val REPEAT_ONCE = 1

        const val REPEAT_LIMIT_SUPER_CHANNEL = 4

        /**
         * Backward loading from Long.MAX_VALUE starts at the newest messages.
         */
        const val STARTING_TS = Long.MAX_VALUE

        const val FETCH_COUNT = 100

        private fun delay() {
            // If shutdownNow interrupts the worker during this sleep, Thread.sleep throws
            // InterruptedException and the loop ends.
            Thread.sleep(Connection.getConnectionConfig().backSyncApiDelayMs)
        }

        private fun loadMessages(
            channel: GroupChannel,
            ts: Long,
            params: MessageListParams
        ): List<BaseMessage>? {
            Logger.dt(
                Tag.MESSAGE_SYNC,
                "loadFrom $ts, limit=(${params.previousResultSize},${params.nextResultSize})"
            )

            val messages = try {
                val result = APIClient.getInstance().messageList(
                    /* isUpsert = */ false,
                    /* url = */ channel.url,
                    /* messageId = */ 0L,
                    /* messageUniqId = */ null,
                    /* messageTs = */ ts,
                    /* prevLimit = */ params.previousResultSize,
                    /* nextLimit = */ params.nextResultSize,
                    /* isInclusive = */ params.isInclusive,
                    /* reverse = */ params.reverse,
                    /* messageType = */ params.messageType?.let {
                        // The ALL filter is sent as null, meaning no type filter.
                        if (it == BaseChannel.MessageTypeFilter.ALL) null else it.value()
                    },
                    /* customTypes = */ params.customTypes,
                    /* senderUserIds = */ params.senderUserIds?.let { LinkedHashSet(it) },
                    /* showSubchannelMessagesOnly = */ params.showSubchannelMessagesOnly,
                    /* messagePayloadFilter = */ params.messagePayloadFilter,
                    /* replyTypeFilter = */ params.replyTypeFilter,
                    /* isIncludeThreadInfo = */ false,
                ).asJsonObject ?: return null
                // Messages that createMessage cannot build come back null and are dropped, so the
                // list can be shorter than the page.
                result.get("messages").asJsonArray
                    .map { BaseMessage.createMessage(it, channel.url, BaseChannel.ChannelType.GROUP) }
                    .filterNotNull().toList()
            } catch (e: Exception) {
                // Any failure while requesting or parsing is rethrown as a SendBirdException,
                // which ends the calling loop.
                throw SendBirdException(e)
            }

            // Pages are stored locally only when the channel supports local caching, and empty
            // pages are skipped.
            if (channel.isLocalCachingSupported() && messages.isNotEmpty()) {
                MessageDataSource.getInstance().upsertAll(messages)
            }

            return messages
        }

        fun from(messageSync: MessageSync): MessageSync {
            // The copy gets its own new executors and starts live, while keeping the original's
            // priority and createdAt so its sort position is unchanged.
            val sync = MessageSync(messageSync.channel, messageSync.maxLoopCount, messageSync.fetchCount)
            sync.priority.set(messageSync.priority.get())
            sync.createdAt.set(messageSync.createdAt.get())
            return sync
        }
    }
}
