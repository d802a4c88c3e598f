/*
 * A LinearLayout that adds nothing; the three constructors just forward to it, so the item root
 * can be built in code or inflated from XML with any default style.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a time-off activity item; holds the request's details.
 */
public class ActivityTimeOffDetailView extends LinearLayout {

    public ActivityTimeOffDetailView(Context context) {
        super(context);
    }

    public ActivityTimeOffDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityTimeOffDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
