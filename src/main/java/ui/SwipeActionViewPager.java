/*
 * Passes the two standard ViewPager constructors through and adds no swipe handling or other
 * behaviour of its own.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the calendar week selector; a swipe moves to the next or previous month.
 */
public class SwipeActionViewPager extends ViewPager {

    public SwipeActionViewPager(Context context) {
        super(context);
    }

    public SwipeActionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
