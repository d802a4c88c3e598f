/*
 * Binds the item_request_error layout, whose LinearLayout root is also exposed as errorItemLL.
 * bind does no child lookup, so unlike the missing-ID path elsewhere it fails only on a null or
 * non-LinearLayout root.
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

public final class ItemRequestErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorItemLL;

  private ItemRequestErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorItemLL) {
    this.rootView = rootView;
    this.errorItemLL = errorItemLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_request_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestErrorBinding bind(@NonNull View rootView) {
    // An explicit null check fails early with the message "rootView" instead of failing later at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // errorItemLL is the root itself, the same object getRoot returns; a root of another type
    // throws ClassCastException.
    LinearLayout errorItemLL = (LinearLayout) rootView;

    return new ItemRequestErrorBinding((LinearLayout) rootView, errorItemLL);
  }
}
