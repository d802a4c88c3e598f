/*
 * Keeps the local channel cache in step with the server, separately for each channel list order.
 * For each registered order, a background worker pages through the user's group channels, writes
 * each page to the channel data source, and persists the synced URLs and the paging token, so a
 * later run resumes from the same point. When any order finishes, a global completion flag and
 * that order are saved, and from then on syncChannels only requests change logs for that order.
 * State is shared between the synchronized entry points, the worker threads and LocalCachePrefs.
 */
package com.sendbird.android

import com.sendbird.android.handlers.ChannelChangeLogsHandler
import com.sendbird.android.handlers.TokenDataSource
import com.sendbird.android.log.Logger
import com.sendbird.android.utils.NamedExecutors
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import kotlin.math.max

object ChannelSyncManager {
    const val DEFAULT_CHANNEL_QUERY_LIMIT = 40

    /**
     * Holds one internal query per order. startSync builds it from the caller's query the first
     * time that order is seen, and reuses it afterwards.
     */
    private val queries = ConcurrentHashMap<GroupChannelListQuery.Order, GroupChannelListQuery>()
    /**
     * Per-order sets of synced channel URLs, mirrored to prefs as CSV by updateSyncedChannels. The
     * inner sets are plain HashSets, and they are changed in updateSyncedChannels, which is
     * synchronized.
     */
    internal val syncedChannelUrls: MutableMap<GroupChannelListQuery.Order, MutableSet<String>> = ConcurrentHashMap()

    /**
     * When true, syncChannels returns before doing any work.
     */
    internal var disabled = false

    /**
     * Keeps every executor that syncChannels starts, so dispose can stop them with shutdownNow.
     */
    private val syncChannelExecutors = mutableListOf<ExecutorService>()
    /**
     * Orders whose worker is in flight. requestMyGroupChannels uses this list so an order never
     * gets a second worker while one is running, and the worker removes its order when it ends.
     */
    private val syncChannelQueryOrders: MutableList<GroupChannelListQuery.Order> =
        Collections.synchronizedList(mutableListOf())

    internal var channelSyncCallback: ChannelSyncCallback? = null

    internal var channelChangelogsCallback: ChannelChangelogsCallback? = null

    /**
     * Acts as a lower bound on the page size. createQuery takes the larger value, so a caller
     * limit of 20 becomes 40, while 100 stays 100.
     */
    internal var channelQueryLimit = DEFAULT_CHANNEL_QUERY_LIMIT

    /**
     * Runs on first access to the object, so the URL sets persisted by an earlier run are back in
     * memory before any query starts.
     */
    init {
        loadSyncedChannelUrls()
    }

    fun getSyncedChannelUrls(order: GroupChannelListQuery.Order): Set<String> {
        // Returns the stored set itself, so later updates show through it. Returns an empty set if
        // that order was never started.
        return syncedChannelUrls[order] ?: emptySet()
    }

    /**
     * Clears only in-memory state. Persisted tokens, the completion flag and the fastest order
     * stay in prefs, and shutdownNow interrupts any running worker.
     */
    fun dispose() {
        Logger.d(">> ChannelSyncManager::dispose()")
        queries.clear()
        syncedChannelUrls.clear()
        for (executor in syncChannelExecutors) {
            executor.shutdownNow()
        }
        syncChannelExecutors.clear()
        syncChannelQueryOrders.clear()
    }

    @Synchronized
    fun startSync(query: GroupChannelListQuery) {
        Logger.d(">> ChannelSyncManager::startSync() order=${query.order}")
        // Only the first query for an order is used. A later call with a different limit or filter
        // for the same order does not change it.
        if (!queries.containsKey(query.order)) {
            queries[query.order] = createQuery(query)
        }
        if (!syncedChannelUrls.containsKey(query.order)) {
            syncedChannelUrls[query.order] = HashSet()
        }
        syncChannels()
    }


    /**
     * The flag is global, not per order: after any order completes, workers for the other orders
     * return as soon as they start.
     */
    fun isSyncCompleted(): Boolean {
        return LocalCachePrefs.getBoolean("KEY_CHANNEL_SYNC_COMPLETE")
    }

    fun isSyncRunning(order: GroupChannelListQuery.Order): Boolean {
        return syncChannelQueryOrders.contains(order)
    }

