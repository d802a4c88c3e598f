/*
 * Plain holder whose values are set once in the constructor. The persons list is kept as the same
 * object, so later changes to it show through.
 */
package co.velrevel.client.chat.models;

import java.util.List;

/**
 * A contact picked for a conversation: its name and the persons it stands for (one colleague, or
 * a group to be looked up by name when isNeedSearchChat).
 */
public class ChatContact {

    public final String name;
    public final List<Person> persons;
    public final boolean isNeedSearchChat;

    public ChatContact(String name, List<Person> persons, boolean isNeedSearchChat) {
        this.name = name;
        this.persons = persons;
        this.isNeedSearchChat = isNeedSearchChat;
    }
}
