package co.velrevel.client.models;

import java.io.Serializable;

/**
 * Announcements to create.
 */
public class AnnouncementList implements Serializable {
}
