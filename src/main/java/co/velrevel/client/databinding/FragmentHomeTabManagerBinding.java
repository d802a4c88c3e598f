/*
 * Holds typed references to the views of the manager home tab: a title, a date, a drawer toggle
 * button and a RecyclerView of widgets alongside a SwipeRefreshLayout. inflate builds the layout
 * and calls bind, which looks up each of the five views by id in a fixed order and constructs the
 * binding only once all are found. The root must be a ConstraintLayout; getRoot returns it
 * unchanged.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Binds fragment_home_tab_manager, the manager home tab.
 */
public final class FragmentHomeTabManagerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageButton drawerToggle;

  /**
   * Looked up by its own id like the other children, so it must be a descendant of the root rather
   * than the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView widgetsRecyclerView;

  private FragmentHomeTabManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull ImageButton drawerToggle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleTextView,
      @NonNull RecyclerView widgetsRecyclerView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.drawerToggle = drawerToggle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTextView = titleTextView;
    this.widgetsRecyclerView = widgetsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning this layout's root; parent is still passed so
    // layout parameters can be built for it. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_tab_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabManagerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run date, drawer toggle, swipe refresh, title, widgets list; if several views are
    // missing, only the first in that order is named.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.drawer_toggle;
      ImageButton drawerToggle = ViewBindings.findChildViewById(rootView, id);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.widgets_recycler_view;
      RecyclerView widgetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentHomeTabManagerBinding((ConstraintLayout) rootView, dateTextView,
          drawerToggle, swipeRefreshLayout, titleTextView, widgetsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
