/*
 * Lays out every adapter item side by side in one row, each at its fixed or natural width, with
 * the row as tall as its tallest child. Scrolling moves the view's scroll offset; the children
 * themselves never move. Drags call scrollTo directly, while flings run an OverScroller that
 * computeScroll advances each frame. Every path goes through clamp, so the offset stays between 0
 * and the amount by which the content is wider than the view. Taps are mapped back to the child
 * under the finger and reported as item clicks, and any adapter change rebuilds all the children.
 */
package ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list laid out in one row that scrolls sideways (the teammates of a shift). It holds a view for
 * every item of its adapter, which suits the short lists it shows, and reports taps through
 * {@link #setOnItemClickListener}.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * Used only for flings; drags skip it and scroll directly.
     */
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Null until setAdapter is given one; in that case there are no children.
     */
    private ListAdapter adapter;

    /**
     * Any data change or invalidation rebuilds every child, and no views are reused.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so the finger takes over. Returning true makes
                // onTouchEvent consume the down event, which keeps the later move and up events
                // coming to this view.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the movement since the last scroll event and is positive when
                // dragging left. Example: at offset 100, a 15-pixel drag to the left gives 115
                // before clamping. The int cast drops fractions of a pixel on each event.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling has negative velocity but must
                // increase the offset. The bounds limit the fling to 0 through getMaxScrollX, and
                // the frame request starts the computeScroll chain.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, getMaxScrollX(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap into content coordinates, since children keep their laid-out
                // positions and only the offset changes. Child index equals adapter position
                // because populate adds one child per item, in order.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The left edge counts and the right edge does not, so a tap on a border goes
                    // to the right-hand item. A tap in the padding matches no child and is not
                    // consumed.
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer rebuild this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Returns to the start, because the old offset may not fit the new content.
        scrollTo(0, 0);
        populate();
    }

    /** Builds a child for every item of the adapter. */
    private void populate() {
        // The InLayout variants add and remove views without each one asking for a layout; the
        // single requestLayout after the loop covers them all.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passes a null convertView, so a new view is requested for every item.
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Children without params default to wrap_content in both directions, which
                // onMeasure then reads.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // Index -1 appends to the end, and true stops this add from requesting a layout.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls the item at {@code position} to the start of the row. */
    @Override
    public void setSelection(int position) {
        // Before the first layout every child's left edge is 0, so this scrolls to 0. Clamping
        // means items near the end cannot reach the start if the content runs out first.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // This can be negative when the padding exceeds the size, which is why it is floored at 0
        // below.
        int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // match_parent and wrap_content are negative, so both get an unspecified width and the
            // child takes its natural width instead of the row's.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = params.height >= 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : childHeightSpec;
            child.measure(childWidthSpec, heightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // Example: children 40, 56 and 48 tall with padding of 8 and 8 give 72, which resolveSize
        // caps under AT_MOST or replaces under EXACTLY.
        int height = tallest + getPaddingTop() + getPaddingBottom();
        // The width ignores the content: it is the parent's size, or the minimum width when the
        // width spec is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children sit end to end from the left padding with no gaps, all aligned to the top
        // padding.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // The content or the view may have changed width, so the current offset is pulled back
        // into range.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int getMaxScrollX() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Example: content ending at 500 with right padding of 10 in a 300-wide view gives 210;
        // content narrower than the view gives 0.
        int contentRight = getChildAt(getChildCount() - 1).getRight() + getPaddingRight();
        return Math.max(0, contentRight - getWidth());
    }

    private int clamp(int scrollX) {
        return Math.max(0, Math.min(getMaxScrollX(), scrollX));
    }

    @Override
    public void computeScroll() {
        // True while a fling runs. Each frame moves the offset and asks for the next frame, and
        // the chain ends when the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Returning true for every event, including the down, sends the whole gesture to onTouchEvent,
     * so children never receive touches of their own.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taps and drags are the list's: items are clicked through the item click listener.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector does not consume an event, such as a tap on no item, the base View
        // handling runs instead.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
