package co.velrevel.client.utils.constants;

import org.threeten.bp.format.DateTimeFormatter;

public final class Constants {

    /**
     * The server's date-time form, with milliseconds and a numeric offset, for example
     * "2024-03-05T09:00:00.000-0800".
     */
    public static final DateTimeFormatter ISO_DATE_TIME_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * The same without milliseconds, for example "2024-03-05T09:00:00-0800" or
     * "2024-03-05T09:00:00-08:00".
     */
    public static final DateTimeFormatter ISO_DATE_TIME_FORMATTER_ALTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][Z]");

    /**
     * A date-time without zone, for example "2024-03-05T09:00:00".
     */
    public static final DateTimeFormatter DATE_TIME_NO_TZ_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private Constants() {
    }
}
