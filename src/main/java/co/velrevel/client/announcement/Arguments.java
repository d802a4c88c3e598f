/*
 * Holds the chosen chat contacts as a public final list, stored as handed in, not copied.
 */
package co.velrevel.client.announcement;

import co.velrevel.client.chat.models.ChatContact;

import java.util.List;

/**
 * The recipients an announcement is written to.
 */
public class Arguments {

    public final List<ChatContact> contacts;

    public Arguments(List<ChatContact> contacts) {
        this.contacts = contacts;
    }
}
