/*
 * Gives typed access to the seven text views of legion_calendar_week_name_row, whose root is a
 * LinearLayout. inflate builds the row and passes its root to bind, which finds day_1 through
 * day_7 in that order. It returns a binding holding all seven, or throws naming the first one
 * missing. The fields keep the same numbering as the ids, so day1 always holds the view found
 * under day_1.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class LegionCalendarWeekNameRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id day_1. This class sets no text, so which weekday it shows is left
   * to the caller.
   */
  @NonNull
  public final AppCompatTextView day1;

  @NonNull
  public final AppCompatTextView day2;

  @NonNull
  public final AppCompatTextView day3;

  @NonNull
  public final AppCompatTextView day4;

  @NonNull
  public final AppCompatTextView day5;

  @NonNull
  public final AppCompatTextView day6;

  @NonNull
  public final AppCompatTextView day7;

  private LegionCalendarWeekNameRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView day1, @NonNull AppCompatTextView day2,
      @NonNull AppCompatTextView day3, @NonNull AppCompatTextView day4,
      @NonNull AppCompatTextView day5, @NonNull AppCompatTextView day6,
      @NonNull AppCompatTextView day7) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegionCalendarWeekNameRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegionCalendarWeekNameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never attaches the row. The optional
    // addView below is the only attachment, which keeps it from being added twice.
    View root = inflater.inflate(R.layout.legion_calendar_week_name_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegionCalendarWeekNameRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the view that was missing once the block is left.
    int id;
    missingId: {
      id = R.id.day_1;
      AppCompatTextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      AppCompatTextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      AppCompatTextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      AppCompatTextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      AppCompatTextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      AppCompatTextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      // Reached only if day_1 to day_6 were all found. If day_4 had been missing, control would
      // have left the block with id equal to R.id.day_4, and day_5 to day_7 would not be checked.
      id = R.id.day_7;
      AppCompatTextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed. A root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new LegionCalendarWeekNameRowBinding((LinearLayout) rootView, day1, day2, day3, day4,
          day5, day6, day7);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
