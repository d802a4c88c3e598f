/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, so the binding carries
 * no child fields. inflate builds the view, and bind wraps it without any lookup.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

@SuppressWarnings("unused")
public final class GfeItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GfeItemEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfeItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gfe_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only validation; a null rootView
    // surfaces as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout raises ClassCastException here.
    return new GfeItemEmptyBinding((ConstraintLayout) rootView);
  }
}
