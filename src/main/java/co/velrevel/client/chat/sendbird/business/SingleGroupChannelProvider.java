/*
 * Wraps SendBird's callback-based channel lookup in a Single.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.sendbird.ISingleChatFetcher;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.utils.Log;

import com.sendbird.android.GroupChannel;

import io.reactivex.Single;

/**
 * Fetches a group channel from SendBird by its url; logs in debug builds.
 */
class SingleGroupChannelProvider implements ISingleChatFetcher {

    private final boolean mIsDebug;

    SingleGroupChannelProvider(boolean isDebug) {
        mIsDebug = isDebug;
    }

    @Override
    public Single<GroupChannel> getChannel(String channelUrl) {
        // Single.create runs the lookup again for each subscriber; nothing is cached here.
        return Single.create(emitter -> GroupChannel.getChannel(channelUrl, (channel, e) -> {
            if (mIsDebug) {
                // The log is written before emitting. A failure logs the url, then FAIL and the
                // error; a success logs just the url.
                Log.d("SingleGroupChannelProvider#getChannel " + channelUrl + (e == null ? "" : " FAIL " + e));
            }
            if (e != null) {
                Extensions.emitError(emitter, e);
            } else {
                Extensions.emitSuccess(emitter, channel);
            }
        }));
    }
}
