/*
 * A read-only Serializable record of one inbox announcement; with no setters or constructor, its
 * fields are filled only reflectively, for example by a JSON mapper.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * An announcement of the messaging inbox.
 */
public class Announcement implements Serializable {
    private String objectId;
    private String title;
    private String message;
    private String senderName;
    /**
     * An unparsed string; nothing here checks its format.
     */
    private String createdDate;
    private String type;
    /**
     * A primitive, so it reads false when never set and is never null.
     */
    private boolean read;

    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }

    public boolean isRead() {
        return read;
    }
}
