/*
 * Wraps the item_announced_not_working layout, whose LinearLayout root is the only view it keeps.
 * The inflate overloads build that layout and pass it to bind, which checks for null and casts,
 * with no child lookups.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class ItemAnnouncedNotWorkingBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemAnnouncedNotWorkingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncedNotWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncedNotWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announced_not_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncedNotWorkingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects null. Without it the cast
    // below would accept null and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout fails here with a ClassCastException.
    return new ItemAnnouncedNotWorkingBinding((LinearLayout) rootView);
  }
}
