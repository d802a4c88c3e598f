/*
 * A LinearLayout with no behavior of its own; its constructors only pass through, so the row can
 * be inflated from layout XML, with or without a default style attribute.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of the actions an activity item offers (for example approve and decline).
 */
public class ActivityActionsView extends LinearLayout {

    public ActivityActionsView(Context context) {
        super(context);
    }

    public ActivityActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
