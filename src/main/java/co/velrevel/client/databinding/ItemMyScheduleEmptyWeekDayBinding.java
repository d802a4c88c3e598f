/*
 * Binds a schedule day row that has no shifts. bind finds the date cell, the empty-day label and
 * the open-shifts label in that order and wraps the date cell in BasicDateCellBinding before
 * building the binding. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. Both inflate overloads only add the optional parent attachment before
 * calling bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * View binding for item_my_schedule_empty_week_day: a day of the user's week without shifts, its date cell, the empty-day label and the view-open-shifts label.
 */
public final class ItemMyScheduleEmptyWeekDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicDateCellBinding dateContainer;

  @NonNull
  public final AppCompatTextView emptyDayLabel;

  @NonNull
  public final AppCompatTextView viewOpenShiftsLabel;

  /**
   * Stores only what bind has already found and checked; it is private, so every instance comes
   * from bind.
   */
  private ItemMyScheduleEmptyWeekDayBinding(@NonNull LinearLayout rootView,
      @NonNull BasicDateCellBinding dateContainer,
      @NonNull AppCompatTextView emptyDayLabel,
      @NonNull AppCompatTextView viewOpenShiftsLabel) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.emptyDayLabel = emptyDayLabel;
    this.viewOpenShiftsLabel = viewOpenShiftsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScheduleEmptyWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyScheduleEmptyWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_schedule_empty_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyScheduleEmptyWeekDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // The labelled block gives all failures one exit. The return inside skips the throw, and any
    // break lands on it with id still set to the lookup that failed.
    missingId: {
      id = R.id.date_container;
      View dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }
      // The date cell is bound as soon as it is found, so a failure inside
      // BasicDateCellBinding.bind surfaces before the two labels are checked.
      BasicDateCellBinding binding_dateContainer = BasicDateCellBinding.bind(dateContainer);

      id = R.id.empty_day_label;
      AppCompatTextView emptyDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyDayLabel == null) {
        break missingId;
      }

      id = R.id.view_open_shifts_label;
      AppCompatTextView viewOpenShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenShiftsLabel == null) {
        break missingId;
      }

      return new ItemMyScheduleEmptyWeekDayBinding((LinearLayout) rootView, binding_dateContainer, emptyDayLabel, viewOpenShiftsLabel);
    }
    // For example, if only view_open_shifts_label is absent, id still holds
    // R.id.view_open_shifts_label here and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
