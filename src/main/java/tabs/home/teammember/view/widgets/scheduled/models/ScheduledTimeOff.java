/*
 * Immutable time off entry for the upcoming shifts widget. Its value class and builder are
 * generated by AutoValue from the abstract getters and builder setters declared here.
 */
package tabs.home.teammember.view.widgets.scheduled.models;

import co.velrevel.client.timeoff.models.TimeOffUtils;

import com.google.auto.value.AutoValue;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class ScheduledTimeOff
    extends ScheduledEvent {

  public static Builder getBuilder() {
    return new AutoValue_ScheduledTimeOff.Builder();
  }

  /**
   * Fixed to TimeOff, which the data provider relies on when it casts TimeOff events to this class
   * to read the all-day flags.
   */
  @Override public ScheduledEventType getScheduledEventType() {
    return ScheduledEventType.TimeOff;
  }

  @Override public abstract String getObjectId();

  public abstract String getType();

  public abstract String getStatus();

  public abstract String getReason();

  public abstract boolean isPaidTimeOff();

  public abstract boolean isStartDateAllDay();

  public abstract boolean isEndDateAllDay();

  @Override public abstract String getStart();

  @Override public abstract String getEnd();

  public abstract String getCreatedDate();

  /**
   * Parses the created date string through TimeOffUtils on every call; no parsed value is cached.
   */
  public ZonedDateTime getCreationDate() {
    return TimeOffUtils.parseIsoDateTimeFormat(getCreatedDate());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder objectId(String val);

    public abstract Builder type(String val);

    public abstract Builder status(String val);

    public abstract Builder reason(String val);

    public abstract Builder paidTimeOff(boolean val);

    public abstract Builder startDateAllDay(boolean val);

    public abstract Builder endDateAllDay(boolean val);

    public abstract Builder start(String val);

    public abstract Builder end(String val);

    /**
     * No getter in this class matches this setter, so it fills a property declared on
     * ScheduledEvent.
     */
    public abstract Builder locationTimeZoneId(String val);

    public abstract Builder createdDate(String val);

    public abstract ScheduledTimeOff build();
  }

}
