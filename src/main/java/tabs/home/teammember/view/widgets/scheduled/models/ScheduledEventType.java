/*
 * Kinds of scheduled event the upcoming shifts widget can show.
 */
package tabs.home.teammember.view.widgets.scheduled.models;

public enum ScheduledEventType {
  Shift,
  TimeOff
}
