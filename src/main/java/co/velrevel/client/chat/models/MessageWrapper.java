/*
 * Pairs a message with what the device stores about it. Identity rests on the message id alone,
 * and order rests on creation time.
 */
package co.velrevel.client.chat.models;

/**
 * A listed message with what the device knows of it; wrappers of the same message are equal (so a
 * picture's fetch in progress is found again after its row changes); they sort oldest first.
 */
public class MessageWrapper implements Comparable<MessageWrapper> {

    public final BaseChatMessage message;
    public final LocalMetaData metaData;

    public MessageWrapper(BaseChatMessage message, LocalMetaData metaData) {
        this.message = message;
        this.metaData = metaData;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, so the metadata and the message's other fields may differ. A
        // non-wrapper or null gives false.
        return o instanceof MessageWrapper && ((MessageWrapper) o).message.messageId == message.messageId;
    }

    @Override
    public int compareTo(MessageWrapper other) {
        final int byTime = Long.compare(message.createdAt, other.message.createdAt);
        // An equal createdAt falls back to the id. For example, two messages at time 500 with ids
        // 7 and 9 sort 7 first, so only equal ids compare as 0, which matches equals.
        return byTime != 0 ? byTime : Long.compare(message.messageId, other.message.messageId);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(message.messageId);
    }
}
