/*
 * Receives the SingleShift bound to a tapped row; the hybrid shift row holder calls it.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.view;

import co.velrevel.client.ui.shift.models.SingleShift;

/**
 * A shift of the upcoming shifts widget was tapped.
 */
public interface ShiftClickListener {

    void onShiftClicked(SingleShift shift);
}
