/*
 * Binds feature_coverage_first_screen_layout, whose root is a ShimmerFrameLayout containing an
 * empty-list message, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree. bind
 * resolves the three children by id, reusing the root as shimmerLayout, and the constructor stores
 * them. Callers reach the list, the refresh control and the shimmer container through the public
 * fields.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FeatureCoverageFirstScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView emptyListMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FeatureCoverageFirstScreenLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView emptyListMessage, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyListMessage = emptyListMessage;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureCoverageFirstScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureCoverageFirstScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added explicitly when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.feature_coverage_first_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureCoverageFirstScreenLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception after break names the missing view.
    int id;
    missingId: {
      // The message is checked before the list; if both are missing, only empty_list_message is
      // reported.
      id = R.id.empty_list_message;
      AppCompatTextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after empty_list_message and recycler_view were found. In that case a missing
      // swipe_refresh_layout is never reported.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Both casts of rootView refer to the same object, so rootView and shimmerLayout are
      // identical.
      return new FeatureCoverageFirstScreenLayoutBinding((ShimmerFrameLayout) rootView,
          emptyListMessage, recyclerView, shimmerLayout, swipeRefreshLayout);
    }
    // Reached only through break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
