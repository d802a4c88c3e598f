/*
 * Gives typed access to the schedule main screen, all under a ConstraintLayout root: a toolbar, a
 * week-day picker, a ScheduleTabLayout mode selector and a FrameLayout that holds the shift list.
 * inflate builds the tree and calls bind, which checks four children in order and fails with a
 * NullPointerException on the first one missing. The root is exposed twice, as getRoot() and as
 * parentLayout, so both refer to the same ConstraintLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.ScheduleTabLayout;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerView;

public final class FragmentScheduleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LegionWeekDayPickerView legionWeekDayPickerView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ScheduleTabLayout scheduleModeSelectorView;

  /**
   * Typed as FrameLayout; bind only checks that it exists and adds no children to it.
   */
  @NonNull
  public final FrameLayout shiftListContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentScheduleMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LegionWeekDayPickerView legionWeekDayPickerView,
      @NonNull ConstraintLayout parentLayout,
      @NonNull ScheduleTabLayout scheduleModeSelectorView,
      @NonNull FrameLayout shiftListContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.legionWeekDayPickerView = legionWeekDayPickerView;
    this.parentLayout = parentLayout;
    this.scheduleModeSelectorView = scheduleModeSelectorView;
    this.shiftListContainer = shiftListContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, while parent still supplies
    // LayoutParams. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.legion_week_day_picker_view;
      LegionWeekDayPickerView legionWeekDayPickerView = ViewBindings.findChildViewById(rootView, id);
      if (legionWeekDayPickerView == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById searches only the root's
      // descendants. It sets no id, so a ClassCastException here can occur only after
      // legion_week_day_picker_view has been found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.schedule_mode_selector_view;
      ScheduleTabLayout scheduleModeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleModeSelectorView == null) {
        break missingId;
      }

      id = R.id.shift_list_container;
      FrameLayout shiftListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftListContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and parentLayout are the same object here, so getRoot() and the parentLayout
      // field are interchangeable.
      return new FragmentScheduleMainBinding((ConstraintLayout) rootView, legionWeekDayPickerView,
          parentLayout, scheduleModeSelectorView, shiftListContainer, toolbar);
    }
    // The message names the first absent view in lookup order, e.g. "co.velrevel.client:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
