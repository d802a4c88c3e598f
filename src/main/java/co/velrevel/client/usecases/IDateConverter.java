package co.velrevel.client.usecases;

import androidx.annotation.Nullable;

/**
 * Turns the backend's date texts into epoch milliseconds, in the device's time zone; null when a
 * text cannot be read.
 */
public interface IDateConverter {

    /**
     * An ISO date-time, with or without an offset.
     */
    @Nullable
    Long parse(String dateTime);

    /**
     * A date or date-time written with the given pattern.
     */
    @Nullable
    Long parse(String date, String pattern);

    /**
     * The start of the day of an ISO date-time (only its date part is read).
     */
    @Nullable
    Long parseDatePart(String dateTime);
}
