/*
 * A LinearLayout subclass whose constructors forward unchanged to LinearLayout, with a nested Tab
 * enum of three constants. Nothing in the class reads the enum or adds children, so the tab's
 * content is set up wherever it is used.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One tab of the schedule screen: its label with a badge beside it.
 */
public class ScheduleTab extends LinearLayout {

    /** The pages of the schedule screen, in the order the tabs show them. */
    public enum Tab {
        MySchedule,
        TeamSchedule,
        ShiftOffers
    }

    public ScheduleTab(Context context) {
        super(context);
    }

    public ScheduleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
