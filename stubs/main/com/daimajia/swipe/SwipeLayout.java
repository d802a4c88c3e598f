// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout (not served here): a row whose
// last child (the surface) slides left under a horizontal drag, or open()/close(), to reveal the
// menu laid out under it at its right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The surface is the last child; the children before it form the menu, aligned to the right edge
 * and as wide as the widest of them. The row is open when the surface has moved left by that
 * width.
 */
public class SwipeLayout extends FrameLayout {

  public enum Status { Open, Close, Middle }

  /**
   * The library's SwipeListener also has onStartClose, onUpdate and onHandRelease; this stub's has
   * only these three, so none of those callbacks exist here.
   */
  public interface SwipeListener {
    void onStartOpen(SwipeLayout layout);

    void onOpen(SwipeLayout layout);

    void onClose(SwipeLayout layout);
  }

  private final List<SwipeListener> swipeListeners = new ArrayList<>();
  private final ViewDragHelper dragHelper;
  private boolean swipeEnabled = true;
  /** Left edge the surface should keep across layout passes (0 closed, -menu width open). */
  private int surfaceLeft;
  private Status lastStatus = Status.Close;

  public SwipeLayout(Context context) {
    this(context, null);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    dragHelper = ViewDragHelper.create(this, dragCallback);
  }

  public void addSwipeListener(SwipeListener listener) {
    swipeListeners.add(listener);
  }

  public void setSwipeEnabled(boolean enabled) {
    swipeEnabled = enabled;
  }

  public boolean isSwipeEnabled() {
    return swipeEnabled;
  }

  public View getSurfaceView() {
    return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
  }

  /** Width the surface travels: the widest menu child. */
  private int getDragDistance() {
    int distance = 0;
    for (int i = 0; i < getChildCount() - 1; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        distance = Math.max(distance, child.getMeasuredWidth());
      }
    }
    return distance;
  }

  public Status getOpenStatus() {
    View surface = getSurfaceView();
    if (surface == null) {
      return Status.Close;
    }
    int left = surface.getLeft() - getPaddingLeft();
    if (left == 0) {
      return Status.Close;
    }
    return left == -getDragDistance() ? Status.Open : Status.Middle;
  }

  public void open() {
    open(true, true);
  }

  public void open(boolean smooth) {
    open(smooth, true);
  }

  /**
   * This stub only slides the surface left over a menu at the right edge; the library also
   * supports the Left, Top and Bottom drag edges and both the LayDown and PullOut show modes.
   */
  public void open(boolean smooth, boolean notify) {
    moveSurfaceTo(-getDragDistance(), smooth, notify);
  }

  public void close() {
    close(true, true);
  }

  public void close(boolean smooth) {
    close(smooth, true);
  }

  public void close(boolean smooth, boolean notify) {
    moveSurfaceTo(0, smooth, notify);
  }

  private void moveSurfaceTo(int left, boolean smooth, boolean notify) {
    View surface = getSurfaceView();
    if (surface == null) {
      return;
    }
    if (notify && left != 0 && getOpenStatus() == Status.Close) {
      for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
        listener.onStartOpen(this);
      }
    }
    surfaceLeft = left;
    if (smooth && dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + left, surface.getTop())) {
      ViewCompat.postInvalidateOnAnimation(this);
    } else {
      surface.offsetLeftAndRight(getPaddingLeft() + left - surface.getLeft());
      invalidate();
      if (notify) {
        dispatchStatus();
      } else {
        lastStatus = getOpenStatus();
      }
    }
  }

  /** Tells the listeners when the row has just come to rest open or closed. */
  private void dispatchStatus() {
    Status status = getOpenStatus();
    if (status == lastStatus || status == Status.Middle) {
      return;
    }
    lastStatus = status;
    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
      if (status == Status.Open) {
        listener.onOpen(this);
      } else {
        listener.onClose(this);
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    int childBottom = bottom - top - getPaddingBottom();
    int childTop = getPaddingTop();
    for (int i = 0; i < getChildCount() - 1; i++) {
      View menu = getChildAt(i);
      int menuRight = width - getPaddingRight();
      menu.layout(menuRight - menu.getMeasuredWidth(), childTop, menuRight, childTop + menu.getMeasuredHeight());
    }
    View surface = getSurfaceView();
    if (surface != null) {
      int distance = getDragDistance();
      surfaceLeft = Math.max(-distance, Math.min(0, surfaceLeft));
      int surfaceStart = getPaddingLeft() + surfaceLeft;
      surface.layout(surfaceStart, childTop, surfaceStart + surface.getMeasuredWidth(),
          Math.min(childBottom, childTop + surface.getMeasuredHeight()));
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!swipeEnabled) {
      return false;
    }
    return dragHelper.shouldInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!swipeEnabled) {
      return super.onTouchEvent(event);
    }
    dragHelper.processTouchEvent(event);
    return true;
  }

  @Override
  public void computeScroll() {
    if (dragHelper.continueSettling(true)) {
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
      return swipeEnabled && child == getSurfaceView();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
      return getDragDistance();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
      int start = getPaddingLeft();
      return Math.max(start - getDragDistance(), Math.min(start, left));
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
      return child.getTop();
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
      if (getOpenStatus() == Status.Close) {
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
          listener.onStartOpen(SwipeLayout.this);
        }
      }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
      int distance = getDragDistance();
      int moved = getPaddingLeft() - releasedChild.getLeft();
      // A fling decides the side; otherwise the row opens once dragged past half the menu.
      boolean open = xvel < 0 || (xvel == 0 && moved > distance / 2);
      surfaceLeft = open ? -distance : 0;
      dragHelper.settleCapturedViewAt(getPaddingLeft() + surfaceLeft, releasedChild.getTop());
      ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
      surfaceLeft = left - getPaddingLeft();
    }

    @Override
    public void onViewDragStateChanged(int state) {
      if (state == ViewDragHelper.STATE_IDLE) {
        dispatchStatus();
      }
    }
  };
}
