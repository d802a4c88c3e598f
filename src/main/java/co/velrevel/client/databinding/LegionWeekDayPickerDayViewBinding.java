/*
 * Binds one day cell of the week day picker: a ConstraintLayout root holding a month-day label and
 * a week-day label. Both inflate overloads funnel into bind, which looks up the two labels in
 * order and throws naming the first missing one. The week-row binding also calls bind on each of
 * its seven day cells, so a label missing from any cell surfaces as this method's exception.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class LegionWeekDayPickerDayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView monthDayLabel;

  @NonNull
  public final AppCompatTextView weekDayLabel;

  private LegionWeekDayPickerDayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView monthDayLabel, @NonNull AppCompatTextView weekDayLabel) {
    this.rootView = rootView;
    this.monthDayLabel = monthDayLabel;
    this.weekDayLabel = weekDayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegionWeekDayPickerDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegionWeekDayPickerDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.legion_week_day_picker_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegionWeekDayPickerDayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The month-day label is checked first, so when both labels are missing the error names
      // month_day_label.
      id = R.id.month_day_label;
      AppCompatTextView monthDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthDayLabel == null) {
        break missingId;
      }

      id = R.id.week_day_label;
      AppCompatTextView weekDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here,
      // after both labels were found.
      return new LegionWeekDayPickerDayViewBinding((ConstraintLayout) rootView, monthDayLabel,
          weekDayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
