/*
 * Binds the gfe_item_week_day layout to typed fields: a ConstraintLayout root with two
 * FixedHeightSingleLineTextView labels and nine Guidelines. The static inflate methods create the
 * tree and delegate to bind. bind resolves all eleven children by id in a fixed order and either
 * returns a complete binding or throws, naming the first absent child. The instance only stores
 * references; it neither sets text nor changes layout, so filling weekDayLabel and
 * weekDayHoursLabel is left to the caller.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import ui.FixedHeightSingleLineTextView;

public final class GfeItemWeekDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, not a new container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftDivider;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final Guideline rightDivider;

  @NonNull
  public final Guideline rightMargin;

  @NonNull
  public final FixedHeightSingleLineTextView weekDayHoursLabel;

  @NonNull
  public final Guideline weekDayHoursLeftBorder;

  @NonNull
  public final FixedHeightSingleLineTextView weekDayLabel;

  @NonNull
  public final Guideline weekLabelBottomBorder;

  @NonNull
  public final Guideline weekLabelLeftBorder;

  @NonNull
  public final Guideline weekLabelRightBorder;

  @NonNull
  public final Guideline weekLabelTopBorder;

  /**
   * Parameter order matches field order, and bind passes the looked-up views by position, so
   * reordering these parameters without updating that call would silently swap same-typed
   * Guidelines.
   */
  private GfeItemWeekDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftDivider, @NonNull Guideline leftMargin,
      @NonNull Guideline rightDivider, @NonNull Guideline rightMargin,
      @NonNull FixedHeightSingleLineTextView weekDayHoursLabel,
      @NonNull Guideline weekDayHoursLeftBorder,
      @NonNull FixedHeightSingleLineTextView weekDayLabel,
      @NonNull Guideline weekLabelBottomBorder, @NonNull Guideline weekLabelLeftBorder,
      @NonNull Guideline weekLabelRightBorder, @NonNull Guideline weekLabelTopBorder) {
    this.rootView = rootView;
    this.leftDivider = leftDivider;
    this.leftMargin = leftMargin;
    this.rightDivider = rightDivider;
    this.rightMargin = rightMargin;
    this.weekDayHoursLabel = weekDayHoursLabel;
    this.weekDayHoursLeftBorder = weekDayHoursLeftBorder;
    this.weekDayLabel = weekDayLabel;
    this.weekLabelBottomBorder = weekLabelBottomBorder;
    this.weekLabelLeftBorder = weekLabelLeftBorder;
    this.weekLabelRightBorder = weekLabelRightBorder;
    this.weekLabelTopBorder = weekLabelTopBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload equal to inflate(inflater, null, false); the root is returned detached.
   */
  @NonNull
  public static GfeItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attaching, so inflate returns the layout root rather
    // than the parent; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.gfe_item_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemWeekDayBinding bind(@NonNull View rootView) {
    // Shared by every lookup below; its final value matters only when a break happens.
    int id;
    missingId: {
      id = R.id.left_divider;
      Guideline leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.left_margin;
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.right_divider;
      Guideline rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.right_margin;
      Guideline rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.week_day_hours_label;
      // ViewBindings.findChildViewById searches the views below rootView, so an id placed on the
      // root itself would not be found here.
      FixedHeightSingleLineTextView weekDayHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekDayHoursLabel == null) {
        break missingId;
      }

      id = R.id.week_day_hours_left_border;
      Guideline weekDayHoursLeftBorder = ViewBindings.findChildViewById(rootView, id);
      if (weekDayHoursLeftBorder == null) {
        break missingId;
      }

      id = R.id.week_day_label;
      FixedHeightSingleLineTextView weekDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLabel == null) {
        break missingId;
      }

      id = R.id.week_label_bottom_border;
      Guideline weekLabelBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (weekLabelBottomBorder == null) {
        break missingId;
      }

      id = R.id.week_label_left_border;
      Guideline weekLabelLeftBorder = ViewBindings.findChildViewById(rootView, id);
      if (weekLabelLeftBorder == null) {
        break missingId;
      }

      id = R.id.week_label_right_border;
      Guideline weekLabelRightBorder = ViewBindings.findChildViewById(rootView, id);
      if (weekLabelRightBorder == null) {
        break missingId;
      }

      id = R.id.week_label_top_border;
      Guideline weekLabelTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (weekLabelTopBorder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast can still throw if the
      // layout's top element is not a ConstraintLayout.
      return new GfeItemWeekDayBinding((ConstraintLayout) rootView, leftDivider, leftMargin,
          rightDivider, rightMargin, weekDayHoursLabel, weekDayHoursLeftBorder, weekDayLabel,
          weekLabelBottomBorder, weekLabelLeftBorder, weekLabelRightBorder, weekLabelTopBorder);
    }
    // id still holds the resource id whose lookup returned null; for example, a missing
    // week_day_label yields a message ending with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
