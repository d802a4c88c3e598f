/*
 * Wraps the decline-shift-offer menu item layout so callers get its root ConstraintLayout and its
 * single text view as typed fields. Either inflate overload creates the view tree and passes it to
 * bind. bind looks up the child under the root and builds the holder, and it can also be called
 * directly on a view inflated elsewhere.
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

public final class DeclineShiftOfferMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blueLabel;

  private DeclineShiftOfferMenuItemBinding(@NonNull ConstraintLayout rootView,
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
  public static DeclineShiftOfferMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclineShiftOfferMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by the check below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.decline_shift_offer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclineShiftOfferMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, if the view is absent, the code after the block still
      // knows which id to report.
      id = R.id.blue_label;
      AppCompatTextView blueLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException.
      return new DeclineShiftOfferMenuItemBinding((ConstraintLayout) rootView, blueLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
