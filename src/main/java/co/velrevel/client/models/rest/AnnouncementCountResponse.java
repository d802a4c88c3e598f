/*
 * Carries a single count next to the inherited status fields.
 */
package co.velrevel.client.models.rest;

/**
 * Response of GET v1.1/messaging/announcements/count: how many announcements there are (the
 * unread ones when asked with unread=true).
 */
public class AnnouncementCountResponse extends BaseResponse {
    /**
     * Primitive, so an absent count reads as 0.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
