package co.velrevel.client.models.rest.gfe;

/**
 * Response of GET goodFaithEstimate/announcement/{announcementId}, GET goodFaithEstimate/{announcementMetaObjectId}, GET goodFaithEstimate/{gfeId}.
 */
public class GetGoodFaithEstimateResponse {
}
