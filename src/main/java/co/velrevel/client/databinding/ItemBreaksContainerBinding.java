/*
 * Binds item_breaks_container, whose root LinearLayout is the only view exposed. getRoot and
 * workingContainer refer to that same view, and bind performs no child lookups.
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

public final class ItemBreaksContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout workingContainer;

  private ItemBreaksContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout workingContainer) {
    this.rootView = rootView;
    this.workingContainer = workingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreaksContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreaksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_breaks_container, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreaksContainerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check bind would return a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout workingContainer = (LinearLayout) rootView;

    return new ItemBreaksContainerBinding((LinearLayout) rootView, workingContainer);
  }
}
