/*
 * Supplies current-time objects behind ICalendarProvider: java.util Calendar instances for the
 * default zone, a named zone, or a named zone plus locale, and ThreeTenBP LocalDateTime and
 * ZonedDateTime values read from the system clock in the default zone.
 */
package co.velrevel.client.base;

import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

public class CalendarProviderImpl implements ICalendarProvider {
    @Override
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    @Override
    public Calendar getCalendar(String timezone) {
        // An unrecognised zone ID makes TimeZone.getTimeZone fall back to GMT instead of throwing,
        // and the same holds for the overload with a locale.
        return Calendar.getInstance(TimeZone.getTimeZone(timezone));
    }

    @Override
    public Calendar getCalendar(Locale locale, String timezone) {
        return Calendar.getInstance(TimeZone.getTimeZone(timezone), locale);
    }

    @Override
    public LocalDateTime getNow() {
        return LocalDateTime.now();
    }

    @Override
    public ZonedDateTime getZonedDateTime() {
        return ZonedDateTime.now();
    }
}
