/*
 * Immutable query value, compared by value, that names which offers to fetch.
 */
package tabs.schedule.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * The offers asked for: their type and state, in the week of a date, at some locations (none: all).
 */
@AutoValue
public abstract class ShiftOffersQuery {
    public static ShiftOffersQuery create(ShiftOfferType shiftOfferType, ShiftOfferStatus shiftOfferStatus, LocalDate localDate) {
        return new AutoValue_ShiftOffersQuery(shiftOfferType, shiftOfferStatus, localDate, null);
    }

    public abstract ShiftOfferType getShiftOfferType();

    public abstract ShiftOfferStatus getShiftOfferStatus();

    public abstract LocalDate getLocalDate();

    @Nullable
    public abstract List<String> getLocations();
}
