/*
 * Binds empty_shift_offers, a LinearLayout holding an ImageView icon and a TextView message, to
 * typed fields. bind checks the icon first, then the text, and throws naming whichever is absent
 * first.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class EmptyShiftOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final ImageView noShiftsIcon;

  @NonNull
  public final TextView noShiftsTextview;

  private EmptyShiftOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyElement, @NonNull ImageView noShiftsIcon,
      @NonNull TextView noShiftsTextview) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.noShiftsIcon = noShiftsIcon;
    this.noShiftsTextview = noShiftsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyShiftOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyShiftOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added explicitly; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_shift_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyShiftOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both children exist.
      LinearLayout emptyElement = (LinearLayout) rootView;

      id = R.id.noShiftsIcon;
      ImageView noShiftsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsIcon == null) {
        break missingId;
      }

      // Reached only when noShiftsIcon was found, so a missing icon always takes precedence in the
      // error message.
      id = R.id.noShiftsTextview;
      TextView noShiftsTextview = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsTextview == null) {
        break missingId;
      }

      return new EmptyShiftOffersBinding((LinearLayout) rootView, emptyElement, noShiftsIcon,
          noShiftsTextview);
    }
    // Reached only through break; the message carries the resource name of the id stored by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
