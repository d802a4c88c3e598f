/*
 * Holds typed references to the two text views in the shift_offers_filter_types_item layout, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind. bind finds each child by
 * id in a fixed order and either returns a binding holding all of them or throws naming the first
 * id absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ShiftOffersFilterTypesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView coversAndSwaps;

  @NonNull
  public final AppCompatTextView openShifts;

  private ShiftOffersFilterTypesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView coversAndSwaps, @NonNull AppCompatTextView openShifts) {
    this.rootView = rootView;
    this.coversAndSwaps = coversAndSwaps;
    this.openShifts = openShifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOffersFilterTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOffersFilterTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the returned root is
    // always the layout root, not the parent.
    View root = inflater.inflate(R.layout.shift_offers_filter_types_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOffersFilterTypesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.covers_and_swaps;
      AppCompatTextView coversAndSwaps = ViewBindings.findChildViewById(rootView, id);
      if (coversAndSwaps == null) {
        break missingId;
      }

      // Reached only when covers_and_swaps was found. If open_shifts is missing, id now holds
      // R.id.open_shifts and the message below names it.
      id = R.id.open_shifts;
      AppCompatTextView openShifts = ViewBindings.findChildViewById(rootView, id);
      if (openShifts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ShiftOffersFilterTypesItemBinding((LinearLayout) rootView, coversAndSwaps,
          openShifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
