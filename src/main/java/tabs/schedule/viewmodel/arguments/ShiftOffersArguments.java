/*
 * AutoValue generates the AutoValue_ShiftOffersArguments subclass with equals, hashCode and
 * toString. create is the only way in, and offerId may be null.
 */
package tabs.schedule.viewmodel.arguments;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * What the offers page opens with: the offer whose details to show first, if any.
 */
@AutoValue
public abstract class ShiftOffersArguments {
    public static ShiftOffersArguments create(@Nullable String offerId) {
        return new AutoValue_ShiftOffersArguments(offerId);
    }

    @Nullable
    public abstract String offerId();
}
