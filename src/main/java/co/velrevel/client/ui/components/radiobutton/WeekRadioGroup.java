/*
 * Inflates seven LegionWeekRadioButton views, labels each with the first letter of its short
 * weekday name in the default locale, and keeps them in a Monday-first array. Every index in
 * getChecks, setChecks and days follows that array, so position 0 is Monday and 6 Sunday. One
 * listener hears every change, including those made through setChecks or by the user.
 */
package co.velrevel.client.ui.components.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import co.velrevel.client.databinding.WeekRadiogroupBinding;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The seven days of a week, Monday first, each of which can be chosen on its own; the location
 * screens keep the preferred days of a location with it.
 */
public class WeekRadioGroup extends FrameLayout {

    /** Told each time a day is checked or unchecked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(WeekRadioGroup group, int checkedId);
    }

    /**
     * Maps array positions to Calendar constants, whose week starts on Sunday, to order the labels
     * Monday first.
     */
    private static final int[] WEEK_DAYS_MONDAY_FIRST = {
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
    };

    private final LegionWeekRadioButton[] days;
    private OnCheckedChangeListener onCheckedChangeListener;

    public WeekRadioGroup(Context context) {
        this(context, null);
    }

    public WeekRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WeekRadiogroupBinding binding = WeekRadiogroupBinding.inflate(LayoutInflater.from(context), this, true);
        // Must follow WEEK_DAYS_MONDAY_FIRST: day0 gets Monday's label.
        days = new LegionWeekRadioButton[] {
                binding.day0, binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6
        };
        // getShortWeekdays is indexed by Calendar constants, so it is read through the mapping
        // rather than by i.
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < days.length; i++) {
            days[i].setText(shortWeekdays[WEEK_DAYS_MONDAY_FIRST[i]].substring(0, 1));
            days[i].setOnCheckedChangeListener((button, isChecked) -> {
                if (onCheckedChangeListener != null) {
                    // Passes the button's view id, not its position; callers needing positions
                    // read getChecks.
                    onCheckedChangeListener.onCheckedChanged(this, button.getId());
                }
            });
        }
    }

    /**
     * Holds one listener; setting another replaces it, and null stops notifications.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /** The chosen days, Monday first. */
    public boolean[] getChecks() {
        boolean[] checks = new boolean[days.length];
        for (int i = 0; i < days.length; i++) {
            checks[i] = days[i].isChecked();
        }
        return checks;
    }

    /** Chooses the days, Monday first. */
    public void setChecks(boolean[] checks) {
        // checks needs at least seven entries; each setChecked tells the listener when the state
        // actually changes.
        for (int i = 0; i < days.length; i++) {
            days[i].setChecked(checks[i]);
        }
    }

    /**
     * Counts the checked days, 0 through 7.
     */
    public int getNumOfChecks() {
        int count = 0;
        for (LegionWeekRadioButton day : days) {
            if (day.isChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the state to every day, since disabling the FrameLayout alone leaves its child
        // buttons tappable.
        super.setEnabled(enabled);
        for (LegionWeekRadioButton day : days) {
            day.setEnabled(enabled);
        }
    }
}
