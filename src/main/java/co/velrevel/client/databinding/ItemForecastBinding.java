/*
 * Holds typed references to the forecast widget: a CombinedChart with a time indicator line, label
 * and arrow head, labels for guidance hours, scheduled hours, sales guidance and item count, a no
 * chart message, and loading and issue states. The backend and network issue panels are included
 * layouts, each handed to its own binding's bind. inflate creates the layout and calls bind, which
 * looks up every view in a fixed order and constructs the binding only if all are present. The
 * root FrameLayout serves both as getRoot and as forecastViewContainer.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Binds item_forecast, the forecast widget of the manager home.
 */
public final class ItemForecastBinding implements ViewBinding {
  /**
   * Same object as forecastViewContainer; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowHead;

  /**
   * A CombinedChart from the MPAndroidChart library, looked up by the bar_chart id like any other
   * view.
   */
  @NonNull
  public final CombinedChart barChart;

  @NonNull
  public final ItemWidgetBackendIssueBinding dashboardWidgetBackendIssueView;

  @NonNull
  public final ItemWidgetNetworkIssueBinding dashboardWidgetConnectionIssueView;

  @NonNull
  public final ProgressBar dashboardWidgetLoadingView;

  /**
   * Found by its own id, so it is a separate view from the root and from the loading and issue
   * views that also sit under the root.
   */
  @NonNull
  public final ConstraintLayout forecastContentView;

  @NonNull
  public final TextView forecastTitle;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always refer
   * to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout forecastViewContainer;

  @NonNull
  public final TextView guidanceHoursTitle;

  @NonNull
  public final TextView noChartMessage;

  @NonNull
  public final TextView scheduledHoursTitle;

  @NonNull
  public final View timeIndicator;

  @NonNull
  public final TextView timeIndicatorLabel;

  @NonNull
  public final TextView tvGuidanceHours;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvSalesGuidance;

  @NonNull
  public final TextView tvScheduledHours;

  /**
   * Takes every view already resolved; argument order must match the call at the end of bind, as
   * many parameters share the TextView type and a swap would not be caught by the compiler.
   */
  private ItemForecastBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowHead, @NonNull CombinedChart barChart, @NonNull ItemWidgetBackendIssueBinding dashboardWidgetBackendIssueView, @NonNull ItemWidgetNetworkIssueBinding dashboardWidgetConnectionIssueView, @NonNull ProgressBar dashboardWidgetLoadingView, @NonNull ConstraintLayout forecastContentView, @NonNull TextView forecastTitle, @NonNull FrameLayout forecastViewContainer, @NonNull TextView guidanceHoursTitle, @NonNull TextView noChartMessage, @NonNull TextView scheduledHoursTitle, @NonNull View timeIndicator, @NonNull TextView timeIndicatorLabel, @NonNull TextView tvGuidanceHours, @NonNull TextView tvItemsCount, @NonNull TextView tvSalesGuidance, @NonNull TextView tvScheduledHours) {
    this.rootView = rootView;
    this.arrowHead = arrowHead;
    this.barChart = barChart;
    this.dashboardWidgetBackendIssueView = dashboardWidgetBackendIssueView;
    this.dashboardWidgetConnectionIssueView = dashboardWidgetConnectionIssueView;
    this.dashboardWidgetLoadingView = dashboardWidgetLoadingView;
    this.forecastContentView = forecastContentView;
    this.forecastTitle = forecastTitle;
    this.forecastViewContainer = forecastViewContainer;
    this.guidanceHoursTitle = guidanceHoursTitle;
    this.noChartMessage = noChartMessage;
    this.scheduledHoursTitle = scheduledHoursTitle;
    this.timeIndicator = timeIndicator;
    this.timeIndicatorLabel = timeIndicatorLabel;
    this.tvGuidanceHours = tvGuidanceHours;
    this.tvItemsCount = tvItemsCount;
    this.tvSalesGuidance = tvSalesGuidance;
    this.tvScheduledHours = tvScheduledHours;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the FrameLayout root that bind casts; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.arrow_head;
      ImageView arrowHead = ViewBindings.findChildViewById(rootView, id);
      if (arrowHead == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      CombinedChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Both issue panels are bound through their own bindings right after being found, so a view
      // missing inside either throws from that nested bind before the later lookups here run.
      id = R.id.dashboard_widget_backend_issue_view;
      View dashboardWidgetBackendIssueView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidgetBackendIssueView == null) {
        break missingId;
      }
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

      id = R.id.forecast_content_view;
      ConstraintLayout forecastContentView = ViewBindings.findChildViewById(rootView, id);
      if (forecastContentView == null) {
        break missingId;
      }

      id = R.id.forecast_title;
      TextView forecastTitle = ViewBindings.findChildViewById(rootView, id);
      if (forecastTitle == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since findChildViewById searches only
      // the root's children and would not return the root itself; no id check is done, and a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout forecastViewContainer = (FrameLayout) rootView;

      id = R.id.guidance_hours_title;
      TextView guidanceHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidanceHoursTitle == null) {
        break missingId;
      }

      id = R.id.no_chart_message;
      TextView noChartMessage = ViewBindings.findChildViewById(rootView, id);
      if (noChartMessage == null) {
        break missingId;
      }

      id = R.id.scheduled_hours_title;
      TextView scheduledHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledHoursTitle == null) {
        break missingId;
      }

      // Kept as a plain View, so any view type carrying time_indicator is accepted without a cast.
      id = R.id.time_indicator;
      View timeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicator == null) {
        break missingId;
      }

      id = R.id.time_indicator_label;
      TextView timeIndicatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicatorLabel == null) {
        break missingId;
      }

      id = R.id.tv_guidance_hours;
      TextView tvGuidanceHours = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidanceHours == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_sales_guidance;
      TextView tvSalesGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesGuidance == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_hours;
      TextView tvScheduledHours = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledHours == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root has already been cast once for
      // forecastViewContainer, so this second cast cannot fail.
      return new ItemForecastBinding((FrameLayout) rootView, arrowHead, barChart, binding_dashboardWidgetBackendIssueView, binding_dashboardWidgetConnectionIssueView, dashboardWidgetLoadingView, forecastContentView, forecastTitle, forecastViewContainer, guidanceHoursTitle, noChartMessage, scheduledHoursTitle, timeIndicator, timeIndicatorLabel, tvGuidanceHours, tvItemsCount, tvSalesGuidance, tvScheduledHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
