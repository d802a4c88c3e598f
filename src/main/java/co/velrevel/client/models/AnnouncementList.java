/*
 * An immutable request body holding a title and a message; it has no getters, so the fields are
 * read only by serialization.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * Announcements to create: the title and message a manager wrote.
 */
public class AnnouncementList implements Serializable {

    private final String title;
    private final String message;

    public AnnouncementList(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
