package co.velrevel.client.models.rest;

public class AnnouncementTargetedCountResponse {
}
