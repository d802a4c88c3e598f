/*
 * A Material TabLayout with its three standard constructors passed through and nothing else, so
 * all tab and indicator setup comes from its users.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Page indicator under the splash and setup wizard pagers.
 */
public class LegionTabLayout extends TabLayout {

    public LegionTabLayout(Context context) {
        super(context);
    }

    public LegionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
