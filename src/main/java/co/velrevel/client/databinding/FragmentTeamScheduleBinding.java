/*
 * Binds the fragment_team_schedule layout, whose root view is itself a SwipeRefreshLayout, to a
 * shimmer placeholder and a list of shifts. bind looks up the two children and then reuses the
 * root for the swipeRefreshLayout field, so that field and getRoot return the same object. A
 * missing child raises a NullPointerException naming its id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ShimmerFrameLayout demoPlaceholder;

  @NonNull
  public final RecyclerView shiftsListView;

  /**
   * Same object as rootView. It is filled by casting the root rather than by a lookup, so it is
   * public while rootView is private.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTeamScheduleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShimmerFrameLayout demoPlaceholder, @NonNull RecyclerView shiftsListView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.demoPlaceholder = demoPlaceholder;
    this.shiftsListView = shiftsListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params; attaching is handled by the addView step below.
    View root = inflater.inflate(R.layout.fragment_team_schedule, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup searches only the root's descendants, so demo_placeholder must be a child or
      // deeper.
      ShimmerFrameLayout demoPlaceholder = ViewBindings.findChildViewById(rootView, R.id.demo_placeholder);
      if (demoPlaceholder == null) {
        id = R.id.demo_placeholder;
        break missingId;
      }

      RecyclerView shiftsListView = ViewBindings.findChildViewById(rootView, R.id.shifts_list_view);
      if (shiftsListView == null) {
        id = R.id.shifts_list_view;
        break missingId;
      }

      // There is no lookup or null check here. This step cannot fail for a missing id; it throws
      // ClassCastException only if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentTeamScheduleBinding((SwipeRefreshLayout) rootView, demoPlaceholder,
          shiftsListView, swipeRefreshLayout);
    }
    // Only demo_placeholder or shifts_list_view can be named here, since the swipe-to-refresh view
    // is taken from the root and never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
