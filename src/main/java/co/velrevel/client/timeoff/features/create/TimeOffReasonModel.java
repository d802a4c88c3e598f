/*
 * Holds the reason rows and the selection that CreateTimeOffFragment draws; both are fixed through
 * create.
 */
package co.velrevel.client.timeoff.features.create;

import java.util.List;

/** The reasons dropdown: its rows (a placeholder first) and the selected row, -1 for none. */
public class TimeOffReasonModel {
    public final List<CharSequence> reasons;
    /**
     * A value of -1 puts the fragment's selection icon on row 0.
     */
    public final int selectedPosition;

    private TimeOffReasonModel(List<CharSequence> reasons, int selectedPosition) {
        this.reasons = reasons;
        this.selectedPosition = selectedPosition;
    }

    public static TimeOffReasonModel create(List<CharSequence> reasons, int selectedPosition) {
        return new TimeOffReasonModel(reasons, selectedPosition);
    }
}
