/*
 * Holds one flag per filter choice as an immutable AutoValue value: three flags for the offer type
 * and five for the offer state. Only the default instance is built here.
 */
package tabs.schedule.view.filter.legacy;

import com.google.auto.value.AutoValue;

/**
 * The legacy offers filter: one offer type and one offer state chosen.
 */
@AutoValue
public abstract class LegacyShiftOffersFilterModel {
    /** All offers, unclaimed: what the page shows before a filter is chosen. */
    public static LegacyShiftOffersFilterModel getDefault() {
        // Arguments follow the order of the accessors below, so the two true values are
        // allOffersSelected and unclaimedOffersSelected.
        return new AutoValue_LegacyShiftOffersFilterModel(true, false, false, true, false, false, false, false);
    }

    public abstract boolean allOffersSelected();

    public abstract boolean openShiftsSelected();

    public abstract boolean coverAndSwapsSelected();

    public abstract boolean unclaimedOffersSelected();

    public abstract boolean approvedOffersSelected();

    public abstract boolean pendingOffersSelected();

    public abstract boolean rejectedOffersSelected();

    public abstract boolean unclaimedPayNowOffersSelected();
}
