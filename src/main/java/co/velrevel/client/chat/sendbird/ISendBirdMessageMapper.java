/*
 * Converts SendBird messages into the app's chat message types, one at a time or as a list.
 */
package co.velrevel.client.chat.sendbird;

import co.velrevel.client.chat.models.BaseChatMessage;

import com.sendbird.android.BaseMessage;

import java.util.List;

/**
 * Maps SendBird messages to chat messages; null for none.
 */
public interface ISendBirdMessageMapper {

    BaseChatMessage map(BaseMessage message);

    List<BaseChatMessage> map(List<BaseMessage> messages);
}
