package tabs.schedule.offers.rest;

/**
 * Response of POST recommendation/recommendOpenShifts.
 */
public class RecommendedShiftOffersResponse {
}
