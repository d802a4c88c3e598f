/*
 * A LinearLayout subclass with no behaviour of its own. Its three constructors forward unchanged,
 * so what it shows is set up by whoever inflates or fills it.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shows the dates and hours of a time-off request in its detail view.
 */
public class TimeOffView extends LinearLayout {

    public TimeOffView(Context context) {
        super(context);
    }

    public TimeOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeOffView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
