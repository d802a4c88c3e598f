/*
 * Carries one good faith estimate: who sent it, its title and message, the worker's acknowledge or
 * decline with its date and text, the address, and the expected shifts and hours with their meta
 * items. All fields are public, and the dates stay as the server's text.
 */
package co.velrevel.client.models.rest.gfe;

import co.velrevel.client.announcement.models.GFEMetaItem;
import co.velrevel.client.models.rest.BaseResponse;

import java.util.List;

/**
 * Response of GET goodFaithEstimate/announcement/{announcementId}, GET goodFaithEstimate/{announcementMetaObjectId}, GET goodFaithEstimate/{gfeId}.
 */
public class GetGoodFaithEstimateResponse extends BaseResponse {
    public String id;
    public String workerId;
    public String announcementId;
    public String title;
    public String message;
    public String senderId;
    public String senderName;
    public String createdDate;
    public String acknowledgeDate;
    public String declineDate;
    public String acknowledgeText;
    public String declineText;
    public String address;
    public int shiftsCount;
    public int averageHours;
    public boolean vslEnabled;
    public boolean regularSchedule;
    public List<GFEMetaItem> items;
}
