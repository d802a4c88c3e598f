package co.velrevel.client.ui.views.calendar.weekdaypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The strip of week days the schedule and location schedule screens pick a day or week with.
 */
public class LegionWeekDayPickerView extends LinearLayout {

    public LegionWeekDayPickerView(Context context) {
        super(context);
    }

    public LegionWeekDayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegionWeekDayPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
