/*
 * Schedules background message synchronization for group channels when local caching is on.
 * Callers queue channels with add or runFirst. A single consumer thread takes the highest-ordered
 * MessageSync from a priority queue once it holds semaphore permits, records it in syncWorkerMap
 * and hands it to a cached worker pool, where WorkerRunnable runs it and returns the permits. The
 * permits cap concurrent API calls, and start must run before anything syncs. Changing the permit
 * count shuts down both executors and re-queues running work, and lifecycle callbacks see each
 * worker start and finish.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag.MESSAGE_SYNC
import com.sendbird.android.utils.NamedExecutors
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal object MessageSyncManager {

    /**
     * Upper bound on the permits chosen by start(); a configured backSyncApiCallCount of 6 yields
     * 4.
     */
    private const val MAX_CONCURRENT_CALL_LIMIT = 4

    /**
     * Permit count the current semaphore was built with, where 0 means stopped; start compares
     * against it to skip a rebuild when the count is unchanged.
     */
    private val currentMaxApiCall = AtomicInteger(0)

    internal var disabled = false

    /**
     * Reverse natural order makes take() return the greatest MessageSync by its compareTo, the
     * same ordering runFirst uses to pick the lowest running worker to evict. 11 is only the
     * initial capacity, since the queue is unbounded.
     */
    private val syncQueue: BlockingQueue<MessageSync> = PriorityBlockingQueue<MessageSync>(
        11,
        Collections.reverseOrder()
    )

    /**
     * Replaced together with workerExecutor and semaApiCall whenever start rebuilds, because an
     * executor stopped with shutdownNow cannot be reused.
     */
    private var consumer = NamedExecutors.newSingleThreadExecutor("m-sym-cs")
    private var workerExecutor = NamedExecutors.newCachedThreadPool("m-sym-work")
    /**
     * Starts with zero permits, so nothing runs until start(maxApiCall) installs a semaphore sized
     * to the limit.
     */
    private var semaApiCall = Semaphore(0)
    private var consumerThread = AtomicReference<Thread>()
    private val active = AtomicBoolean()
    /**
     * Channel url mapped to the MessageSync running for it; the consumer skips queued items whose
     * channel is already here.
     */
    private val syncWorkerMap = ConcurrentHashMap<String, MessageSync>()
    /**
     * Keyed by caller identifier, so adding again with the same identifier replaces the earlier
     * callback.
     */
    private val messageSyncLifecycleCallback = ConcurrentHashMap<String, MessageSyncLifecycleCallback>()

    interface MessageSyncLifecycleCallback {
        fun started(channel: GroupChannel)
        fun finished(channel: GroupChannel, exception: Exception?)
    }

    fun addLifecycleCallback(
        identifier: String,
        callback: MessageSyncLifecycleCallback
    ) {
        Logger.dt(MESSAGE_SYNC, "addLifecycleCallback: $identifier")
        messageSyncLifecycleCallback[identifier] = callback
    }

    fun removeLifecycleCallback(identifier: String) {
        Logger.dt(MESSAGE_SYNC, "removeLifecycleCallback: $identifier")
        messageSyncLifecycleCallback.remove(identifier)
    }

    fun start() {
        if (SendBird.isUsingLocalCaching() && !disabled) {
            // Uses the smaller of the configured count and the limit; when caching is off or
            // disabled is set, it shuts everything down instead.
            start(minOf(Connection.getConnectionConfig().backSyncApiCallCount, MAX_CONCURRENT_CALL_LIMIT))
        } else {
            stop()
        }
    }

    @Synchronized
    fun start(maxApiCall: Int) {
        if (!SendBird.isUsingLocalCaching()) {
            stop()
            return
        }

        Logger.dt(MESSAGE_SYNC, "start synchronizer. maxApiCall: $maxApiCall")
        // Returns early when the count is unchanged, so repeated calls leave running workers
        // untouched.
        if (currentMaxApiCall.getAndSet(maxApiCall) == maxApiCall) {
            Logger.dt(MESSAGE_SYNC, "same number of workers")
            return
        }

        // Re-queue the running syncs before the executors are shut down
        syncWorkerMap.values.forEach {
            syncQueue.offer(MessageSync.from(it))
        }
        consumer.shutdownNow()
        workerExecutor.shutdownNow()
        syncWorkerMap.clear()
        val maxApiCallCount = currentMaxApiCall.get()
        // A count of zero or less stops the manager, and stop also clears the queue, dropping the
        // syncs that were just re-queued.
        if (maxApiCallCount <= 0) {
            // Stop syncing
            stop()
        } else {
            // Fresh permits; workers still finishing in the old pool release into the semaphore
            // they captured, not this one.
            semaApiCall = Semaphore(maxApiCallCount)
            consumer = NamedExecutors.newSingleThreadExecutor("m-sym-cs")
            workerExecutor = NamedExecutors.newCachedThreadPool("m-sym-work")
            startConsumer(consumer)
        }
    }

    @Synchronized
    internal fun restartIfNotRunning() {
        Logger.dt(MESSAGE_SYNC, "active: ${active.get()}, enabled: ${consumer.isEnabled}")
        // Only restarts a manager that was started and whose consumer executor reports it is not
        // enabled; a stopped manager stays stopped.
        if (active.get() && !consumer.isEnabled) {
            // Resets the count to 0 before passing the old value so that start does not return
            // early: with 4, getAndSet(0) yields 4, then start(4) sees 0 and rebuilds.
            start(currentMaxApiCall.getAndSet(0))
        }
    }

    /**
     * Not synchronized, unlike start; it also empties the queue, so channels must be added again
     * after a later start.
     */
    fun stop() {
        Logger.dt(MESSAGE_SYNC, "disposing message syncmanager")
        active.compareAndSet(true, false)
        currentMaxApiCall.set(0)
        consumer.shutdownNow()
        workerExecutor.shutdownNow()
        syncWorkerMap.clear()
        syncQueue.clear()
    }

    @Synchronized
    fun add(
        channels: Collection<GroupChannel>,
        fetchCount: Int = 100
    ) {
        if (!SendBird.isUsingLocalCaching()) {
            return
        }
        if (channels.isEmpty()) {
            return
        }

        Logger.dt(MESSAGE_SYNC, "add ${channels.size} channels")
        // Channels without local caching support are dropped without notice; super channels get
        // loop counts (1, 4), others (1, -1), which MessageSync interprets.
        val filteredChannels = channels.filter { it.isLocalCachingSupported }
        filteredChannels.forEach { channel ->
            syncQueue.offer(
                MessageSync(channel, lowPriorityLoopCounts(channel), fetchCount)
            )
        }

        // Revives the consumer if it ended while the manager is still active.
        restartIfNotRunning()
    }

    @Synchronized
    fun runFirst(channel: GroupChannel) {
        if (!SendBird.isUsingLocalCaching() || !channel.isLocalCachingSupported) {
            return
        }

        Logger.dt(MESSAGE_SYNC, "runFirst : ${channel.url}")
        // A channel that is already running is only reprioritized, not queued a second time.
        syncWorkerMap[channel.url]?.apply {
            prioritize()
            Logger.dt(MESSAGE_SYNC, "already running : $this")
            return
        }

        val messageSync = MessageSync(channel).apply { prioritize() }
        val requiredApiCall = getRequiredApiCall(channel)
        Logger.dt(MESSAGE_SYNC, "requiredApiCall: $requiredApiCall, available: ${semaApiCall.availablePermits()}")
        // tryAcquire only checks whether enough permits are free; they are released right away
        // below, and the consumer acquires its own.
        val acquired = semaApiCall.tryAcquire(requiredApiCall)
        Logger.dt(MESSAGE_SYNC, "acquired: $acquired")

        Logger.dt(MESSAGE_SYNC, "offer: $messageSync")
        syncQueue.offer(messageSync)
        consumerThread.get()?.interrupt()

        if (acquired) {
            semaApiCall.release(requiredApiCall)
        } else {
            Logger.dt(MESSAGE_SYNC, "not enough api call. removing other")

            // Dispose the lowest-ordered running worker and re-queue it for later
            syncWorkerMap
                .values
                .minOrNull()
                ?.let { messageSync ->
                    Logger.dt(MESSAGE_SYNC, "force dispose : $messageSync and add again")
                    // The disposed worker keeps its map entry and permits until its WorkerRunnable
                    // finishes, so the freed capacity appears only then.
                    messageSync.dispose()
                    syncQueue.offer(MessageSync.from(messageSync))
                }
        }

        restartIfNotRunning()
    }

    fun dispose(channels: List<GroupChannel>) {
        Logger.dt(MESSAGE_SYNC, "dispose ${channels.size} channels.")
        channels.forEach {
            dispose(it)
        }
    }

    /**
     * Stops the running sync for the channel and drops its queued entries; the map entry is
     * removed later, when the worker exits.
     */
    fun dispose(channel: GroupChannel) {
        Logger.dt(MESSAGE_SYNC, "disposing ${channel.url}. messageSync: ${syncWorkerMap[channel.url]}")
        syncWorkerMap[channel.url]?.dispose()
        syncQueue.removeAll { it.channel.url == channel.url }
    }

    fun delete(channelUrls: Collection<String>) {
        if (channelUrls.isEmpty()) {
            return
        }
        Logger.dt(MESSAGE_SYNC, "delete ${channelUrls.size} channels")
        channelUrls.forEach {
            delete(it)
        }
    }

    /**
     * Same effect as dispose, but the queue is cleared before the running sync is disposed.
     */
    fun delete(channelUrl: String) {
        Logger.dt(MESSAGE_SYNC, "delete $channelUrl")
        syncQueue.removeAll { it.channel.url == channelUrl }
        syncWorkerMap[channelUrl]?.dispose()
    }

    private fun startConsumer(consumer: ExecutorService) {
        if (!SendBird.isUsingLocalCaching()) {
            return
        }

        Logger.dt(MESSAGE_SYNC, "createConsumer. max permit : ${semaApiCall.availablePermits()}")
        // Marks the manager active so that restartIfNotRunning can revive it later.
        active.set(true)
        consumer.submit(ConsumerRunnable(consumer))
    }

    private fun lowPriorityLoopCounts(channel: GroupChannel): Pair<Int, Int> {
        return if (channel.isSuper) {
            Pair(1, 4)
        } else {
            Pair(1, -1)
        }
    }

    /**
     * Needs 2 only when the channel has an unfinished chunk whose latestTs differs from the last
     * message's createdAt, for example chunk latestTs 1000 against a last message at 1200. A
     * missing chunk, prevSyncDone true or matching timestamps need 1, and an unfinished chunk with
     * a null lastMessage counts as a gap.
     */
    internal fun getRequiredApiCall(channel: GroupChannel): Int {
        Logger.dt(MESSAGE_SYNC, "getting required apicall for ${channel.url}")

        val chunk = channel.messageChunk
        val isChunkedChannel = chunk != null && !chunk.prevSyncDone
        val isGapExists = (isChunkedChannel && (
            chunk!!.latestTs != channel.lastMessage?.createdAt
        ))

        return if (isChunkedChannel && isGapExists) 2 else 1
    }

    /**
     * Runs on the single consumer thread until interrupted, as shutdownNow does, or until any
     * exception ends the loop.
     */
    private class ConsumerRunnable(private val ownerExecutor: ExecutorService?) : Runnable {
        override fun run() {
            while (!Thread.interrupted()) {
                try {
                    Thread.sleep(5)
                    // acquire available semaphore -> this is to avoid unnecessary take from blocking queue.
                    semaApiCall.acquire()
                    if (ownerExecutor == null || ownerExecutor.isShutdown) return
                    // take blocks while the queue is empty, and the permit acquired above stays
                    // held during the wait.
                    val messageSync = syncQueue.take()
                    // A second queued entry for a channel that is already running is discarded,
                    // not retried.
                    if (syncWorkerMap.containsKey(messageSync.channel.url)) {
                        // release previous acquired permit
                        semaApiCall.release()
                        continue
                    }
                    // Prioritized syncs reserve a different permit count; the first permit is
                    // already held, so only the rest are acquired, blocking until workers return
                    // them.
                    val requiredCount =
                        if (messageSync.isPrioritized) MESSAGE_SYNC_HIGH_PRIORITY_API_CALL_COUNT else MESSAGE_SYNC_API_CALL_COUNT
                    if (requiredCount > 1) {
                        // try to acquire semaphore for remaining count
                        semaApiCall.acquire(requiredCount - 1)
                    }
                    startWorker(messageSync, requiredCount)
                } catch (e: Exception) {
                    Logger.dt(MESSAGE_SYNC, "ConsumerRunnable exception: $e")
                    return
                }
            }
        }
    }

    private class WorkerRunnable(
        private val messageSync: MessageSync,
        private val requiredCount: Int
    ) : Runnable {
        /**
         * Captured at construction so that permits go back to the semaphore they came from, even
         * after start swaps in a new one.
         */
        private val apiCallSemaphore = semaApiCall
        /**
         * Started callbacks fire on the consumer thread when the runnable is built, before it is
         * submitted.
         */
        init {
            messageSyncLifecycleCallback.values.forEach {
                it.started(messageSync.channel)
            }
        }
        override fun run() {
            var exception: Exception? = null
            try {
                Logger.dt(MESSAGE_SYNC, "+++ start worker : $messageSync. required : $requiredCount")
                messageSync.run()
                Logger.dt(MESSAGE_SYNC, "--- finish worker : $messageSync. required : $requiredCount")
            } catch (ignored: Exception) {
                exception = ignored
                Logger.dt(MESSAGE_SYNC, "--- fail worker : $messageSync. required : $requiredCount")
                Logger.e(ignored)
            } finally {
                messageSyncLifecycleCallback.values.forEach {
                    it.finished(messageSync.channel, exception)
                }
                // Map entry goes before permits return, so a channel is never marked running once
                // its permits are free again, even on failure.
                // MessageSync.equals compares the channel url only; identity keeps a newer
                // worker's entry for the same channel.
                if (syncWorkerMap[messageSync.channel.url] === messageSync) {
                    syncWorkerMap.remove(messageSync.channel.url)
                }
                apiCallSemaphore.release(requiredCount)
                Logger.dt(MESSAGE_SYNC, "permits: ${apiCallSemaphore.availablePermits()}")
            }
        }
    }

    internal fun startWorker(messageSync: MessageSync, apiCallCount: Int) {
        Logger.dt(MESSAGE_SYNC, "apiCallCount: $apiCallCount")
        // Registered before submission so the consumer sees the channel as running as soon as this
        // returns.
        syncWorkerMap[messageSync.channel.url] = messageSync
        workerExecutor.submit(WorkerRunnable(messageSync, apiCallCount))
    }

    fun add(channels: Collection<GroupChannel>) {
        add(channels, 100)
    }
}
