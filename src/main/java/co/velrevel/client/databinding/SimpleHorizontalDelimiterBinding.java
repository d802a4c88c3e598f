/*
 * Wraps the simple_horizontal_delimiter layout, whose root may be any View and which has no child
 * views to look up, so the binding holds only the root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class SimpleHorizontalDelimiterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleHorizontalDelimiterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleHorizontalDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleHorizontalDelimiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach to parent; addView attaches below when asked.
    View root = inflater.inflate(R.layout.simple_horizontal_delimiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleHorizontalDelimiterBinding bind(@NonNull View rootView) {
    // The explicit check backs the @NonNull annotation at runtime. A null root throws
    // NullPointerException with the message rootView instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleHorizontalDelimiterBinding(rootView);
  }
}
