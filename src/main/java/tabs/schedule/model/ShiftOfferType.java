/*
 * Lists the three choices of offer kind an offers filter can pick among.
 */
package tabs.schedule.model;

/**
 * The offer types the offers list can be narrowed to.
 */
public enum ShiftOfferType {
    All, OpenShifts, CoverAndSwaps
}
