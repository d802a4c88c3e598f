/*
 * Immutable value holding the title, message and icon of the status change dialog, made in one
 * call by create.
 */
package tabs.schedule.model;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;

/**
 * The dialog telling what became of a claimed offer.
 */
@AutoValue
public abstract class ShiftOfferStatusChangeDialogArguments {
    public static ShiftOfferStatusChangeDialogArguments create(String title, String message, @DrawableRes int icon) {
        return new AutoValue_ShiftOfferStatusChangeDialogArguments(title, message, icon);
    }

    public abstract String getTitle();

    public abstract String getMessage();

    /**
     * Holds a drawable resource id, not a drawable.
     */
    @DrawableRes
    public abstract int getIcon();
}
