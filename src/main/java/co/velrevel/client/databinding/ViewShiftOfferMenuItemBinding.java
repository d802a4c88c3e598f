/*
 * Binds a shift-offer menu item layout with a ConstraintLayout root and one required child, the
 * blue_label text view. inflate builds the tree and calls bind, which finds that child and wraps
 * both views.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ViewShiftOfferMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blueLabel;

  private ViewShiftOfferMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView blueLabel) {
    this.rootView = rootView;
    this.blueLabel = blueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShiftOfferMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShiftOfferMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given. It is added only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_shift_offer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShiftOfferMenuItemBinding bind(@NonNull View rootView) {
    // There is a single lookup, so whenever the error path runs id is R.id.blue_label and the
    // message can only name that view.
    int id;
    missingId: {
      id = R.id.blue_label;
      AppCompatTextView blueLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueLabel == null) {
        break missingId;
      }

      // The root cast happens after the lookup. A root that is not a ConstraintLayout but does
      // contain the label fails here with ClassCastException.
      return new ViewShiftOfferMenuItemBinding((ConstraintLayout) rootView, blueLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
