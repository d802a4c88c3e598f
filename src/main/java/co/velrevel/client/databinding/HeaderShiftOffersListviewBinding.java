/*
 * Wraps the header_shift_offers_listview layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It finds the one required
 * TextView, casts the root to ConstraintLayout and builds the holder. A missing child id ends in a
 * NullPointerException naming that id's resource.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class HeaderShiftOffersListviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerOffersRangeDateTv;

  /**
   * Same object as rootView. bind casts the root itself rather than looking up a child, so both
   * fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private HeaderShiftOffersListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerOffersRangeDateTv, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.headerOffersRangeDateTv = headerOffersRangeDateTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderShiftOffersListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShiftOffersListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_shift_offers_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShiftOffersListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id set to the missing view, which the
    // lines after the block turn into the error message.
    missingId: {
      id = R.id.header_offers_range_date_tv;
      TextView headerOffersRangeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (headerOffersRangeDateTv == null) {
        break missingId;
      }

      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new HeaderShiftOffersListviewBinding((ConstraintLayout) rootView,
          headerOffersRangeDateTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