    internal fun setSyncCompleted(order: GroupChannelListQuery.Order) {
        Logger.d(">> ChannelSyncManager::setSyncCompleted() order=$order")
        LocalCachePrefs.putBoolean("KEY_CHANNEL_SYNC_COMPLETE", true)

        // The completing order's change-log token becomes the global change-log token, and that
        // order is stored as the fastest one. A later completion by another order overwrites both.
        val lastChangeLogsToken = getLastChangeLogsToken(order)
        LocalCachePrefs.putString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", lastChangeLogsToken)
        LocalCachePrefs.putInt("KEY_FASTEST_COMPLETED_ORDER", order.value.toInt())
        LocalCachePrefs.putLong(
            "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS",
            Connection.getConnectionConfig().lastConnectedAt
        )
        // The persisted URL lists are removed from prefs, but the in-memory sets stay until
        // dispose.
        LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
    }

    /**
     * Returns null when the query is loading or its order is already running. Otherwise it marks
     * the order as running and returns a new single-thread executor with the sync task already
     * submitted. Its only caller is the synchronized syncChannels, which makes the check and the
     * add happen together.
     */
    private fun requestMyGroupChannels(query: GroupChannelListQuery): ExecutorService? {
        Logger.d(">> ChannelSyncManager::requestMyGroupChannels()")
        if (query.isLoading || syncChannelQueryOrders.contains(query.order)) {
            Logger.d("-- return (channel sync already running)")
            return null
        }
        syncChannelQueryOrders.add(query.order)

        val syncExecutorService = NamedExecutors.newSingleThreadExecutor("rq_my_gc")
        syncExecutorService.submit(Runnable {
            // Checked on the worker thread, so a completion by another order between scheduling
            // and running still stops this worker.
            if (isSyncCompleted()) {
                Logger.d("-- return (channel sync already done)")
                syncChannelQueryOrders.remove(query.order)
                return@Runnable
            }
            var tempResult: List<GroupChannel>
            try {
                while (query.hasNext()) {
                    // The token is saved before the fetch so that a failed write can rewind the
                    // query to this same page.
                    val token = query.token
                    try {
                        tempResult = query.nextBlocking()
                    } catch (e: SendBirdException) {
                        if (e.code == 400111) {
                            // Invalid token while getting my group channels.
                            setLastQuerySyncedToken(query.order, "")
                            // Clears both the persisted and the in-memory token and retries, which
                            // restarts paging from the first page.
                            query.token = ""
                            query.setHasNext(true)
                            continue
                        }

                        // 다른 종류의 에러일 경우 올린다.
                        throw e
                    }
                    // The callback sees each page before it is stored, empty pages included.
                    channelSyncCallback?.onNext(tempResult)
                    Logger.d("__ [${query.order}] sync result size=${tempResult.size}")
                    // An empty page skips storing; hasNext alone decides when the loop ends.
                    if (tempResult.isEmpty()) {
                        continue
                    }
                    val success =
                        ChannelDataSource.getInstance()
                            .updateChannelsBlocking(tempResult)
                    // The token is persisted only after a successful write, so a restart never
                    // skips a page that was not stored.
                    if (success) {
                        updateSyncedChannels(query.order, tempResult, null)
                        setLastQuerySyncedToken(query.order, query.token)
                    } else {
                        // Rewinds to the page that failed to store. Because the finally block
                        // still releases the order, the next syncChannels refetches that page, and
                        // onFinished is not called.
                        query.token = token
                        query.setHasNext(true)
                        Logger.w("-- return (upsertAll failed)")
                        return@Runnable
                    }
                }
                setSyncCompleted(query.order)
                channelSyncCallback?.onFinished()
            } catch (e: Exception) {
                channelSyncCallback?.onError(e)
                Logger.e(e)
            } finally {
                syncChannelQueryOrders.remove(query.order)
            }
        })
        return syncExecutorService
    }

