/*
 * Wraps the views of the shift_offers_filter_search_item layout, whose root is a FrameLayout, so
 * callers reach the clear icon, the sub-container and the text field through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by id, fails on the first one absent, and stores the found
 * views in a new instance.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ShiftOffersFilterSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView clearFilter;

  @NonNull
  public final LinearLayout locationFilterSubContainerView;

  @NonNull
  public final AppCompatEditText locationFilterView;

  private ShiftOffersFilterSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView clearFilter,
      @NonNull LinearLayout locationFilterSubContainerView,
      @NonNull AppCompatEditText locationFilterView) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.locationFilterSubContainerView = locationFilterSubContainerView;
    this.locationFilterView = locationFilterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOffersFilterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOffersFilterSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params.
    // Attachment is done below by addView, so bind always receives the layout's own root. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shift_offers_filter_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOffersFilterSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not found
      // and the exception names that view. Lookups stop at the first miss.
      id = R.id.clear_filter;
      AppCompatImageView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.locationFilterSubContainerView;
      LinearLayout locationFilterSubContainerView = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterSubContainerView == null) {
        break missingId;
      }

      id = R.id.locationFilterView;
      AppCompatEditText locationFilterView = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all three
      // children were found.
      return new ShiftOffersFilterSearchItemBinding((FrameLayout) rootView, clearFilter,
          locationFilterSubContainerView, locationFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
