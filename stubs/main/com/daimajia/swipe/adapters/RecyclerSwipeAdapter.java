// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.adapters.RecyclerSwipeAdapter (not served
// here): a RecyclerView adapter whose rows hold a SwipeLayout, with an item manager that keeps the
// open rows across rebinding and, in Single mode, one row open at a time.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

/**
 * Only getMode and setMode are passed to the manager here; the library's adapter also forwards
 * openItem, closeItem, closeAllExcept and the other item-manager calls.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

  /** The id of the SwipeLayout in the row at {@code position}. */
  public abstract int getSwipeLayoutResourceId(int position);

  public Attributes.Mode getMode() {
    return mItemManger.getMode();
  }

  public void setMode(Attributes.Mode mode) {
    mItemManger.setMode(mode);
  }
}
