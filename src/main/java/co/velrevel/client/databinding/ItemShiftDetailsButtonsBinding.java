/*
 * Maps the shift details button bar to typed fields: three CustomButton actions, two
 * LinearLayouts, a plain View and two Guidelines under a ConstraintLayout root. inflate creates
 * the layout with an optional parent and delegates to bind. bind resolves each child by id in
 * field order, then either builds the binding or throws naming the first id it could not find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomButton;

public final class ItemShiftDetailsButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsContainerView;

  @NonNull
  public final CustomButton extraActionView;

  @NonNull
  public final CustomButton leftActionView;

  @NonNull
  public final View offerShiftLine;

  @NonNull
  public final LinearLayout previewInSchedule;

  @NonNull
  public final CustomButton rightActionView;

  /**
   * The Guidelines are held like any other child, so a layout variant lacking them fails bind just
   * as a missing button would.
   */
  @NonNull
  public final Guideline vertical25;

  @NonNull
  public final Guideline vertical75;

  /**
   * Private, so bind is the only way to get an instance, and it passes a view for every parameter.
   */
  private ItemShiftDetailsButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonsContainerView, @NonNull CustomButton extraActionView,
      @NonNull CustomButton leftActionView, @NonNull View offerShiftLine,
      @NonNull LinearLayout previewInSchedule, @NonNull CustomButton rightActionView,
      @NonNull Guideline vertical25, @NonNull Guideline vertical75) {
    this.rootView = rootView;
    this.actionButtonsContainerView = actionButtonsContainerView;
    this.extraActionView = extraActionView;
    this.leftActionView = leftActionView;
    this.offerShiftLine = offerShiftLine;
    this.previewInSchedule = previewInSchedule;
    this.rightActionView = rightActionView;
    this.vertical25 = vertical25;
    this.vertical75 = vertical75;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams but is never attached during inflation. The explicit addView
    // below is the only attach, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_details_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftDetailsButtonsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // The lookups follow the field order, from action_buttons_container_view to vertical_75. If
    // both left_action_view and vertical_25 are missing, only left_action_view is named because
    // its check comes first.
    missingId: {
      id = R.id.action_buttons_container_view;
      LinearLayout actionButtonsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainerView == null) {
        break missingId;
      }

      id = R.id.extra_action_view;
      CustomButton extraActionView = ViewBindings.findChildViewById(rootView, id);
      if (extraActionView == null) {
        break missingId;
      }

      id = R.id.left_action_view;
      CustomButton leftActionView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionView == null) {
        break missingId;
      }

      // The resource id is named offerShiftLine exactly, in camel case, so renaming it in the
      // layout must match this reference.
      id = R.id.offerShiftLine;
      View offerShiftLine = ViewBindings.findChildViewById(rootView, id);
      if (offerShiftLine == null) {
        break missingId;
      }

      id = R.id.preview_in_schedule;
      LinearLayout previewInSchedule = ViewBindings.findChildViewById(rootView, id);
      if (previewInSchedule == null) {
        break missingId;
      }

      id = R.id.right_action_view;
      CustomButton rightActionView = ViewBindings.findChildViewById(rootView, id);
      if (rightActionView == null) {
        break missingId;
      }

      id = R.id.vertical_25;
      Guideline vertical25 = ViewBindings.findChildViewById(rootView, id);
      if (vertical25 == null) {
        break missingId;
      }

      id = R.id.vertical_75;
      Guideline vertical75 = ViewBindings.findChildViewById(rootView, id);
      if (vertical75 == null) {
        break missingId;
      }

      // The cast comes after all eight lookups. A root of another class throws ClassCastException
      // even when every child exists.
      return new ItemShiftDetailsButtonsBinding((ConstraintLayout) rootView,
          actionButtonsContainerView, extraActionView, leftActionView, offerShiftLine,
          previewInSchedule, rightActionView, vertical25, vertical75);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the failure points
    // at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
