/*
 * Single callback: implementers receive the tapped ScheduledEvent, shift or time off alike.
 */
package tabs.home.teammember.view.widgets.scheduled;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent;

/**
 * Told which shift or time off row of the upcoming shifts widget was tapped.
 */
public interface IOnScheduledEventClicked {

    void onClicked(ScheduledEvent scheduledEvent);
}
