package co.velrevel.client.chat.models;

/**
 * A listed message with what the device knows of it.
 */
public class MessageWrapper {

    public final BaseChatMessage message;
    public final LocalMetaData metaData;

    public MessageWrapper(BaseChatMessage message, LocalMetaData metaData) {
        this.message = message;
        this.metaData = metaData;
    }
}
