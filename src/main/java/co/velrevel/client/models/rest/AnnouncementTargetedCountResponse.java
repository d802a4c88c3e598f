package co.velrevel.client.models.rest;

/**
 * Response of GET v1.1/messaging/targetedAnnouncements/count.
 */
public class AnnouncementTargetedCountResponse {
}
