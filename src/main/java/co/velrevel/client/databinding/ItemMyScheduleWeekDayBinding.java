/*
 * Binds a schedule day row that has shifts. bind checks the custom shift name label first, then
 * the included week day, and delegates the week day's own children to
 * ItemScheduleWeekDayBinding.bind. Callers reach that nested layout through weekDay, and the first
 * absent id at either level ends binding with a NullPointerException.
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
 * View binding for item_my_schedule_week_day: a day of the user's week with its shifts (the included week day row), under the shift's custom name where one is shown.
 */
public final class ItemMyScheduleWeekDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customShiftNameLabel;

  @NonNull
  public final ItemScheduleWeekDayBinding weekDay;

  private ItemMyScheduleWeekDayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView customShiftNameLabel,
      @NonNull ItemScheduleWeekDayBinding weekDay) {
    this.rootView = rootView;
    this.customShiftNameLabel = customShiftNameLabel;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_schedule_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyScheduleWeekDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.custom_shift_name_label;
      // The label is required even where the row has no custom name to show, so it must exist in
      // every variant of the layout.
      AppCompatTextView customShiftNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (customShiftNameLabel == null) {
        break missingId;
      }

      id = R.id.week_day;
      View weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }
      // ItemScheduleWeekDayBinding.bind throws its own NullPointerException for its missing
      // children, so a failure there never reaches the throw below.
      ItemScheduleWeekDayBinding binding_weekDay = ItemScheduleWeekDayBinding.bind(weekDay);

      return new ItemMyScheduleWeekDayBinding((LinearLayout) rootView, customShiftNameLabel, binding_weekDay);
    }
    // This names only ids at this level, custom_shift_name_label or week_day, and nested ids are
    // reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
