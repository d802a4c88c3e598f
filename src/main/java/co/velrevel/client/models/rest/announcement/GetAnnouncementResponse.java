package co.velrevel.client.models.rest.announcement;

public class GetAnnouncementResponse {
}
