/*
 * Reads chat fields out of a push notification's string data map. The message text is a plain
 * entry, while the chat id and recipient id come from a JSON document stored under the "sendbird"
 * key; parse errors or missing keys give null rather than an exception. Each call logs the whole
 * map in non-production builds.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.notification.IChatMessageDataExtractor;
import co.velrevel.client.utils.Log;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

public class SendBirdChatMessageDataExtractor implements IChatMessageDataExtractor {

    private final boolean mIsDebug;

    @Inject
    SendBirdChatMessageDataExtractor(@Named("IS_PROD") Boolean isProd) {
        mIsDebug = !isProd;
    }

    private void log(String method, String message) {
        if (!mIsDebug) {
            return;
        }

        Log.d("SendBirdChatMessageDataExtractor#" + method + ": " + message);
    }

    @Override
    public String extractText(Map<String, String> data) {
        // Returns null when the map has no "message" entry.
        log("extractText", data.toString());
        return data.get("message");
    }

    @Override
    public String extractChatId(Map<String, String> data) {
        log("extractChatId", data.toString());

        try {
            // Uses the same key that getChatPayloadKey returns; a missing entry returns null
            // before any parsing.
            String bindedStringJSONData = data.get(getChatPayloadKey());
            if (bindedStringJSONData == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(bindedStringJSONData);
            // Expects {"channel":{"channel_url":...}}; a missing object or field makes JSONObject
            // throw, which the catch turns into null.
            return jsonObject.getJSONObject("channel")
                    .getString("channel_url");
        } catch (Exception e) {
            log("extractChatId", "FAIL " + e);
            return null;
        }
    }

    @Override
    public String extractRecipientId(Map<String, String> data) {
        log("extractRecipientId", data.toString());
        try {
            // Reads the same "sendbird" entry as extractChatId, by literal key, and expects
            // {"recipient":{"id":...}}.
            String recipientIdChatEntity = data.get("sendbird");
            if (recipientIdChatEntity == null) {
                return null;
            }
            JSONObject jsonObject =
                    new JSONObject(recipientIdChatEntity);
            return jsonObject.getJSONObject("recipient")
                    .getString("id");
        } catch (Exception e) {
            log("extractRecipientId", "ERROR: " + e);
            return null;
        }
    }

    @Override
    public String getChatPayloadKey() {
        return "sendbird";
    }

}
