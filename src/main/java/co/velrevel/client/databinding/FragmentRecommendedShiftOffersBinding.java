/*
 * Binds the recommended-shift-offers screen: a FrameLayout root that holds a list, a
 * pull-to-refresh container, a shimmer placeholder, filter chips, two cards, a debug label and an
 * empty-state section. inflate produces the view tree and passes it to bind, which resolves nine
 * children in a fixed order and builds a holder with final fields. The empty-state section is
 * stored as its own EmptyShiftOffersListNewUiBinding, built from the child found at
 * empty_list_view, rather than as a View. Any absent child ends bind with a NullPointerException
 * carrying that child's resource name.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.filterchips.LegionFilterChipsView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentRecommendedShiftOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cancelDecline;

  @NonNull
  public final AppCompatTextView debugList;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; bind requires it as strictly as the
   * other views.
   */
  @NonNull
  public final ShimmerFrameLayout demoPlaceholder;

  /**
   * A nested binding whose root is the view found at empty_list_view, not a View field.
   */
  @NonNull
  public final EmptyShiftOffersListNewUiBinding emptyListView;

  /**
   * A custom view; bind only checks that it exists under filter_chips_view and has this type.
   */
  @NonNull
  public final LegionFilterChipsView filterChipsView;

  @NonNull
  public final CardView fragmentInstantPayBanner;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView shiftOffersView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentRecommendedShiftOffersBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cancelDecline, @NonNull AppCompatTextView debugList,
      @NonNull ShimmerFrameLayout demoPlaceholder,
      @NonNull EmptyShiftOffersListNewUiBinding emptyListView,
      @NonNull LegionFilterChipsView filterChipsView,
      @NonNull CardView fragmentInstantPayBanner, @NonNull ConstraintLayout mainContainer,
      @NonNull RecyclerView shiftOffersView, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.cancelDecline = cancelDecline;
    this.debugList = debugList;
    this.demoPlaceholder = demoPlaceholder;
    this.emptyListView = emptyListView;
    this.filterChipsView = filterChipsView;
    this.fragmentInstantPayBanner = fragmentInstantPayBanner;
    this.mainContainer = mainContainer;
    this.shiftOffersView = shiftOffersView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedShiftOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedShiftOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams, and false keeps the inflated root as the return value.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_recommended_shift_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedShiftOffersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel_decline;
      CardView cancelDecline = ViewBindings.findChildViewById(rootView, id);
      if (cancelDecline == null) {
        break missingId;
      }

      id = R.id.debug_list;
      AppCompatTextView debugList = ViewBindings.findChildViewById(rootView, id);
      if (debugList == null) {
        break missingId;
      }

      id = R.id.demo_placeholder;
      ShimmerFrameLayout demoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (demoPlaceholder == null) {
        break missingId;
      }

      id = R.id.empty_list_view;
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }
      // Built right after its container is found and before filter_chips_view is looked up. The
      // nested bind receives only this child view, not rootView.
      EmptyShiftOffersListNewUiBinding binding_emptyListView = EmptyShiftOffersListNewUiBinding.bind(emptyListView);

      id = R.id.filter_chips_view;
      LegionFilterChipsView filterChipsView = ViewBindings.findChildViewById(rootView, id);
      if (filterChipsView == null) {
        break missingId;
      }

      id = R.id.fragment_instant_pay_banner;
      CardView fragmentInstantPayBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInstantPayBanner == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.shift_offers_view;
      RecyclerView shiftOffersView = ViewBindings.findChildViewById(rootView, id);
      if (shiftOffersView == null) {
        break missingId;
      }

      // Looked up last. If it and cancel_decline are both absent, cancel_decline is named because
      // it is checked first.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every child check has passed.
      return new FragmentRecommendedShiftOffersBinding((FrameLayout) rootView, cancelDecline,
          debugList, demoPlaceholder, binding_emptyListView, filterChipsView,
          fragmentInstantPayBanner, mainContainer, shiftOffersView, swipeToRefresh);
    }
    // The message carries the full name, e.g. "co.velrevel.client:id/swipe_to_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
