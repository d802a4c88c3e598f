/*
 * Binds the upcoming scheduled events widget: a ConstraintLayout root with a header, a message
 * view, a loading image, two guidelines, a RecyclerView and two included issue panels. The panels
 * are exposed as their own binding objects, not as raw views. bind therefore finds each panel's
 * root by id and passes it to ItemWidgetBackendIssueBinding.bind or
 * ItemWidgetNetworkIssueBinding.bind, which check that panel's own children. Lookups follow the
 * order of the fields, and the first absent view ends binding with an exception, so a returned
 * instance has all eight fields set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemUpcomingScheduledEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reach the backend issue panel's icon and message through this binding, and its root view
   * through its getRoot.
   */
  @NonNull
  public final ItemWidgetBackendIssueBinding dashboardWidgetBackendIssueView;

  @NonNull
  public final ItemWidgetNetworkIssueBinding dashboardWidgetConnectionIssueView;

  @NonNull
  public final ImageView dashboardWidgetLoadingView;

  @NonNull
  public final TextView header;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final TextView metaMessageView;

  @NonNull
  public final Guideline rightBorder;

  @NonNull
  public final RecyclerView shiftsRecyclerView;

  private ItemUpcomingScheduledEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemWidgetBackendIssueBinding dashboardWidgetBackendIssueView,
      @NonNull ItemWidgetNetworkIssueBinding dashboardWidgetConnectionIssueView,
      @NonNull ImageView dashboardWidgetLoadingView, @NonNull TextView header,
      @NonNull Guideline leftBorder, @NonNull TextView metaMessageView,
      @NonNull Guideline rightBorder, @NonNull RecyclerView shiftsRecyclerView) {
    this.rootView = rootView;
    this.dashboardWidgetBackendIssueView = dashboardWidgetBackendIssueView;
    this.dashboardWidgetConnectionIssueView = dashboardWidgetConnectionIssueView;
    this.dashboardWidgetLoadingView = dashboardWidgetLoadingView;
    this.header = header;
    this.leftBorder = leftBorder;
    this.metaMessageView = metaMessageView;
    this.rightBorder = rightBorder;
    this.shiftsRecyclerView = shiftsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingScheduledEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingScheduledEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand so bind gets this layout's
    // root, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upcoming_scheduled_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingScheduledEventsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // An early break leaves id set to the last id searched for. This covers only views found
    // directly here, not failures inside the nested panel binds.
    missingId: {
      id = R.id.dashboard_widget_backend_issue_view;
      // Found as a plain View because the nested bind below does its own cast and child checks.
      View dashboardWidgetBackendIssueView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetBackendIssueView == null) {
        break missingId;
      }
      // If the panel's icon or message is missing, the nested bind throws with that inner id
      // rather than dashboard_widget_backend_issue_view. It also casts the found view to
      // ConstraintLayout, so the included panel's root must be one.
      ItemWidgetBackendIssueBinding binding_dashboardWidgetBackendIssueView = ItemWidgetBackendIssueBinding.bind(dashboardWidgetBackendIssueView);

      id = R.id.dashboard_widget_connection_issue_view;
      View dashboardWidgetConnectionIssueView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetConnectionIssueView == null) {
        break missingId;
      }
      // Same as the backend panel. The nested lookups start from this panel's root, so its icon
      // and message ids do not collide with the same ids in the backend panel.
      ItemWidgetNetworkIssueBinding binding_dashboardWidgetConnectionIssueView = ItemWidgetNetworkIssueBinding.bind(dashboardWidgetConnectionIssueView);

      id = R.id.dashboard_widget_loading_view;
      ImageView dashboardWidgetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetLoadingView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The guidelines only position other views, yet they are required like any other child: if
      // either is absent, binding fails.
      id = R.id.left_border;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.meta_message_view;
      TextView metaMessageView = ViewBindings.findChildViewById(rootView, id);
      if (metaMessageView == null) {
        break missingId;
      }

      id = R.id.right_border;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      // This is the last lookup, so a missing RecyclerView means every earlier view, including
      // both nested panels, was already found and bound.
      id = R.id.shifts_recycler_view;
      RecyclerView shiftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type raises ClassCastException at this
      // cast.
      return new ItemUpcomingScheduledEventsBinding((ConstraintLayout) rootView,
          binding_dashboardWidgetBackendIssueView, binding_dashboardWidgetConnectionIssueView,
          dashboardWidgetLoadingView, header, leftBorder, metaMessageView, rightBorder,
          shiftsRecyclerView);
    }
    // For example, if only meta_message_view is absent, the earlier lookups succeed, id holds
    // R.id.meta_message_view, and that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
