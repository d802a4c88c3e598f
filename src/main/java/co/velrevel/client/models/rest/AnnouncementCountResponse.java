package co.velrevel.client.models.rest;

/**
 * Response of GET v1.1/messaging/announcements/count.
 */
public class AnnouncementCountResponse {
}
