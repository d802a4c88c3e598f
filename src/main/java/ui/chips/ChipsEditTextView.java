/*
 * An AppCompat edit field with only the three standard constructors passed through; this class
 * does no chip handling itself.
 */
package ui.chips;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of a chips input, where the next chip is typed.
 */
public class ChipsEditTextView extends AppCompatEditText {

    public ChipsEditTextView(Context context) {
        super(context);
    }

    public ChipsEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChipsEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
