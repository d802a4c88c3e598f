/*
 * Binds the schedule list screen, whose root is itself a SwipeRefreshLayout holding a shimmer
 * placeholder and a RecyclerView. inflate builds the tree from R.layout.fragment_new_my_schedule
 * and passes the root to bind. bind looks up only the two children, so only they can be reported
 * missing.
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

public final class FragmentNewMyScheduleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ShimmerFrameLayout demoPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, since bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNewMyScheduleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShimmerFrameLayout demoPlaceholder, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.demoPlaceholder = demoPlaceholder;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_my_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMyScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.demo_placeholder;
      ShimmerFrameLayout demoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (demoPlaceholder == null) {
        break missingId;
      }

      // Checked after demo_placeholder, so if both are missing the message names demo_placeholder.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not found by id: the root is the swipe-refresh container, so this cast, like the one
      // below, throws ClassCastException if the root has another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewMyScheduleBinding((SwipeRefreshLayout) rootView, demoPlaceholder,
          recyclerView, swipeRefreshLayout);
    }
    // Only the placeholder or the recycler view can cause this exception; the swipe layout has no
    // missing-id path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
