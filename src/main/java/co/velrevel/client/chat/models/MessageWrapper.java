package co.velrevel.client.chat.models;

/**
 * A listed message with what the device knows of it; wrappers of the same message are equal (so a
 * picture's fetch in progress is found again after its row changes).
 */
public class MessageWrapper {

    public final BaseChatMessage message;
    public final LocalMetaData metaData;

    public MessageWrapper(BaseChatMessage message, LocalMetaData metaData) {
        this.message = message;
        this.metaData = metaData;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageWrapper && ((MessageWrapper) o).message.messageId == message.messageId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(message.messageId);
    }
}
