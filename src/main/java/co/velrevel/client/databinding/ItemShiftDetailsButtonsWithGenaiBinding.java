/*
 * Maps the variant of the shift details button bar that adds genaiButton to typed fields. It holds
 * no container or guideline fields. inflate builds the layout and hands the root to bind. bind
 * looks up six children in order, leaving the labeled block at the first absent one to throw with
 * its resource name, and otherwise casts the root to ConstraintLayout and builds the binding.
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
import co.velrevel.client.ui.views.CustomButton;

public final class ItemShiftDetailsButtonsWithGenaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton extraActionView;

  /**
   * Typed as a LinearLayout, not a button class. The lookup checks that class, so the layout's
   * genaiButton entry must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout genaiButton;

  @NonNull
  public final CustomButton leftActionView;

  @NonNull
  public final View offerShiftLine;

  @NonNull
  public final LinearLayout previewInSchedule;

  @NonNull
  public final CustomButton rightActionView;

  private ItemShiftDetailsButtonsWithGenaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton extraActionView, @NonNull LinearLayout genaiButton,
      @NonNull CustomButton leftActionView, @NonNull View offerShiftLine,
      @NonNull LinearLayout previewInSchedule, @NonNull CustomButton rightActionView) {
    this.rootView = rootView;
    this.extraActionView = extraActionView;
    this.genaiButton = genaiButton;
    this.leftActionView = leftActionView;
    this.offerShiftLine = offerShiftLine;
    this.previewInSchedule = previewInSchedule;
    this.rightActionView = rightActionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftDetailsButtonsWithGenaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftDetailsButtonsWithGenaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. Attaching is left to the explicit addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_details_buttons_with_genai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftDetailsButtonsWithGenaiBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Each null lookup breaks to the code after this block, skipping the return. That makes the
    // throw below reachable only for a missing view.
    missingId: {
      id = R.id.extra_action_view;
      CustomButton extraActionView = ViewBindings.findChildViewById(rootView, id);
      if (extraActionView == null) {
        break missingId;
      }

      // This resource id is camel case like offerShiftLine, while the other ids here use snake
      // case. Each reference must match the layout's spelling exactly.
      id = R.id.genaiButton;
      LinearLayout genaiButton = ViewBindings.findChildViewById(rootView, id);
      if (genaiButton == null) {
        break missingId;
      }

      id = R.id.left_action_view;
      CustomButton leftActionView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionView == null) {
        break missingId;
      }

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

      // The cast to ConstraintLayout runs only once all six children exist, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ItemShiftDetailsButtonsWithGenaiBinding((ConstraintLayout) rootView,
          extraActionView, genaiButton, leftActionView, offerShiftLine, previewInSchedule,
          rightActionView);
    }
    // Example: with extra_action_view present but genaiButton absent, id still holds
    // R.id.genaiButton, and the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
