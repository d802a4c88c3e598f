/*
 * A SwipeLayout from the daimajia swipe library with no changes; the constructors pass through, so
 * the swipe and reveal behavior is entirely the library's and the layout can be inflated from XML.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.swipe.SwipeLayout;

/**
 * Swipeable row of the app's lists (time off, announcements, chats, shifts): its last child is the
 * row, the children before it the menu that a swipe to the left reveals.
 */
public class CustomSwipeLayout extends SwipeLayout {

    public CustomSwipeLayout(Context context) {
        super(context);
    }

    public CustomSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