    /**
     * Synchronize cached data with the most recent data
     */
    @Synchronized
    internal fun syncChannels() {
        Logger.d(">> ChannelSyncManager::syncChannels()")

        if (!SendBird.isUsingLocalCaching() || disabled) {
            return
        }

        // A session key means a connection has been made at least once before; without one the
        // sync does nothing.
        if (APIClient.getInstance().sessionKey.isNullOrEmpty()) {
            Logger.d("-- return (Sendbird connection must have been made once at least)")
            return
        }

        if (SendBird.getCurrentUser() == null) {
            Logger.d("-- return (A user is not exists. Connection must be made first.)")
            return
        }

        val fastestCompletedOrder = getFastestSyncCompleteOrder()
        if (isSyncCompleted() && fastestCompletedOrder != null) {
            // When the sync by another order is already completed,
            // only request change logs for that order.
            requestChangeLogs(fastestCompletedOrder)
            return
        }

        // For each registered order, the channel worker (skipped if already running) and a
        // change-log request are started, and both run at the same time.
        queries.forEach {
            val queryExecutorService = requestMyGroupChannels(it.value)
            if (queryExecutorService != null) {
                syncChannelExecutors.add(queryExecutorService)
            }

            // Change logs are requested alongside the channel sync.
            requestChangeLogs(it.value.order)
        }
    }

    /**
     * The pager reads the order's persisted change-log token through the TokenDataSource, and
     * falls back to the default timestamp for that order. On each result, a non-null token is
     * saved for the order, and null lists reach the callback as empty lists.
     */
    private fun requestChangeLogs(order: GroupChannelListQuery.Order) {
        Logger.d(">> ChannelSyncManager::requestChangeLogs()")
        val pager = ChannelChangeLogsPager(GroupChannelChangeLogsParams.createGroupChannelChangeLogsParamsWithoutFilter())
        pager.request(object : TokenDataSource {
            override fun getToken(): String? = getLastChangeLogsToken(order)

            override fun getDefaultTimestamp(): Long = getDefaultTimestampByOrder(order)
        }, object : ChannelChangeLogsHandler {
            override fun onResult(
                updatedChannels: List<GroupChannel>?,
                deletedChannelUrls: List<String>?,
                hasMore: Boolean,
                token: String?,
                e: SendBirdException?
            ) {
                if (e != null) {
                    channelChangelogsCallback?.onError(e)
                    return
                }
                if (token != null) {
                    setLastChangeLogsToken(order, token)
                }
                channelChangelogsCallback?.onNext(updatedChannels.orEmpty(), deletedChannelUrls.orEmpty(), hasMore)
            }
        })
    }

    /**
     * Starts from the change-log base timestamp and keeps it if no channel is cached for this
     * order. CHRONOLOGICAL uses the latest channel's createdAt, and LATEST_LAST_MESSAGE uses its
     * last message's createdAt, falling back to the channel's createdAt. Any other order keeps the
     * base value, unless it is Long.MAX_VALUE, in which case the current time is used.
     */
    internal fun getDefaultTimestampByOrder(order: GroupChannelListQuery.Order): Long {
        var defaultTS = Connection.getChangelogBaseTs()

        val latestChannel = DB.getDB().channelDao.getLatestChannel(order)
        if (latestChannel == null) {
            Logger.d("__ changeLogs default timestamp(firstConnectedAt)=$defaultTS")
            return defaultTS
        }

        defaultTS = when (order) {
            GroupChannelListQuery.Order.CHRONOLOGICAL -> latestChannel.createdAt
            GroupChannelListQuery.Order.LATEST_LAST_MESSAGE -> latestChannel.lastMessage?.createdAt ?: latestChannel.createdAt
            else -> if (defaultTS == Long.MAX_VALUE) System.currentTimeMillis() else defaultTS
        }

        Logger.d("__ changeLogs default timestamp=$defaultTS")
        return defaultTS
    }

    private fun getLastSyncedToken(order: GroupChannelListQuery.Order): String? {
        return LocalCachePrefs.getString(order.toLastChannelSyncedTokenKey())
    }

    internal fun setLastQuerySyncedToken(order: GroupChannelListQuery.Order, token: String) {
        LocalCachePrefs.putString(order.toLastChannelSyncedTokenKey(), token)
    }

    /**
     * Reads the token stored per order; the global copy lives under a separate key, written by
     * setSyncCompleted.
     */
    internal fun getLastChangeLogsToken(order: GroupChannelListQuery.Order): String {
        return LocalCachePrefs.getString(order.toLastChannelChangeLogsSyncTokenKey())
    }

    internal fun setLastChangeLogsToken(order: GroupChannelListQuery.Order, token: String) {
        LocalCachePrefs.putString(order.toLastChannelChangeLogsSyncTokenKey(), token)
    }

