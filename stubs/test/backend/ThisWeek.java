// Part of the backend stand-in (see BackendStandIn): moves the dates of the data it loads to this
// week, so the sample data's shifts fall in the week the app opens on, whatever the day.
package backend;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ThisWeek {
  /** A date-time as the backend writes creation dates: 2026-12-01T10:00:00.000-0800. */
  private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
  /** A day as a notification names it: Dec 9, 2026. */
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);

  private ThisWeek() {
  }

  /**
   * Moves every date of the data by the same whole number of weeks, so that the week its earliest
   * shift starts in (in the business's time zone) is the week of today, the device's date the app's
   * schedule opens on. The app's weeks start on Monday (its setting firstDayOfWeek is not set). Each
   * date keeps its weekday and its time of day in the business's time zone.
   */
  static void move(Map<String, List<Map<String, Object>>> data, LocalDate today) {
    List<Map<String, Object>> businesses = data.get("businesses");
    List<Map<String, Object>> shifts = data.get("shifts");
    if (businesses == null || businesses.isEmpty() || shifts == null || shifts.isEmpty()) {
      return;
    }
    ZoneId zone = ZoneId.of((String) businesses.get(0).get("timeZone"));
    LocalDate first = shifts.stream()
        .map(shift -> OffsetDateTime.parse((String) shift.get("shiftStartDate")).atZoneSameInstant(zone).toLocalDate())
        .min(LocalDate::compareTo).get();
    long weeks = ChronoUnit.WEEKS.between(monday(first), monday(today));
    if (weeks != 0) {
      data.forEach((name, records) -> moved(name, records, zone, weeks));
    }
  }

  private static LocalDate monday(LocalDate day) {
    return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
  }

  @SuppressWarnings("unchecked")
  private static Object moved(String key, Object value, ZoneId zone, long weeks) {
    if (value instanceof Map) {
      Map<String, Object> record = (Map<String, Object>) value;
      record.replaceAll((name, field) -> moved(name, field, zone, weeks));
      if (record.get("year") != null && record.get("weekStartDayOfTheYear") != null) {
        // A week named by its year and the day of the year it starts on.
        LocalDate week = LocalDate.ofYearDay(Integer.parseInt(String.valueOf(record.get("year"))),
            Integer.parseInt(String.valueOf(record.get("weekStartDayOfTheYear")))).plusWeeks(weeks);
        record.put("year", String.valueOf(week.getYear()));
        record.put("weekStartDayOfTheYear", String.valueOf(week.getDayOfYear()));
      }
      return record;
    }
    if (value instanceof List) {
      ((List<Object>) value).replaceAll(item -> moved(key, item, zone, weeks));
      return value;
    }
    if (value instanceof Number && (key.endsWith("Millis") || key.endsWith("Timestamp"))) {
      Instant instant = Instant.ofEpochMilli(((Number) value).longValue());
      return (double) instant.atZone(zone).plusWeeks(weeks).toInstant().toEpochMilli();
    }
    return value instanceof String ? moved((String) value, zone, weeks) : value;
  }

  private static String moved(String text, ZoneId zone, long weeks) {
    if (text.matches("\\d{4}-\\d\\d-\\d\\d")) {
      return LocalDate.parse(text).plusWeeks(weeks).toString();
    }
    if (text.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(Z|[+-]\\d\\d:\\d\\d)")) {
      ZonedDateTime time = OffsetDateTime.parse(text).atZoneSameInstant(zone).plusWeeks(weeks);
      return (text.endsWith("Z") ? time.withZoneSameInstant(ZoneOffset.UTC) : time).format(ISO_OFFSET_DATE_TIME);
    }
    if (text.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}[+-]\\d{4}")) {
      return OffsetDateTime.parse(text, STAMP).atZoneSameInstant(zone).plusWeeks(weeks).format(STAMP);
    }
    if (text.matches("[A-Z][a-z]{2} \\d{1,2}, \\d{4}")) {
      return LocalDate.parse(text, DAY).plusWeeks(weeks).format(DAY);
    }
    return text;
  }
}
