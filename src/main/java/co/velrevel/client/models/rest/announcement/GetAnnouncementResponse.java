package co.velrevel.client.models.rest.announcement;

/**
 * Response of GET v1.1/messaging/announcements/{objectId}.
 */
public class GetAnnouncementResponse {
}
