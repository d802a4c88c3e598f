/*
 * Binds a label row in which an AppCompatTextView named weekSummaryShiftsLabelView sits with two
 * plain border views under a ConstraintLayout root. Both inflate methods end in bind. bind
 * resolves left_main_border, right_main_border and week_summary_shifts_label_view in that order
 * and throws on the first missing one, so a returned binding has all three fields non-null.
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

@SuppressWarnings("unused")
public final class GfeItemScheduleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftMainBorder;

  @NonNull
  public final View rightMainBorder;

  @NonNull
  public final AppCompatTextView weekSummaryShiftsLabelView;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private GfeItemScheduleLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leftMainBorder, @NonNull View rightMainBorder,
      @NonNull AppCompatTextView weekSummaryShiftsLabelView) {
    this.rootView = rootView;
    this.leftMainBorder = leftMainBorder;
    this.rightMainBorder = rightMainBorder;
    this.weekSummaryShiftsLabelView = weekSummaryShiftsLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfeItemScheduleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemScheduleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still provides layout parameters.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gfe_item_schedule_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemScheduleLabelBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, leaving this block early keeps the id of the view that
    // was not found.
    missingId: {
      id = R.id.left_main_border;
      View leftMainBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftMainBorder == null) {
        break missingId;
      }

      id = R.id.right_main_border;
      View rightMainBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightMainBorder == null) {
        break missingId;
      }

      id = R.id.week_summary_shifts_label_view;
      AppCompatTextView weekSummaryShiftsLabelView = ViewBindings.findChildViewById(rootView, id);
      if (weekSummaryShiftsLabelView == null) {
        break missingId;
      }

      // Casting requires the root of gfe_item_schedule_label to be a ConstraintLayout; another
      // root type throws ClassCastException.
      return new GfeItemScheduleLabelBinding((ConstraintLayout) rootView, leftMainBorder,
          rightMainBorder, weekSummaryShiftsLabelView);
    }
    // For example, if both borders are found but week_summary_shifts_label_view is not, id stays
    // on that last id and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
