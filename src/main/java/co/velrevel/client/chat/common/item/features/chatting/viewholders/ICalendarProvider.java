/*
 * Single source of the current time, both as a Calendar and in threeten form, so callers do not
 * read the clock themselves and it can be swapped where needed.
 */
package co.velrevel.client.chat.common.item.features.chatting.viewholders;

import java.util.Calendar;
import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

/**
 * The current time, as a Calendar or a date-time, so that it can be replaced where needed.
 */
public interface ICalendarProvider {

    Calendar getCalendar();

    Calendar getCalendar(String timezone);

    Calendar getCalendar(Locale locale, String timezone);

    LocalDateTime getNow();

    ZonedDateTime getZonedDateTime();
}
