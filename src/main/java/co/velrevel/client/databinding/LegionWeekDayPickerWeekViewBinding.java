/*
 * Binds a row of seven day cells under a LinearLayout root. Instead of exposing the cells as plain
 * views, bind wraps each one it finds in its own LegionWeekDayPickerDayViewBinding, so callers
 * reach a day's labels through weekDay1 to weekDay7. Lookup and nested binding alternate cell by
 * cell, from week_day_1 to week_day_7. A missing cell id is reported by this class, while a cell
 * that lacks one of its labels fails inside the day binding's own bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class LegionWeekDayPickerWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the cell with id week_day_1; the other six fields follow the same numbering as the
   * ids week_day_2 to week_day_7.
   */
  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay1;

  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay2;

  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay3;

  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay4;

  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay5;

  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay6;

  @NonNull
  public final LegionWeekDayPickerDayViewBinding weekDay7;

  private LegionWeekDayPickerWeekViewBinding(@NonNull LinearLayout rootView,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay1,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay2,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay3,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay4,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay5,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay6,
      @NonNull LegionWeekDayPickerDayViewBinding weekDay7) {
    this.rootView = rootView;
    this.weekDay1 = weekDay1;
    this.weekDay2 = weekDay2;
    this.weekDay3 = weekDay3;
    this.weekDay4 = weekDay4;
    this.weekDay5 = weekDay5;
    this.weekDay6 = weekDay6;
    this.weekDay7 = weekDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegionWeekDayPickerWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegionWeekDayPickerWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; the explicit addView
    // attaches the row only when attachToParent is true.
    View root = inflater.inflate(R.layout.legion_week_day_picker_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegionWeekDayPickerWeekViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.week_day_1;
      // The cell is found as a plain View because this class never uses its concrete type; the day
      // binding's bind casts it to ConstraintLayout.
      View weekDay1 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay1 == null) {
        break missingId;
      }
      // This nested bind runs before week_day_2 is looked up. If day 1 lacks its month_day_label,
      // that label's error is thrown even when later cells are also absent, and it is not caught
      // here.
      LegionWeekDayPickerDayViewBinding binding_weekDay1 = LegionWeekDayPickerDayViewBinding.bind(weekDay1);

      id = R.id.week_day_2;
      View weekDay2 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay2 == null) {
        break missingId;
      }
      LegionWeekDayPickerDayViewBinding binding_weekDay2 = LegionWeekDayPickerDayViewBinding.bind(weekDay2);

      id = R.id.week_day_3;
      View weekDay3 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay3 == null) {
        break missingId;
      }
      LegionWeekDayPickerDayViewBinding binding_weekDay3 = LegionWeekDayPickerDayViewBinding.bind(weekDay3);

      id = R.id.week_day_4;
      View weekDay4 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay4 == null) {
        break missingId;
      }
      LegionWeekDayPickerDayViewBinding binding_weekDay4 = LegionWeekDayPickerDayViewBinding.bind(weekDay4);

      id = R.id.week_day_5;
      View weekDay5 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay5 == null) {
        break missingId;
      }
      LegionWeekDayPickerDayViewBinding binding_weekDay5 = LegionWeekDayPickerDayViewBinding.bind(weekDay5);

      id = R.id.week_day_6;
      View weekDay6 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay6 == null) {
        break missingId;
      }
      LegionWeekDayPickerDayViewBinding binding_weekDay6 = LegionWeekDayPickerDayViewBinding.bind(weekDay6);

      id = R.id.week_day_7;
      View weekDay7 = ViewBindings.findChildViewById(rootView, id);
      if (weekDay7 == null) {
        break missingId;
      }
      LegionWeekDayPickerDayViewBinding binding_weekDay7 = LegionWeekDayPickerDayViewBinding.bind(weekDay7);

      // Each nested binding already holds its own cell as root, so this constructor only needs the
      // row root and the seven finished day bindings.
      return new LegionWeekDayPickerWeekViewBinding((LinearLayout) rootView, binding_weekDay1,
          binding_weekDay2, binding_weekDay3, binding_weekDay4, binding_weekDay5, binding_weekDay6,
          binding_weekDay7);
    }
    // Only a break reaches this point, so id names a missing cell such as week_day_4; exceptions
    // from the nested binds propagate past it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
