/*
 * Callback the message list uses to report taps, long presses and download requests on messages.
 */
package co.velrevel.client.chat.common.item.features.chatting.adapter;

import co.velrevel.client.chat.models.BaseUserMessage;
import co.velrevel.client.chat.models.MessageWrapper;

/**
 * Taps on the listed messages.
 */
public interface IMessageClickListener {

    /**
     * Gets the wrapper rather than the bare message.
     */
    void onDownloadFileClick(MessageWrapper wrapper);

    void onClick(BaseUserMessage message);

    void onLongClick(BaseUserMessage message);
}
