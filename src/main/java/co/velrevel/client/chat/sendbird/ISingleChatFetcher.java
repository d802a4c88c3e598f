/*
 * Looks up a single SendBird group channel asynchronously from its url.
 */
package co.velrevel.client.chat.sendbird;

import com.sendbird.android.GroupChannel;

import io.reactivex.Single;

/**
 * Fetches one group channel by its url.
 */
public interface ISingleChatFetcher {

    Single<GroupChannel> getChannel(String channelUrl);
}
