/*
 * Gives typed access to a layout whose root is a single AppCompatTextView. Both inflate overloads
 * pass their new root to bind, which rejects null and casts it. No child lookups are needed
 * because the root is the only view held.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class ItemShiftBreakBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemShiftBreakBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and attaching happens by hand
   * below. Because of that, parent must be non-null whenever attachToParent is true, or addView
   * fails.
   */
  @NonNull
  public static ItemShiftBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shift_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftBreakBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShiftBreakBinding((AppCompatTextView) rootView);
  }
}
