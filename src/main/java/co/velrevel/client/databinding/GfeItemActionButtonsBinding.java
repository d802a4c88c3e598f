/*
 * Binds a row layout with an acknowledge text view, its LinearLayout container, an
 * acknowledged-date text view, a vslView text view and two plain border views, under a
 * ConstraintLayout root. The two inflate methods build the view and pass it to bind. bind looks up
 * all six ids in order and throws on the first one missing, so a returned instance has every
 * reference non-null. The fields are final and public, so callers read the views directly.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

@SuppressWarnings("unused")
public final class GfeItemActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView acknowledgeView;

  @NonNull
  public final LinearLayout acknowledgeViewContainer;

  @NonNull
  public final CustomTextView acknowledgedDateView;

  /**
   * Typed only as View, so any view class carrying left_main_border in the layout satisfies the
   * lookup. It is still required, and bind fails if the id is absent.
   */
  @NonNull
  public final View leftMainBorder;

  @NonNull
  public final View rightMainBorder;

  @NonNull
  public final CustomTextView vslView;

  private GfeItemActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView acknowledgeView, @NonNull LinearLayout acknowledgeViewContainer,
      @NonNull CustomTextView acknowledgedDateView, @NonNull View leftMainBorder,
      @NonNull View rightMainBorder, @NonNull CustomTextView vslView) {
    this.rootView = rootView;
    this.acknowledgeView = acknowledgeView;
    this.acknowledgeViewContainer = acknowledgeViewContainer;
    this.acknowledgedDateView = acknowledgedDateView;
    this.leftMainBorder = leftMainBorder;
    this.rightMainBorder = rightMainBorder;
    this.vslView = vslView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfeItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent contributes only layout parameters, which keeps the
    // root from being added twice. addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gfe_item_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before every lookup means that after any break, id names the view that was not
    // found.
    missingId: {
      id = R.id.acknowledge_view;
      CustomTextView acknowledgeView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeView == null) {
        break missingId;
      }

      id = R.id.acknowledge_view_container;
      LinearLayout acknowledgeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeViewContainer == null) {
        break missingId;
      }

      id = R.id.acknowledged_date_view;
      CustomTextView acknowledgedDateView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedDateView == null) {
        break missingId;
      }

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

      id = R.id.vsl_view;
      CustomTextView vslView = ViewBindings.findChildViewById(rootView, id);
      if (vslView == null) {
        break missingId;
      }

      // The cast requires the root of gfe_item_action_buttons to be a ConstraintLayout.
      return new GfeItemActionButtonsBinding((ConstraintLayout) rootView, acknowledgeView,
          acknowledgeViewContainer, acknowledgedDateView, leftMainBorder, rightMainBorder, vslView);
    }
    // For example, with acknowledge_view present and acknowledge_view_container absent, id ends at
    // R.id.acknowledge_view_container. The thrown message names that id, and the remaining four
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
