/*
 * Carries one announcement read by its object id; getRecord returns it, or null when the response
 * had no record.
 */
package co.velrevel.client.models.rest.announcement;

import co.velrevel.client.models.Announcement;
import co.velrevel.client.models.rest.BaseResponse;

/**
 * Response of GET v1.1/messaging/announcements/{objectId}.
 */
public class GetAnnouncementResponse extends BaseResponse {
    private Announcement record;

    public Announcement getRecord() {
        return record;
    }
}
