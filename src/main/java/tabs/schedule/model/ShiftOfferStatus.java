/*
 * Lists the five offer states an offers filter can pick among.
 */
package tabs.schedule.model;

/**
 * The offer states the offers list can be narrowed to.
 */
public enum ShiftOfferStatus {
    Unclaimed, Approved, Pending, Rejected, PayNow
}
