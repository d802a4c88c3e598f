/*
 * Maps the fragment_shift_offers layout, rooted in a FrameLayout, to nine typed references: a
 * list, a swipe-to-refresh container, filter controls, a banner card, a text view, a shimmer
 * placeholder, a main container and a nested empty-state binding. inflate inflates the layout
 * resource and passes the result to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind checks the children in field order and builds EmptyShiftOffersBinding from the
 * empty_list_view child before moving on. Any absent child stops the process with a
 * NullPointerException that names its resource id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentShiftOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView debugList;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout demoPlaceholder;

  /**
   * Wraps the included empty_list_view subtree as its own binding; its children are reached
   * through that object's fields, not through this class.
   */
  @NonNull
  public final EmptyShiftOffersBinding emptyListView;

  @NonNull
  public final ImageView filterButtonView;

  @NonNull
  public final TextView filterLabelView;

  /**
   * The banner must be a CardView in the layout; any other class at that id makes the assignment
   * in bind fail.
   */
  @NonNull
  public final CardView fragmentInstantPayBanner;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView shiftOffersView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Takes the nested binding object rather than the raw empty-list view, so all lookups are
   * finished before this constructor runs.
   */
  private FragmentShiftOffersBinding(@NonNull FrameLayout rootView, @NonNull TextView debugList,
      @NonNull ShimmerFrameLayout demoPlaceholder,
      @NonNull EmptyShiftOffersBinding emptyListView, @NonNull ImageView filterButtonView,
      @NonNull TextView filterLabelView, @NonNull CardView fragmentInstantPayBanner,
      @NonNull ConstraintLayout mainContainer, @NonNull RecyclerView shiftOffersView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.debugList = debugList;
    this.demoPlaceholder = demoPlaceholder;
    this.emptyListView = emptyListView;
    this.filterButtonView = filterButtonView;
    this.filterLabelView = filterLabelView;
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
  public static FragmentShiftOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching happens separately below, and only
    // when asked for.
    View root = inflater.inflate(R.layout.fragment_shift_offers, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // debug_list is the first lookup, and like the others it searches only the root's
      // descendants.
      TextView debugList = ViewBindings.findChildViewById(rootView, R.id.debug_list);
      if (debugList == null) {
        id = R.id.debug_list;
        break missingId;
      }

      ShimmerFrameLayout demoPlaceholder = ViewBindings.findChildViewById(rootView, R.id.demo_placeholder);
      if (demoPlaceholder == null) {
        id = R.id.demo_placeholder;
        break missingId;
      }

      // Fetched as a plain View, so the null check can report empty_list_view before
      // EmptyShiftOffersBinding.bind is handed the view.
      View emptyListView = ViewBindings.findChildViewById(rootView, R.id.empty_list_view);
      if (emptyListView == null) {
        id = R.id.empty_list_view;
        break missingId;
      }
      // The nested binding is created before filter_button_view is looked up, so the later checks
      // run only after this step has completed.
      EmptyShiftOffersBinding binding_emptyListView = EmptyShiftOffersBinding.bind(emptyListView);

      ImageView filterButtonView = ViewBindings.findChildViewById(rootView, R.id.filter_button_view);
      if (filterButtonView == null) {
        id = R.id.filter_button_view;
        break missingId;
      }

      TextView filterLabelView = ViewBindings.findChildViewById(rootView, R.id.filter_label_view);
      if (filterLabelView == null) {
        id = R.id.filter_label_view;
        break missingId;
      }

      CardView fragmentInstantPayBanner = ViewBindings.findChildViewById(rootView, R.id.fragment_instant_pay_banner);
      if (fragmentInstantPayBanner == null) {
        id = R.id.fragment_instant_pay_banner;
        break missingId;
      }

      // main_container is a ConstraintLayout nested inside the FrameLayout root, found by id like
      // any other child.
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
      if (mainContainer == null) {
        id = R.id.main_container;
        break missingId;
      }

      RecyclerView shiftOffersView = ViewBindings.findChildViewById(rootView, R.id.shift_offers_view);
      if (shiftOffersView == null) {
        id = R.id.shift_offers_view;
        break missingId;
      }

      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_to_refresh);
      if (swipeToRefresh == null) {
        id = R.id.swipe_to_refresh;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws here
      // after all nine children were found.
      return new FragmentShiftOffersBinding((FrameLayout) rootView, debugList, demoPlaceholder,
          binding_emptyListView, filterButtonView, filterLabelView, fragmentInstantPayBanner,
          mainContainer, shiftOffersView, swipeToRefresh);
    }
    // Only the first gap is named. For example, a layout lacking both debug_list and
    // swipe_to_refresh reports debug_list, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
