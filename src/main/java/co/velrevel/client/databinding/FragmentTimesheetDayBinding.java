/*
 * Gives typed access to the day timesheet layout's toolbar, web view and swipe-refresh container
 * under a ConstraintLayout root. It uses the same view types and ids as the timesheet binding but
 * inflates fragment_timesheet_day. bind checks the three ids in order and stops at the first
 * absent one, so an instance exists only when all fields are set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomWebView;

@SuppressWarnings("unused")
public final class FragmentTimesheetDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomWebView webView;

  @NonNull
  public final SwipeRefreshLayout widgetsSwipeRefreshView;

  private FragmentTimesheetDayBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull CustomWebView webView, @NonNull SwipeRefreshLayout widgetsSwipeRefreshView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.widgetsSwipeRefreshView = widgetsSwipeRefreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimesheetDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimesheetDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached while taking parent's layout parameters, so it
    // is never added twice. Callers asking for attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timesheet_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimesheetDayBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, which lets the code after this block report
    // exactly which view was missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.widgets_swipe_refresh_view;
      SwipeRefreshLayout widgetsSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsSwipeRefreshView == null) {
        break missingId;
      }

      // The root of fragment_timesheet_day must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentTimesheetDayBinding((ConstraintLayout) rootView, toolbar, webView,
          widgetsSwipeRefreshView);
    }
    // The exception carries the resource name of the failed id rather than its number, and a
    // missing toolbar masks any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
