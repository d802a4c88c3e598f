/*
 * Wraps a layout that is a single LinearLayout with no required children. bind checks only that a
 * root was given and exposes it under both getRoot() and cancelBgLayout.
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

public final class CancelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, reached by a cast; no child lookup is made for it.
   */
  @NonNull
  public final LinearLayout cancelBgLayout;

  private CancelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBgLayout) {
    this.rootView = rootView;
    this.cancelBgLayout = cancelBgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on the parent, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only error path besides a
    // ClassCastException from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout cancelBgLayout = (LinearLayout) rootView;

    return new CancelLayoutBinding((LinearLayout) rootView, cancelBgLayout);
  }
}
