/*
 * Wraps the LinearLayout root of the row_timeoff_footer layout. The binding exposes no child
 * views, only that root through getRoot.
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

/**
 * Loads [RowTimeoffFooterBinding] from a `R.layout.row_timeoff_footer` resource layout
 * file, allowing to bind references to the elements laid out in that file.
 */
public final class RowTimeoffFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowTimeoffFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeoffFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeoffFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root rather than parent. addView then
    // attaches when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.row_timeoff_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeoffFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException.
    return new RowTimeoffFooterBinding((LinearLayout) rootView);
  }
}
