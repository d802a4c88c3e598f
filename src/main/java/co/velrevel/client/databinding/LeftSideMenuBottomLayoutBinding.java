/*
 * Wraps the bottom part of the left side menu, a LinearLayout with no child views exposed, so a
 * binding holds only its root. inflate inflates the layout and passes the root to bind, and bind
 * rejects null before casting the root.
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

public final class LeftSideMenuBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LeftSideMenuBottomLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSideMenuBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSideMenuBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand so bind gets the
    // menu's root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.left_side_menu_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSideMenuBottomLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. It throws a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new LeftSideMenuBottomLayoutBinding((LinearLayout) rootView);
  }
}
