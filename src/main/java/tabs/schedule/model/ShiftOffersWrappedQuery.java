/*
 * Pairs a query with a refresh flag, so two equal queries that differ only in forceRefresh are
 * still unequal values.
 */
package tabs.schedule.model;

import com.google.auto.value.AutoValue;

/**
 * A query with whether it must be fetched again rather than answered from what is held.
 */
@AutoValue
public abstract class ShiftOffersWrappedQuery {
    public static ShiftOffersWrappedQuery create(ShiftOffersQuery shiftOffersQuery, boolean forceRefresh) {
        return new AutoValue_ShiftOffersWrappedQuery(shiftOffersQuery, forceRefresh);
    }

    public abstract ShiftOffersQuery getShiftOffersQuery();

    public abstract boolean isForceRefresh();
}
