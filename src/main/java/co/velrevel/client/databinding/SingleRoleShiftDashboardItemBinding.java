/*
 * Binds the single_role_shift_dashboard_item layout under a ConstraintLayout root: a Guideline,
 * three AppCompatTextViews and three views looked up as plain View, so any view type under those
 * ids is accepted. inflate builds the tree and calls bind. bind finds all seven children by id in
 * a fixed order and either returns a binding holding them or throws a NullPointerException naming
 * the first id absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class SingleRoleShiftDashboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper. bind requires it like the other children, so a
   * layout without the center id fails to bind.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatTextView startAndEndLabelView;

  /**
   * Typed as View, so bind imposes no widget type on the three work-role color views and no
   * ClassCastException can come from them.
   */
  @NonNull
  public final View workRoleColorBottomLine;

  @NonNull
  public final View workRoleColorCircle;

  @NonNull
  public final View workRoleColorTopLine;

  @NonNull
  public final AppCompatTextView workRoleLabel;

  private SingleRoleShiftDashboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline center, @NonNull AppCompatTextView locationName,
      @NonNull AppCompatTextView startAndEndLabelView, @NonNull View workRoleColorBottomLine,
      @NonNull View workRoleColorCircle, @NonNull View workRoleColorTopLine,
      @NonNull AppCompatTextView workRoleLabel) {
    this.rootView = rootView;
    this.center = center;
    this.locationName = locationName;
    this.startAndEndLabelView = startAndEndLabelView;
    this.workRoleColorBottomLine = workRoleColorBottomLine;
    this.workRoleColorCircle = workRoleColorCircle;
    this.workRoleColorTopLine = workRoleColorTopLine;
    this.workRoleLabel = workRoleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRoleShiftDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRoleShiftDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by addView, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.single_role_shift_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRoleShiftDashboardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.start_and_end_label_view;
      AppCompatTextView startAndEndLabelView = ViewBindings.findChildViewById(rootView, id);
      if (startAndEndLabelView == null) {
        break missingId;
      }

      id = R.id.work_role_color_bottom_line;
      View workRoleColorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColorBottomLine == null) {
        break missingId;
      }

      // Example: if every view up to work_role_color_bottom_line is found but
      // work_role_color_circle is not, id equals R.id.work_role_color_circle at the break and the
      // message names it. work_role_color_top_line and work_role_label are then never looked up.
      id = R.id.work_role_color_circle;
      View workRoleColorCircle = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColorCircle == null) {
        break missingId;
      }

      id = R.id.work_role_color_top_line;
      View workRoleColorTopLine = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColorTopLine == null) {
        break missingId;
      }

      id = R.id.work_role_label;
      AppCompatTextView workRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (workRoleLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new SingleRoleShiftDashboardItemBinding((ConstraintLayout) rootView, center,
          locationName, startAndEndLabelView, workRoleColorBottomLine, workRoleColorCircle,
          workRoleColorTopLine, workRoleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
