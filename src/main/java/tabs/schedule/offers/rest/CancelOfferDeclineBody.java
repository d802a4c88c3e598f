package tabs.schedule.offers.rest;

public class CancelOfferDeclineBody {
}
