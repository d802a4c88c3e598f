/*
 * Gives typed access to the views of the shift_offers_filter layout, whose root is a
 * ConstraintLayout. Callers inflate through either inflate overload, or call bind on an existing
 * tree. bind resolves all eighteen child views by id in a fixed order and only then builds the
 * holder, so no holder ever exists with a view missing. Every field is final and is set once in
 * the private constructor.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ShiftOffersFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the given root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applyView;

  @NonNull
  public final AppCompatTextView applyViewLabel;

  @NonNull
  public final ProgressBar applyViewProgressBar;

  @NonNull
  public final AppCompatTextView approvedOffersView;

  /**
   * bottomDelimiter, topDelimiter and touchInterceptor are held as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View bottomDelimiter;

  @NonNull
  public final AppCompatTextView clearAllView;

  @NonNull
  public final FrameLayout filterBodyContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * This class only locates the list. It sets no adapter or layout manager, so the caller must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView locations;

  @NonNull
  public final AppCompatTextView locationsPlaceholder;

  @NonNull
  public final LinearLayout moreItemsContainer;

  @NonNull
  public final AppCompatTextView moreView;

  @NonNull
  public final AppCompatTextView pendingOffersView;

  @NonNull
  public final AppCompatTextView rejectedOffersView;

  @NonNull
  public final View topDelimiter;

  @NonNull
  public final View touchInterceptor;

  @NonNull
  public final AppCompatTextView unclaimedOffersView;

  /**
   * Private, so instances come only from bind, which passes the found views in this parameter
   * order.
   */
  private ShiftOffersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyView, @NonNull AppCompatTextView applyViewLabel,
      @NonNull ProgressBar applyViewProgressBar, @NonNull AppCompatTextView approvedOffersView,
      @NonNull View bottomDelimiter, @NonNull AppCompatTextView clearAllView,
      @NonNull FrameLayout filterBodyContainer, @NonNull LinearLayout footerContainer,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView locations,
      @NonNull AppCompatTextView locationsPlaceholder, @NonNull LinearLayout moreItemsContainer,
      @NonNull AppCompatTextView moreView, @NonNull AppCompatTextView pendingOffersView,
      @NonNull AppCompatTextView rejectedOffersView, @NonNull View topDelimiter,
      @NonNull View touchInterceptor, @NonNull AppCompatTextView unclaimedOffersView) {
    this.rootView = rootView;
    this.applyView = applyView;
    this.applyViewLabel = applyViewLabel;
    this.applyViewProgressBar = applyViewProgressBar;
    this.approvedOffersView = approvedOffersView;
    this.bottomDelimiter = bottomDelimiter;
    this.clearAllView = clearAllView;
    this.filterBodyContainer = filterBodyContainer;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.locations = locations;
    this.locationsPlaceholder = locationsPlaceholder;
    this.moreItemsContainer = moreItemsContainer;
    this.moreView = moreView;
    this.pendingOffersView = pendingOffersView;
    this.rejectedOffersView = rejectedOffersView;
    this.topDelimiter = topDelimiter;
    this.touchInterceptor = touchInterceptor;
    this.unclaimedOffersView = unclaimedOffersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOffersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOffersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done afterwards, so bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.shift_offers_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOffersFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a failed lookup it identifies the missing view for the
    // error below.
    int id;
    // Any null lookup breaks out of this block and skips the return. Control then falls through to
    // the throw, so later lookups never run.
    missingId: {
      id = R.id.apply_view;
      // findChildViewById searches only below the root given to bind. Ids that other layouts also
      // use, such as approved_offers_view, therefore match only views inside this tree.
      LinearLayout applyView = ViewBindings.findChildViewById(rootView, id);
      if (applyView == null) {
        break missingId;
      }

      id = R.id.apply_view_label;
      AppCompatTextView applyViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyViewLabel == null) {
        break missingId;
      }

      id = R.id.apply_view_progress_bar;
      ProgressBar applyViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (applyViewProgressBar == null) {
        break missingId;
      }

      id = R.id.approved_offers_view;
      AppCompatTextView approvedOffersView = ViewBindings.findChildViewById(rootView, id);
      if (approvedOffersView == null) {
        break missingId;
      }

      id = R.id.bottom_delimiter;
      View bottomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (bottomDelimiter == null) {
        break missingId;
      }

      id = R.id.clear_all_view;
      AppCompatTextView clearAllView = ViewBindings.findChildViewById(rootView, id);
      if (clearAllView == null) {
        break missingId;
      }

      id = R.id.filter_body_container;
      FrameLayout filterBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterBodyContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.locations;
      RecyclerView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.locations_placeholder;
      AppCompatTextView locationsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (locationsPlaceholder == null) {
        break missingId;
      }

      id = R.id.more_items_container;
      LinearLayout moreItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreItemsContainer == null) {
        break missingId;
      }

      id = R.id.more_view;
      AppCompatTextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.pending_offers_view;
      AppCompatTextView pendingOffersView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOffersView == null) {
        break missingId;
      }

      id = R.id.rejected_offers_view;
      AppCompatTextView rejectedOffersView = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOffersView == null) {
        break missingId;
      }

      id = R.id.top_delimiter;
      View topDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (topDelimiter == null) {
        break missingId;
      }

      id = R.id.touch_interceptor;
      View touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.unclaimed_offers_view;
      AppCompatTextView unclaimedOffersView = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedOffersView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new ShiftOffersFilterBinding((ConstraintLayout) rootView, applyView, applyViewLabel,
          applyViewProgressBar, approvedOffersView, bottomDelimiter, clearAllView,
          filterBodyContainer, footerContainer, headerContainer, locations, locationsPlaceholder,
          moreItemsContainer, moreView, pendingOffersView, rejectedOffersView, topDelimiter,
          touchInterceptor, unclaimedOffersView);
    }
    // Example: if touch_interceptor is absent, id is still R.id.touch_interceptor when the block
    // is left. getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
