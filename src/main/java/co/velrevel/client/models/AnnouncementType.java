/*
 * Maps each announcement kind to its server type string; here each string equals the constant's
 * name.
 */
package co.velrevel.client.models;

/**
 * Kinds of announcements that open their own viewer, with the type string the server sends.
 */
public enum AnnouncementType {
    GFE("GFE"),
    RegularScheduleGFE("RegularScheduleGFE");

    private final String type;

    AnnouncementType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
