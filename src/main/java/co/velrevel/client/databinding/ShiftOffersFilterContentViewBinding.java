/*
 * Holds the eight TextViews of the shift_offers_filter_content_view layout under a LinearLayout
 * root. bind looks each one up by id in a fixed order and builds the holder only if all of them
 * are present; otherwise it throws an exception naming the first absent id. The inflate overloads
 * create the tree and hand it to bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ShiftOffersFilterContentViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allOffersView;

  @NonNull
  public final TextView approvedOffersView;

  @NonNull
  public final TextView coverAndSwapsView;

  @NonNull
  public final TextView openShiftsView;

  @NonNull
  public final TextView pendingOffersView;

  @NonNull
  public final TextView rejectedOffersView;

  @NonNull
  public final TextView unclaimedOffersView;

  @NonNull
  public final TextView unclaimedPayNowOffersView;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ShiftOffersFilterContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allOffersView, @NonNull TextView approvedOffersView,
      @NonNull TextView coverAndSwapsView, @NonNull TextView openShiftsView,
      @NonNull TextView pendingOffersView, @NonNull TextView rejectedOffersView,
      @NonNull TextView unclaimedOffersView, @NonNull TextView unclaimedPayNowOffersView) {
    this.rootView = rootView;
    this.allOffersView = allOffersView;
    this.approvedOffersView = approvedOffersView;
    this.coverAndSwapsView = coverAndSwapsView;
    this.openShiftsView = openShiftsView;
    this.pendingOffersView = pendingOffersView;
    this.rejectedOffersView = rejectedOffersView;
    this.unclaimedOffersView = unclaimedOffersView;
    this.unclaimedPayNowOffersView = unclaimedPayNowOffersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOffersFilterContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOffersFilterContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching separately keeps the inflated root, not
    // the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.shift_offers_filter_content_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOffersFilterContentViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block straight to the throw, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.all_offers_view;
      TextView allOffersView = ViewBindings.findChildViewById(rootView, id);
      if (allOffersView == null) {
        break missingId;
      }

      // findChildViewById searches only below this root. If another layout uses this id too, only
      // the view inside this tree can match.
      id = R.id.approved_offers_view;
      TextView approvedOffersView = ViewBindings.findChildViewById(rootView, id);
      if (approvedOffersView == null) {
        break missingId;
      }

      id = R.id.cover_and_swaps_view;
      TextView coverAndSwapsView = ViewBindings.findChildViewById(rootView, id);
      if (coverAndSwapsView == null) {
        break missingId;
      }

      id = R.id.open_shifts_view;
      TextView openShiftsView = ViewBindings.findChildViewById(rootView, id);
      if (openShiftsView == null) {
        break missingId;
      }

      id = R.id.pending_offers_view;
      TextView pendingOffersView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOffersView == null) {
        break missingId;
      }

      id = R.id.rejected_offers_view;
      TextView rejectedOffersView = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOffersView == null) {
        break missingId;
      }

      id = R.id.unclaimed_offers_view;
      TextView unclaimedOffersView = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedOffersView == null) {
        break missingId;
      }

      id = R.id.unclaimed_pay_now_offers_view;
      TextView unclaimedPayNowOffersView = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedPayNowOffersView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root of another class fails here with
      // ClassCastException.
      return new ShiftOffersFilterContentViewBinding((LinearLayout) rootView, allOffersView,
          approvedOffersView, coverAndSwapsView, openShiftsView, pendingOffersView,
          rejectedOffersView, unclaimedOffersView, unclaimedPayNowOffersView);
    }
    // Example: if open_shifts_view is absent, the first three lookups succeeded and id equals
    // R.id.open_shifts_view, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
