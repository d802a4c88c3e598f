/*
 * Both overloads share the pattern and the locale: one formats an epoch-millisecond instant, the
 * other an ISO calendar date text.
 */
package co.velrevel.client.usecases;

import java.util.Locale;

/**
 * Formats a date with a SimpleDateFormat-style pattern in the given locale.
 */
public interface IDateFormatter {

    String format(String pattern, Locale locale, long timestampMillis);

    /**
     * date is a calendar date such as "2024-03-05".
     */
    String format(String pattern, Locale locale, String date);
}
