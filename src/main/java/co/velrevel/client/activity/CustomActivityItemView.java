/*
 * Adds nothing to LinearLayout. Its three constructors pass straight through, so it can be made in
 * code or inflated from XML, with or without a default style attribute.
 */
package co.velrevel.client.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Body of an activity feed item.
 */
public class CustomActivityItemView extends LinearLayout {

    public CustomActivityItemView(Context context) {
        super(context);
    }

    public CustomActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
