/*
 * Holds typed references to the views of the week_radiogroup layout: a ConstraintLayout root,
 * seven LegionWeekRadioButton children and six Guideline children. An instance comes from inflate,
 * which builds the layout and hands its root to bind, or from bind called directly on an existing
 * view tree. bind looks up all thirteen children by ID before the constructor runs, so a binding
 * exists only when every view was found. If any view is missing, bind throws a
 * NullPointerException that names the missing resource.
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
import co.velrevel.client.ui.components.radiobutton.LegionWeekRadioButton;

public final class WeekRadiogroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LegionWeekRadioButton day0;

  @NonNull
  public final LegionWeekRadioButton day1;

  @NonNull
  public final LegionWeekRadioButton day2;

  @NonNull
  public final LegionWeekRadioButton day3;

  @NonNull
  public final LegionWeekRadioButton day4;

  @NonNull
  public final LegionWeekRadioButton day5;

  @NonNull
  public final LegionWeekRadioButton day6;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private WeekRadiogroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LegionWeekRadioButton day0, @NonNull LegionWeekRadioButton day1,
      @NonNull LegionWeekRadioButton day2, @NonNull LegionWeekRadioButton day3,
      @NonNull LegionWeekRadioButton day4, @NonNull LegionWeekRadioButton day5,
      @NonNull LegionWeekRadioButton day6, @NonNull Guideline guideline0,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.day0 = day0;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutParams are not built from the layout_ attributes on the root element.
    // Those attributes only take effect once a caller adds the root to a container that supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate then returns the new root
    // rather than the parent, and bind needs that root. The parent is still used to build the
    // root's LayoutParams. Passing attachToParent true requires a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.week_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekRadiogroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to one shared error path. id always holds
    // the ID just tried, so the error names the first missing view in this order. For example, if
    // day3 and guideline2 are both absent, the message names day3.
    missingId: {
      id = R.id.day0;
      LegionWeekRadioButton day0 = ViewBindings.findChildViewById(rootView, id);
      if (day0 == null) {
        break missingId;
      }

      id = R.id.day1;
      LegionWeekRadioButton day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      LegionWeekRadioButton day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      LegionWeekRadioButton day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      LegionWeekRadioButton day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      LegionWeekRadioButton day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      LegionWeekRadioButton day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // accepts roots of that type.
      return new WeekRadiogroupBinding((ConstraintLayout) rootView, day0, day1, day2, day3, day4,
          day5, day6, guideline0, guideline1, guideline2, guideline3, guideline4, guideline5);
    }
    // Turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
