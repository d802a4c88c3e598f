/*
 * Keyed by chat id: getLastRead answers with a time for the chat named, and setLastRead records
 * one.
 */
package co.velrevel.client.chat.business.conversation;


/**
 * The time of the newest message the user has seen in each chat.
 */
public interface ILastReadTimeStampProvider {

    long getLastRead(String chatId);

    void setLastRead(String chatId, long timeStamp);
}
