/*
 * Binds a schedule day row taken up by time off. bind checks four children in order: the date
 * cell, the time off container, the time off label and its period label. It wraps the date cell
 * and the label in their own bindings as it goes. The constructor only stores the results, and the
 * first absent id aborts with a NullPointerException that names it.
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
 * View binding for item_my_schedule_entire_day_time_off: a day of the user's week taken by time off, its date cell, the time off label and its period.
 */
public final class ItemMyScheduleEntireDayTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicDateCellBinding dateContainer;

  @NonNull
  public final LinearLayout timeOffContainer;

  @NonNull
  public final ItemTimeOffLabelBinding itemTimeOffLabel;

  @NonNull
  public final AppCompatTextView timeOffPeriodLabel;

  /**
   * All arguments come from bind already checked for null, so the fields are never null once the
   * constructor returns.
   */
  private ItemMyScheduleEntireDayTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull BasicDateCellBinding dateContainer,
      @NonNull LinearLayout timeOffContainer,
      @NonNull ItemTimeOffLabelBinding itemTimeOffLabel,
      @NonNull AppCompatTextView timeOffPeriodLabel) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.timeOffContainer = timeOffContainer;
    this.itemTimeOffLabel = itemTimeOffLabel;
    this.timeOffPeriodLabel = timeOffPeriodLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScheduleEntireDayTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyScheduleEntireDayTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_schedule_entire_day_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyScheduleEntireDayTimeOffBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.date_container;
      View dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }
      // The child binding is built midway through the search, so its own checks can fail before
      // time_off_container and the later ids are looked up.
      BasicDateCellBinding binding_dateContainer = BasicDateCellBinding.bind(dateContainer);

      id = R.id.time_off_container;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment, and
      // a view of another type with this id throws ClassCastException.
      LinearLayout timeOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffContainer == null) {
        break missingId;
      }

      id = R.id.item_time_off_label;
      View itemTimeOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeOffLabel == null) {
        break missingId;
      }
      // Same as for the date cell: this nested bind runs before time_off_period_label is checked,
      // so its failure is reported first.
      ItemTimeOffLabelBinding binding_itemTimeOffLabel = ItemTimeOffLabelBinding.bind(itemTimeOffLabel);

      id = R.id.time_off_period_label;
      AppCompatTextView timeOffPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeOffPeriodLabel == null) {
        break missingId;
      }

      return new ItemMyScheduleEntireDayTimeOffBinding((LinearLayout) rootView, binding_dateContainer, timeOffContainer, binding_itemTimeOffLabel, timeOffPeriodLabel);
    }
    // For example, if time_off_container is missing, the date cell has already bound successfully,
    // id holds R.id.time_off_container, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
