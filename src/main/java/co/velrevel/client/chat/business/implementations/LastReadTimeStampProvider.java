/*
 * One map of per-chat values, shared by every caller through the singleton scope.
 * ConcurrentHashMap lets threads read and write it without locking.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.conversation.ILastReadTimeStampProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The newest message time seen in each chat, kept while the app runs; 0 for a chat not seen.
 */
@Singleton
public class LastReadTimeStampProvider implements ILastReadTimeStampProvider {

    /**
     * ConcurrentHashMap rejects null keys and values, so a null chat id throws on both get and
     * put.
     */
    private final Map<String, Long> lastRead = new ConcurrentHashMap<>();

    @Inject
    LastReadTimeStampProvider() {
    }

    @Override
    public long getLastRead(String chatId) {
        final Long value = lastRead.get(chatId);
        return value == null ? 0L : value;
    }

    @Override
    public void setLastRead(String chatId, long timeStamp) {
        // A later call replaces the stored value even if its time is older.
        lastRead.put(chatId, timeStamp);
    }
}
