/*
 * Binds the weekday label layout, a ConstraintLayout root with two AppCompatTextView children for
 * the month-day and weekday labels. inflate creates the tree and passes the root to bind. bind
 * looks up month_day_label_view, then week_day_label_view, and throws on the first one that is
 * absent.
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

public final class WeekDayLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView monthDayLabelView;

  @NonNull
  public final AppCompatTextView weekDayLabelView;

  private WeekDayLabelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView monthDayLabelView, @NonNull AppCompatTextView weekDayLabelView) {
    this.rootView = rootView;
    this.monthDayLabelView = monthDayLabelView;
    this.weekDayLabelView = weekDayLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here. In the one-argument overload parent is null, so the inflater
    // has no parent to build layout params from and the root gets none until it is added
    // somewhere.
    View root = inflater.inflate(R.layout.week_day_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayLabelLayoutBinding bind(@NonNull View rootView) {
    // For example, if only week_day_label_view is missing, the first check passes, id becomes
    // R.id.week_day_label_view, and the break sends that ID to getResourceName for the message.
    int id;
    missingId: {
      id = R.id.month_day_label_view;
      AppCompatTextView monthDayLabelView = ViewBindings.findChildViewById(rootView, id);
      if (monthDayLabelView == null) {
        break missingId;
      }

      id = R.id.week_day_label_view;
      AppCompatTextView weekDayLabelView = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLabelView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both labels are found, so a wrong root
      // type surfaces as ClassCastException, not as a missing-ID error.
      return new WeekDayLabelLayoutBinding((ConstraintLayout) rootView, monthDayLabelView,
          weekDayLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
