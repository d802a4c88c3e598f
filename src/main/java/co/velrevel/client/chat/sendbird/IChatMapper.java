/*
 * Turns SendBird group channels into the app's Chat model, one at a time, as a list, or appended
 * to an existing chat list.
 */
package co.velrevel.client.chat.sendbird;

import co.velrevel.client.chat.models.Chat;

import com.sendbird.android.GroupChannel;

import java.util.List;

/**
 * Maps SendBird group channels to chats.
 */
public interface IChatMapper {

    List<Chat> map(List<GroupChannel> groupChannels);

    List<Chat> append(List<Chat> chats, List<GroupChannel> groupChannels);

    Chat map(GroupChannel groupChannel);
}
