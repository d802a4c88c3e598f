/*
 * A Material TabLayout subclass that adds nothing. Its constructors pass their arguments straight
 * to TabLayout, so tabs, the indicator and selection are all handled by TabLayout itself.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row of the schedule screen (my schedule, team schedule, shift offers).
 */
public class ScheduleTabLayout extends TabLayout {

    public ScheduleTabLayout(Context context) {
        super(context);
    }

    public ScheduleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
