/*
 * Overrides only toggle(); the three constructors pass straight through, so it inflates from XML
 * like its parent.
 */
package co.velrevel.client.ui.components.radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One day of a {@link WeekRadioGroup}. Unlike a plain radio button, a tap on a checked day
 * unchecks it, since any number of days can be chosen.
 */
public class LegionWeekRadioButton extends AppCompatRadioButton {

    public LegionWeekRadioButton(Context context) {
        super(context);
    }

    public LegionWeekRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegionWeekRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // A click calls toggle; RadioButton's own version only checks and never unchecks.
        setChecked(!isChecked());
    }
}
