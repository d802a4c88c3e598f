package co.velrevel.client.models.rest;

/**
 * Body of PUT v1.1/messaging/announcements/read.
 */
public class AnnouncementReadRequestRest {
}
