package tabs.schedule.offers.rest;

/**
 * Body of POST recommendation/unSeenOpenShifts.
 */
public class CancelOfferDeclineBody {
}
