package co.velrevel.client.chat.business.bitmap;

import co.velrevel.client.chat.models.FileChatMessage;

/**
 * The size of messages' pictures.
 */
public interface IMediaMessageDimensionsResolver {

    /** The width and height a message's picture is drawn at. */
    int[] resolve();

    /** The thumbnail to load for the message; null for the picture itself. */
    FileChatMessage.Thumbnail getAcceptable(FileChatMessage message);
}
