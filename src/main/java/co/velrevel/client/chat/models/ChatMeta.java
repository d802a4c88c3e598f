/*
 * The constructor is private, so create is the only way in; the contacts list is kept as given.
 */
package co.velrevel.client.chat.models;

import java.util.List;

/**
 * What a new conversation's title is made from: the names of the contacts picked.
 */
public class ChatMeta {

    public final List<ChatContact> contacts;

    private ChatMeta(List<ChatContact> contacts) {
        this.contacts = contacts;
    }

    public static ChatMeta create(List<ChatContact> contacts) {
        return new ChatMeta(contacts);
    }
}
