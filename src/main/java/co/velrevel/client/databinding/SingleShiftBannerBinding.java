/*
 * Wraps the single_shift_banner layout, whose root is itself the text view, so the binding holds
 * only that root and bind does no child lookups. The inflate overloads follow the same path as the
 * other bindings: they inflate without attaching, attach by hand if asked and then bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

/**
 * View binding for single_shift_banner: the banner above a shift, a text view that is its own root.
 */
public final class SingleShiftBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private SingleShiftBannerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleShiftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleShiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_shift_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleShiftBannerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView. After it, the cast throws
    // ClassCastException for any root that is not an AppCompatTextView, and any root that is one
    // binds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleShiftBannerBinding((AppCompatTextView) rootView);
  }
}
