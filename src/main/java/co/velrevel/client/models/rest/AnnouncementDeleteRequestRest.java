package co.velrevel.client.models.rest;

/**
 * Body of DELETE v1.1/messaging/announcements/delete.
 */
public class AnnouncementDeleteRequestRest {
}
