/*
 * A plain LinearLayout under its own name: the constructors go straight to the superclass and
 * nothing is overridden, so orientation and children come from the layout that uses it.
 */
package ui.accruals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the accrued time-off summary on the time-off screens.
 */
public class CustomContainerLayout extends LinearLayout {

    public CustomContainerLayout(Context context) {
        super(context);
    }

    public CustomContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
