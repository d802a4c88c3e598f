// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (not
// served here): tracks which adapter positions are open so a recycled row shows its own state.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

/**
 * Offers only bindView and the mode; the library's manager also has openItem, closeItem,
 * closeAllExcept, closeAllItems, getOpenItems and isOpen.
 */
public class SwipeItemRecyclerMangerImpl {
  private final RecyclerSwipeAdapter<?> adapter;
  private final Set<Integer> openPositions = new HashSet<>();
  private final Set<SwipeLayout> shownLayouts = new HashSet<>();
  private Attributes.Mode mode = Attributes.Mode.Single;

  public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
    this.adapter = adapter;
  }

  public Attributes.Mode getMode() {
    return mode;
  }

  public void setMode(Attributes.Mode mode) {
    this.mode = mode;
    openPositions.clear();
    shownLayouts.clear();
  }

  /** Hooks the row's SwipeLayout to {@code position} and restores its open state. */
  public void bindView(View view, int position) {
    int resId = adapter.getSwipeLayoutResourceId(position);
    SwipeLayout swipeLayout = view.findViewById(resId);
    if (swipeLayout == null) {
      throw new IllegalStateException("can not find SwipeLayout in target view");
    }
    PositionListener listener = (PositionListener) swipeLayout.getTag(resId);
    if (listener == null) {
      listener = new PositionListener();
      swipeLayout.addSwipeListener(listener);
      swipeLayout.setTag(resId, listener);
    }
    listener.position = position;
    shownLayouts.add(swipeLayout);
    if (openPositions.contains(position)) {
      swipeLayout.open(false, false);
    } else {
      swipeLayout.close(false, false);
    }
  }

  private class PositionListener implements SwipeLayout.SwipeListener {
    int position;

    @Override
    public void onStartOpen(SwipeLayout layout) {
      if (mode == Attributes.Mode.Single) {
        for (SwipeLayout shown : shownLayouts) {
          if (shown != layout) {
            shown.close();
          }
        }
        openPositions.clear();
      }
    }

    @Override
    public void onOpen(SwipeLayout layout) {
      openPositions.add(position);
    }

    @Override
    public void onClose(SwipeLayout layout) {
      openPositions.remove(position);
    }
  }
}
