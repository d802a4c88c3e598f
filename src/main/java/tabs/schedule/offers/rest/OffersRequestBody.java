package tabs.schedule.offers.rest;

/**
 * Body of POST recommendation/recommendOpenShifts.
 */
public class OffersRequestBody {
}
