/*
 * Binds the work_role_label_with_indicator layout, which pairs a plain View indicator with an
 * AppCompatTextView label under a ConstraintLayout root. inflate creates the layout and bind then
 * finds both children by ID. If either is missing, bind throws a NullPointerException with that
 * view's resource name instead of returning a binding.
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

public final class WorkRoleLabelWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on the indicator unless they cast.
   */
  @NonNull
  public final View workRoleIndicator;

  @NonNull
  public final AppCompatTextView workRoleNameLabelView;

  private WorkRoleLabelWithIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View workRoleIndicator, @NonNull AppCompatTextView workRoleNameLabelView) {
    this.rootView = rootView;
    this.workRoleIndicator = workRoleIndicator;
    this.workRoleNameLabelView = workRoleNameLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRoleLabelWithIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRoleLabelWithIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root, not the parent, comes back for bind. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.work_role_label_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRoleLabelWithIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked before the label, so if both are missing the error names
    // work_role_indicator.
    missingId: {
      id = R.id.work_role_indicator;
      View workRoleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (workRoleIndicator == null) {
        break missingId;
      }

      id = R.id.work_role_name_label_view;
      AppCompatTextView workRoleNameLabelView = ViewBindings.findChildViewById(rootView, id);
      if (workRoleNameLabelView == null) {
        break missingId;
      }

      return new WorkRoleLabelWithIndicatorBinding((ConstraintLayout) rootView, workRoleIndicator,
          workRoleNameLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
