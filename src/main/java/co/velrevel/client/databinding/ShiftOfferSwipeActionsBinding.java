/*
 * Binds the views of the shift_offer_swipe_actions layout into one holder, with a field for each
 * required view under a LinearLayout root. bind finds each child by id in a fixed order. It either
 * returns a fully filled instance or throws an exception that names the first view it could not
 * find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ShiftOfferSwipeActionsBinding implements ViewBinding {
  /**
   * Same object as cancelLayout; bind fills both fields from the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blueContainer;

  @NonNull
  public final AppCompatTextView blueLabel;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final FrameLayout orangeContainer;

  @NonNull
  public final AppCompatTextView orangeLabel;

  private ShiftOfferSwipeActionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blueContainer, @NonNull AppCompatTextView blueLabel,
      @NonNull LinearLayout cancelLayout, @NonNull FrameLayout orangeContainer,
      @NonNull AppCompatTextView orangeLabel) {
    this.rootView = rootView;
    this.blueContainer = blueContainer;
    this.blueLabel = blueLabel;
    this.cancelLayout = cancelLayout;
    this.orangeContainer = orangeContainer;
    this.orangeLabel = orangeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOfferSwipeActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOfferSwipeActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.shift_offer_swipe_actions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOfferSwipeActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blue_container;
      FrameLayout blueContainer = ViewBindings.findChildViewById(rootView, id);
      if (blueContainer == null) {
        break missingId;
      }

      id = R.id.blue_label;
      AppCompatTextView blueLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueLabel == null) {
        break missingId;
      }

      // Taken from the root itself rather than from a child lookup, so it cannot be missing. Only
      // a root of another class fails here, with ClassCastException.
      LinearLayout cancelLayout = (LinearLayout) rootView;

      id = R.id.orange_container;
      FrameLayout orangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orangeContainer == null) {
        break missingId;
      }

      id = R.id.orange_label;
      AppCompatTextView orangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeLabel == null) {
        break missingId;
      }

      return new ShiftOfferSwipeActionsBinding((LinearLayout) rootView, blueContainer, blueLabel,
          cancelLayout, orangeContainer, orangeLabel);
    }
    // id still holds the last id tried. For example, when the orange_container lookup returns
    // null, id is R.id.orange_container and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
