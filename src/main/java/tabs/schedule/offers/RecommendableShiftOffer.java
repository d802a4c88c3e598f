package tabs.schedule.offers;

import models.ShiftOffer;

/**
 * A shift offer that the schedule recommends to the user.
 */
public class RecommendableShiftOffer extends ShiftOffer {
}
