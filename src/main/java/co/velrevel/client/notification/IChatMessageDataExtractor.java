/*
 * Reads the text, chat id and recipient id from a push message's data map, and gives the key of
 * the chat payload.
 */
package co.velrevel.client.notification;

import java.util.Map;

/**
 * Reads the chat fields of a push message's data.
 */
public interface IChatMessageDataExtractor {

    String extractText(Map<String, String> data);

    String extractChatId(Map<String, String> data);

    String extractRecipientId(Map<String, String> data);

    String getChatPayloadKey();
}
