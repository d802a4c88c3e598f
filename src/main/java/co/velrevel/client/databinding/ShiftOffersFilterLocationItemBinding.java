/*
 * Wraps one row of the shift_offers_filter_location_item layout: a check box and a text view under
 * a LinearLayout root. bind finds both by id and throws, naming the first absent one, if either is
 * missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ShiftOffersFilterLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatCheckBox, so this one view carries both a checked state and its text.
   */
  @NonNull
  public final AppCompatCheckBox locationLabel;

  @NonNull
  public final AppCompatTextView upperLabel;

  private ShiftOffersFilterLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox locationLabel, @NonNull AppCompatTextView upperLabel) {
    this.rootView = rootView;
    this.locationLabel = locationLabel;
    this.upperLabel = upperLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOffersFilterLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOffersFilterLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.shift_offers_filter_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOffersFilterLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the view that was missing.
    missingId: {
      id = R.id.location_label;
      AppCompatCheckBox locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.upper_label;
      AppCompatTextView upperLabel = ViewBindings.findChildViewById(rootView, id);
      if (upperLabel == null) {
        break missingId;
      }

      return new ShiftOffersFilterLocationItemBinding((LinearLayout) rootView, locationLabel,
          upperLabel);
    }
    // Example: if upper_label is absent, id is R.id.upper_label, and its full resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
