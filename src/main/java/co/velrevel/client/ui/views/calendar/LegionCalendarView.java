/*
 * A LinearLayout subclass with no behaviour of its own. Its constructors forward unchanged, so the
 * calendar's rows and days are built by the code that uses it.
 */
package co.velrevel.client.ui.views.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Month calendar of the week selector screen.
 */
public class LegionCalendarView extends LinearLayout {

    public LegionCalendarView(Context context) {
        super(context);
    }

    public LegionCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegionCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
