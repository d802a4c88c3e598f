/*
 * Binds one weekday item of the availability layout: a FrameLayout root holding a DayScheduleView
 * found by ID. Both inflate overloads go through bind, which either returns the binding or throws
 * if the schedule view is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.components.availability.view.chunks.view.DayScheduleView;

public final class WeekDayItemAvailabilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DayScheduleView scheduleView;

  private WeekDayItemAvailabilityBinding(@NonNull FrameLayout rootView,
      @NonNull DayScheduleView scheduleView) {
    this.rootView = rootView;
    this.scheduleView = scheduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards only when attachToParent is true, so bind
    // always receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.week_day_item_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayItemAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_view;
      // findChildViewById searches the root's descendants, not the root itself, for schedule_view
      // and casts the result to DayScheduleView. A view of another class under that ID throws
      // ClassCastException.
      DayScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      return new WeekDayItemAvailabilityBinding((FrameLayout) rootView, scheduleView);
    }
    // With schedule_view as the only lookup, the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
