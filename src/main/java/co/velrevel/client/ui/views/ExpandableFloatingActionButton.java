/*
 * A LinearLayout subclass with no behaviour of its own. The constructors forward unchanged to
 * LinearLayout, so its orientation and its children are set up wherever the view is used, not
 * here.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the floating create actions of the announcement and news feed screens, stacked in a column.
 */
public class ExpandableFloatingActionButton extends LinearLayout {

    public ExpandableFloatingActionButton(Context context) {
        super(context);
    }

    public ExpandableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
