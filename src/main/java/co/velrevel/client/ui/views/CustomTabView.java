/*
 * A LinearLayout subclass with no behaviour of its own. Each constructor hands its arguments
 * unchanged to the matching LinearLayout constructor, so its children and orientation come from
 * wherever the view is used.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tab made of a label, an icon and a badge, side by side.
 */
public class CustomTabView extends LinearLayout {

    public CustomTabView(Context context) {
        super(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
