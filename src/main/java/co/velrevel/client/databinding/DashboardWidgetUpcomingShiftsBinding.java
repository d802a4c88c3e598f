/*
 * Holds typed references to the upcoming shifts widget: a header, a loading spinner, an empty list
 * label, two issue panels and two day sections. The issue panels and day sections are included
 * layouts, so bind finds their root views here and hands each to its own binding's bind, which
 * looks up that part's children inside it only. Because of that the two day sections can carry the
 * same child ids without clashing. inflate creates the layout and then calls bind; any missing
 * view stops construction with an exception.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Binds dashboard_widget_upcoming_shifts, the hybrid upcoming shifts widget: its loading, issue
 * and empty states and its two day sections (bound through their own binding).
 */
public final class DashboardWidgetUpcomingShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemWidgetBackendIssueBinding dashboardWidgetBackendIssueView;

  @NonNull
  public final ItemWidgetNetworkIssueBinding dashboardWidgetConnectionIssueView;

  @NonNull
  public final ProgressBar dashboardWidgetLoadingView;

  @NonNull
  public final TextView emptyListLabelView;

  /**
   * Wraps the view with id first_component_view; its title, description and list are reached
   * through this binding and are not looked up by this class.
   */
  @NonNull
  public final DashboardWidgetShiftsComponentBinding firstComponentView;

  @NonNull
  public final TextView header;

  /**
   * Second instance of the same section layout; its children share ids with the first section's
   * but are found under second_component_view only.
   */
  @NonNull
  public final DashboardWidgetShiftsComponentBinding secondComponentView;

  private DashboardWidgetUpcomingShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWidgetBackendIssueBinding dashboardWidgetBackendIssueView,
      @NonNull ItemWidgetNetworkIssueBinding dashboardWidgetConnectionIssueView,
      @NonNull ProgressBar dashboardWidgetLoadingView, @NonNull TextView emptyListLabelView,
      @NonNull DashboardWidgetShiftsComponentBinding firstComponentView, @NonNull TextView header,
      @NonNull DashboardWidgetShiftsComponentBinding secondComponentView) {
    this.rootView = rootView;
    this.dashboardWidgetBackendIssueView = dashboardWidgetBackendIssueView;
    this.dashboardWidgetConnectionIssueView = dashboardWidgetConnectionIssueView;
    this.dashboardWidgetLoadingView = dashboardWidgetLoadingView;
    this.emptyListLabelView = emptyListLabelView;
    this.firstComponentView = firstComponentView;
    this.header = header;
    this.secondComponentView = secondComponentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetUpcomingShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetUpcomingShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the widget's own root rather than the parent;
    // attaching is then done by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_widget_upcoming_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetUpcomingShiftsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view, and the resource name of that id
    // goes into the exception below.
    missingId: {
      id = R.id.dashboard_widget_backend_issue_view;
      View dashboardWidgetBackendIssueView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetBackendIssueView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the backend issue
      // panel throws from there, naming its own id, before later views here are checked.
      ItemWidgetBackendIssueBinding binding_dashboardWidgetBackendIssueView = ItemWidgetBackendIssueBinding.bind(dashboardWidgetBackendIssueView);

      id = R.id.dashboard_widget_connection_issue_view;
      View dashboardWidgetConnectionIssueView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetConnectionIssueView == null) {
        break missingId;
      }
      ItemWidgetNetworkIssueBinding binding_dashboardWidgetConnectionIssueView = ItemWidgetNetworkIssueBinding.bind(dashboardWidgetConnectionIssueView);

      id = R.id.dashboard_widget_loading_view;
      ProgressBar dashboardWidgetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetLoadingView == null) {
        break missingId;
      }

      id = R.id.empty_list_label_view;
      TextView emptyListLabelView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabelView == null) {
        break missingId;
      }

      id = R.id.first_component_view;
      View firstComponentView = ViewBindings.findChildViewById(rootView, id);
      if (firstComponentView == null) {
        break missingId;
      }
      // DashboardWidgetShiftsComponentBinding.bind searches only within firstComponentView, so the
      // section's title, description and list must be children of that view.
      DashboardWidgetShiftsComponentBinding binding_firstComponentView = DashboardWidgetShiftsComponentBinding.bind(firstComponentView);

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.second_component_view;
      View secondComponentView = ViewBindings.findChildViewById(rootView, id);
      if (secondComponentView == null) {
        break missingId;
      }
      DashboardWidgetShiftsComponentBinding binding_secondComponentView = DashboardWidgetShiftsComponentBinding.bind(secondComponentView);

      // Every field is non-null at this point; the root must be a LinearLayout or the cast throws.
      return new DashboardWidgetUpcomingShiftsBinding((LinearLayout) rootView,
          binding_dashboardWidgetBackendIssueView, binding_dashboardWidgetConnectionIssueView,
          dashboardWidgetLoadingView, emptyListLabelView, binding_firstComponentView, header,
          binding_secondComponentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
