/*
 * Keeps one process-wide in-memory map from channel URL to channel object and mirrors
 * group-channel changes into the database through jobs run against the group channel DAO. Each
 * write method puts channels into the map first and then, for channels that are group channels or
 * report local caching support, submits a DAO job. `apply` merges an incoming JSON payload into
 * the cached channel object or creates a new one, and the JSON `upsert` chains `apply` into
 * `upsert`. Deletes drop map entries, remove the channels' messages through `MessageDataSource`
 * and then delete rows. The read methods filter the map's values down to group channels,
 * optionally by a predicate.
 */
package com.sendbird.android;

import android.text.TextUtils;

import com.sendbird.android.db.GroupChannelDao;
import com.sendbird.android.handlers.Predicate;
import com.sendbird.android.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class ChannelDataSource extends BaseDataSource<GroupChannelDao> {

    /**
     * Keyed by channel URL and holding both group and open channels; the concurrent map lets
     * different threads read and write without external locking.
     */
    private final ConcurrentHashMap<String, BaseChannel> channelCache;

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialisation ensures it is built once.
     */
    private static class ChannelCacheHolder {
        private static final ChannelDataSource INSTANCE = new ChannelDataSource();
    }

    public static ChannelDataSource getInstance() {
        return ChannelCacheHolder.INSTANCE;
    }

    @Override
    boolean clearDb() {
        Logger.d(">> ChannelDataSource::clearDb()");

        return addDBJobForced(new DBJob<GroupChannelDao, Boolean>() {
            @Override
            public Boolean call(GroupChannelDao dao) {
                dao.clear();

                return true;
            }
        }, true, true);
    }

    @Override
    void clearMemoryCache() {
        Logger.d(">> ChannelDataSource::clearCache()");
        // Only the map is emptied; database rows are left as they are.
        channelCache.clear();
    }

    @Override
    GroupChannelDao getDao() {
        return DB.getDB().getChannelDao();
    }

    private ChannelDataSource() {
        channelCache = new ConcurrentHashMap<>();
    }

    /**
     * Every row fetched from the DAO overwrites any cached object with the same URL.
     */
    void loadAll() {
        Logger.d(">> ChannelDataSource::loadAll()");

        addDBJob(new DBJob<GroupChannelDao, Void>() {
            @Override
            public Void call(GroupChannelDao dao) {
                for (final GroupChannel channel : dao.fetchAll()) {
                    putChannelToMemoryCache(channel);
                }

                Logger.d("load all channel finished()");

                return null;
            }
        }, null);
    }

    /**
     * The map is updated even when local caching is off; in that case the method returns false and
     * writes nothing to the DAO.
     */
    boolean updateChannelsBlocking(final List<GroupChannel> updated) {
        Logger.d(">> ChannelDataSource::updateChannels(). size: %s", updated.size());

        for (final BaseChannel channel : updated) {
            putChannelToMemoryCache(channel);
        }

        if (!SendBird.isUsingLocalCaching()) {
            return false;
        }

        return addDBJob(new DBJob<GroupChannelDao, Boolean>() {
            @Override
            public Boolean call(GroupChannelDao dao) {
                return dao.upsertAll(updated);
            }
        }, false);
    }

    /**
     * The map is always updated, but the DAO write happens only for GroupChannel instances; either
     * way the same channel object is returned.
     */
    BaseChannel update(final BaseChannel channel) {
        Logger.d(">> ChannelDataSource::update() [%s]", channel.getUrl());
        putChannelToMemoryCache(channel);

        if (channel instanceof GroupChannel) {
            return addDBJob(new DBJob<GroupChannelDao, BaseChannel>() {
                @Override
                public BaseChannel call(GroupChannelDao dao) {
                    dao.update((GroupChannel) channel);

                    return channel;
                }
            }, channel);
        }

        return channel;
    }

    /**
     * Gated on isLocalCachingSupported rather than on type, so the cast inside relies on only
     * GroupChannel instances reporting support, otherwise a ClassCastException follows.
     */
    BaseChannel upsert(final BaseChannel channel) {
        Logger.d(">> ChannelDataSource::upsert() [%s]", channel.getUrl());
        putChannelToMemoryCache(channel);

        if (channel.isLocalCachingSupported()) {
            return addDBJob(new DBJob<GroupChannelDao, BaseChannel>() {
                @Override
                public BaseChannel call(GroupChannelDao dao) {
                    dao.upsert((GroupChannel) channel);
                    return channel;
                }
            }, channel);
        }

        return channel;
    }

    /**
     * Replaces any earlier object under the same URL, so later cache lookups see this instance.
     */
    void putChannelToMemoryCache(BaseChannel channel) {
        Logger.d("channel: %s, instance: %s", channel.getUrl(), channel.toInstanceString());
        channelCache.put(channel.getUrl(), channel);
    }

    /**
     * Example: three channels, two supporting local caching, put all three into the map and send
     * one batched DAO upsert with two; no job is submitted when none qualify. The input list is
     * returned, not the DAO result.
     */
    List<? extends BaseChannel> upsertAll(final List<? extends BaseChannel> channels) {
        Logger.d("channels size: %s", channels.size());
        final List<GroupChannel> groupChannelList = new ArrayList<>();
        for (BaseChannel channel : channels) {
            if (channel.isLocalCachingSupported()) {
                groupChannelList.add((GroupChannel) channel);
            }

            putChannelToMemoryCache(channel);
        }


        if (groupChannelList.size() > 0) {
            this.addDBJob(new DBJob<GroupChannelDao, Boolean>() {
                @Override
                public Boolean call(GroupChannelDao dao) {
                    return dao.upsertAll(groupChannelList);
                }
            }, true);
        }

        return channels;
    }

    /**
     * The payload must be a JSON object with a string channel_url; without one this throws before
     * the cache is touched.
     */
    BaseChannel upsert(final BaseChannel.ChannelType type, final JsonElement el, boolean dirty) {
        Logger.d("type: %s, el: %s, dirty: %s", type, el.toString(), dirty);
        Logger.d(">> ChannelDataSource::upsert() channel url=%s, dirty=%s",
                         el.getAsJsonObject().get("channel_url").getAsString(), dirty);

        return upsert(apply(type, el, dirty));
    }

    /**
     * Synchronized so concurrent merges cannot both miss the cache and create two objects for one
     * URL. A cached channel is merged when the payload is not dirty or the cached copy is already
     * dirty, so a dirty payload never overwrites a clean cached channel; dirty=true on a clean
     * cached channel leaves it untouched.
     */
    synchronized BaseChannel apply(final BaseChannel.ChannelType type, final JsonElement el,
                                   final boolean dirty) {
        String channelUrl = el.getAsJsonObject().get("channel_url").getAsString();
        Logger.d(">> ChannelDataSource::apply() type=%s, el=%s, channel url=%s, dirty=%s",
                 type, el.toString(), channelUrl, dirty);
        BaseChannel channel = getChannelFromCache(channelUrl);
        if (type == BaseChannel.ChannelType.GROUP) {
            if (channel != null) {
                if (!dirty || ((GroupChannel) channel).isDirty()) {
                    JsonObject json = el.getAsJsonObject();
                    // For ephemeral channels a clean payload gets the cached last message and
                    // unread counts written into it before the merge, so those local values
                    // survive the update.
                    if (json.has("is_ephemeral") && json.get("is_ephemeral").getAsBoolean()) {
                        if (!dirty) {
                            if (((GroupChannel) channel).getLastMessage() != null) {
                                json.add("last_message", ((GroupChannel) channel).getLastMessage().toJson());
                            }

                            json.addProperty("unread_message_count", ((GroupChannel) channel).getUnreadMessageCount());
                            json.addProperty("unread_mention_count", ((GroupChannel) channel).getUnreadMentionCount());
                        }
                    }

                    ((GroupChannel) channel).update(json);
                    ((GroupChannel) channel).setDirty(dirty);
                }

            } else {
                // A new channel is built straight from the payload; the dirty argument is not
                // applied to it.
                channel = new GroupChannel(el);
                putChannelToMemoryCache(channel);
            }
        } else {
            if (channel != null) {
                if (!dirty || channel.isDirty()) {
                    channel.update(el);
                    channel.setDirty(dirty);
                }
            } else {
                // Every non-GROUP type is created as an OpenChannel.
                channel = new OpenChannel(el);
                putChannelToMemoryCache(channel);
            }
        }

        return channel;
    }

    Integer delete(String channelUrl) {
        return delete(channelUrl, false);
    }

    Integer delete(final String channelUrl, boolean keepMemCache) {
        Logger.d(">> ChannelDataSource::delete() channel url=%s, keepMemCache=%s", channelUrl, keepMemCache);
        // With keepMemCache the entry is read, not removed; the lookup is still needed because it
        // decides whether the DAO delete runs.
        BaseChannel channel = keepMemCache ? channelCache.get(channelUrl) : channelCache.remove(channelUrl);
        // Messages are deleted for the URL whether or not a channel was cached.
        MessageDataSource.getInstance().deleteAll(channelUrl);
        // An uncached URL or an open channel returns 0 without touching the DAO.
        if (channel instanceof GroupChannel) {
            return addDBJobForced(new DBJob<GroupChannelDao, Integer>() {
                @Override
                public Integer call(GroupChannelDao dao) {
                    return dao.delete(channelUrl);
                }
            }, 0, false);
        }

        return 0;
    }

    /**
     * Unlike delete, the DAO job runs for the whole list regardless of what was cached; an empty
     * list returns 0 without a job.
     */
    Integer deleteAll(final List<String> channelUrls) {
        Logger.d(">> ChannelDataSource::deleteAll() channel urls=%s", channelUrls);

        for (String channelUrl : channelUrls) {
            channelCache.remove(channelUrl);
        }

        MessageDataSource.getInstance().deleteAll(channelUrls);

        if (!channelUrls.isEmpty()) {
            return addDBJobForced(new DBJob<GroupChannelDao, Integer>() {
                @Override
                public Integer call(GroupChannelDao dao) {
                    return dao.deleteAll(channelUrls);
                }
            }, 0, false);
        }

        return 0;
    }

    /**
     * Resets the message chunk of every cached group channel, disposes their message sync, then
     * persists the reset state through upsertAll.
     */
    void resetAllMessageChunk() {
        Logger.d(">> ChannelDataSource::resetAllMessageChunk()");
        List<GroupChannel> channels = new ArrayList<>();
        for (BaseChannel baseChannel : channelCache.values()) {
            if (!(baseChannel instanceof GroupChannel)) {
                continue;
            }

            GroupChannel channel = (GroupChannel) baseChannel;
            channel.resetMessageChunk();

            channels.add(channel);
        }

        MessageSyncManager.INSTANCE.dispose(channels);
        upsertAll(channels);
    }

    /**
     * URLs that are not cached or that map to open channels are skipped.
     */
    void resetMessageChunk(List<String> channelUrls) {
        Logger.d(">> ChannelDataSource::resetMessageChunk(). channels size: %s", channelUrls.size());

        List<GroupChannel> channels = new ArrayList<>();
        for (String url : channelUrls) {
            BaseChannel baseChannel = channelCache.get(url);
            if (!(baseChannel instanceof GroupChannel)) {
                continue;
            }

            GroupChannel channel = (GroupChannel) baseChannel;
            channel.resetMessageChunk();

            channels.add(channel);
        }

        MessageSyncManager.INSTANCE.dispose(channels);
        upsertAll(channels);
    }

    boolean hasCachedChannel(String channelUrl) {
        // Checked first because ConcurrentHashMap.containsKey throws on a null key.
        if (TextUtils.isEmpty(channelUrl)) {
            return false;
        }

        return channelCache.containsKey(channelUrl);
    }

    /**
     * Returns null for an unknown URL; a null URL throws, as ConcurrentHashMap.get rejects null
     * keys.
     */
    BaseChannel getChannelFromCache(String channelUrl) {
        return channelCache.get(channelUrl);
    }

    List<GroupChannel> getAllCachedGroupChannels() {
        List<GroupChannel> results = new ArrayList<>();

        for (BaseChannel baseChannel : channelCache.values()) {
            if (baseChannel instanceof GroupChannel) {
                results.add((GroupChannel) baseChannel);
            }
        }

        return results;
    }

    List<GroupChannel> getAllCachedGroupChannels(Predicate<GroupChannel> predicate) {
        Logger.d(">> ChannelDataSource::getAllCachedGroupChannels()");

        List<GroupChannel> results = new ArrayList<>();
        // Iterates the live map; ConcurrentHashMap iteration is weakly consistent, so concurrent
        // writes do not throw but may or may not be seen.
        for (BaseChannel baseChannel : channelCache.values()) {
            if (!(baseChannel instanceof GroupChannel))
                continue;

            GroupChannel channel = (GroupChannel) baseChannel;

            if (predicate.predicate(channel)) {
                results.add(channel);
            }
        }

        Logger.d(">> ChannelDataSource::getCachedChannel(). result size: %s", results.size());
        return results;
    }

    List<GroupChannel> getCachedChannels(Collection<String> channelUrls, Predicate<GroupChannel> predicate) {
        Logger.d(">> ChannelDataSource::getCachedChannel(). urls: %s", channelUrls.size());

        List<GroupChannel> results = new ArrayList<>();
        // Results follow the order of channelUrls, and a URL repeated in the collection yields the
        // channel twice.
        for (String channelUrl : channelUrls) {
            BaseChannel baseChannel = channelCache.get(channelUrl);
            if (!(baseChannel instanceof GroupChannel)) {
                continue;
            }

            GroupChannel channel = (GroupChannel) baseChannel;
            if (predicate.predicate(channel)) {
                results.add(channel);
            }
        }

        Logger.d(">> ChannelDataSource::getCachedChannel(). result size: %s", results.size());
        return results;
    }
}
