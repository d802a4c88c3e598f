/*
 * Holds typed references to one day section of the upcoming shifts widget: a title, a description
 * and a RecyclerView. A section is built either by inflate, which creates the layout and then
 * calls bind, or by bind alone on a view already in a hierarchy, as the upcoming shifts widget
 * binding does for each of its two sections. bind looks up all three children before any field is
 * set, so an instance either has every view or is never created.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Binds dashboard_widget_shifts_component: one day section of the upcoming shifts widget (title,
 * description and the shifts of the day).
 */
public final class DashboardWidgetShiftsComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shiftsDescriptionView;

  @NonNull
  public final RecyclerView shiftsRecyclerView;

  @NonNull
  public final TextView shiftsTitleView;

  private DashboardWidgetShiftsComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shiftsDescriptionView, @NonNull RecyclerView shiftsRecyclerView,
      @NonNull TextView shiftsTitleView) {
    this.rootView = rootView;
    this.shiftsDescriptionView = shiftsDescriptionView;
    this.shiftsRecyclerView = shiftsRecyclerView;
    this.shiftsTitleView = shiftsTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetShiftsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetShiftsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind needs,
    // while passing parent still lets layout parameters come from it. attachToParent true needs a
    // non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.dashboard_widget_shifts_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetShiftsComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the message after it names that view; if several are missing, only the first in lookup order
    // is reported.
    missingId: {
      id = R.id.shifts_description_view;
      TextView shiftsDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsDescriptionView == null) {
        break missingId;
      }

      id = R.id.shifts_recycler_view;
      RecyclerView shiftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shifts_title_view;
      TextView shiftsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DashboardWidgetShiftsComponentBinding((LinearLayout) rootView,
          shiftsDescriptionView, shiftsRecyclerView, shiftsTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