    private fun createQuery(query: GroupChannelListQuery): GroupChannelListQuery {
        val token = getLastSyncedToken(query.order)
        val listQuery = GroupChannel.createMyGroupChannelListQueryWithoutFilter(token)
        listQuery.order = query.order
        listQuery.limit = max(query.limit, channelQueryLimit)
        // The metadata key filter is copied only for this order; every other order ignores it.
        if (query.order == GroupChannelListQuery.Order.METADATA_VALUE_ALPHABETICAL) {
            listQuery.setMetaDataOrderKeyFilter(query.metaDataOrderKeyFilter)
        }
        return listQuery
    }

    private fun getFastestSyncCompleteOrder(): GroupChannelListQuery.Order? {
        // A value of -1 means no order has completed. Otherwise the order's stored numeric value
        // is mapped back to an Order.
        val order = LocalCachePrefs.getInt("KEY_FASTEST_COMPLETED_ORDER", -1)
        if (order == -1) return null
        return GroupChannelListQuery.Order.from(order)
    }

    internal fun setLastChannelChangeLogsSyncedToken(changeLogsTokenValue: String) {
        LocalCachePrefs.putString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", changeLogsTokenValue)
    }

    internal fun getLastChannelChangeLogsSyncedToken(): String {
        return LocalCachePrefs.getString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
    }

    internal fun getLastSyncedTs(): Long? {
        // A value of -1 means no sync has completed, and the method reports it as null.
        val lastSyncedTSValue = LocalCachePrefs.getLong("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS", -1L)
        return if (lastSyncedTSValue == -1L) null else lastSyncedTSValue
    }

    @Synchronized
    internal fun updateSyncedChannels(
        order: GroupChannelListQuery.Order,
        addedChannelList: List<GroupChannel>,
        deletedChannelUrlList: List<String>?
    ) {
        Logger.d(
            "order : $order, added : ${addedChannelList.size}, deleted : ${deletedChannelUrlList?.size ?: -1}"
        )
        // If startSync never created a set for this order, nothing is changed or persisted.
        val urls = syncedChannelUrls[order] ?: return
        for (channel in addedChannelList) {
            urls.add(channel.url)
        }
        // A null or empty deleted list is skipped, so the cast only runs on a non-empty list.
        if (deletedChannelUrlList.isNullOrEmpty().not()) {
            urls.removeAll(deletedChannelUrlList as List<String>)
        }
        val key = order.toSyncedChannelUrlsKey()
        // The whole set is rewritten on every call; for example, the set {a, b} is stored as the
        // CSV of those two URLs, in the set's iteration order.
        LocalCachePrefs.putString(key, CollectionUtils.toCSV(urls))
    }

    /**
     * Restores only three orders. An empty string means nothing was stored, and
     * METADATA_VALUE_ALPHABETICAL is never restored.
     */
    private fun loadSyncedChannelUrls() {
        var csv = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        if (csv.isNotEmpty()) {
            val asList = csv.split(",")
            Logger.d("last message : ${asList.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[GroupChannelListQuery.Order.LATEST_LAST_MESSAGE] = asList.toHashSet()
        }

        csv = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        if (csv.isNotEmpty()) {
            val asList = csv.split(",")
            Logger.d("chronological : ${asList.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[GroupChannelListQuery.Order.CHRONOLOGICAL] = asList.toHashSet()
        }

        csv = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        if (csv.isNotEmpty()) {
            val asList = csv.split(",")
            Logger.d("alpha: ${asList.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[GroupChannelListQuery.Order.CHANNEL_NAME_ALPHABETICAL] = asList.toHashSet()
        }
    }


    /**
     * onNext is called once per fetched page, onFinished after the last page, and onError on
     * failure; the worker calls all three on its own thread.
     */
    interface ChannelSyncCallback {
        fun onNext(channels: List<GroupChannel?>?)
        fun onFinished()
        fun onError(exception: Exception?)
    }

    /**
     * Receives each change-log batch from requestChangeLogs, or the error the pager reported.
     */
    interface ChannelChangelogsCallback {
        fun onNext(
            updated: List<GroupChannel?>,
            deleted: List<String?>,
            hasMore: Boolean
        )

        fun onError(exception: Exception?)
    }
}
