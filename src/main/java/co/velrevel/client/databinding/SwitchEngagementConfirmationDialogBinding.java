/*
 * Binds the switch_engagement_confirmation_dialog layout, a ConstraintLayout with cancel and
 * continue buttons, a message, a divider and an enterprise logo and name. inflate builds the tree
 * detached and passes it to bind. bind checks each child by ID in field order and exposes the root
 * itself as dialogParentLayout. It either returns a binding where all eight references are
 * non-null, or throws a NullPointerException naming the first absent child.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class SwitchEngagementConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelBtn;

  @NonNull
  public final CustomTextView continueBtn;

  @NonNull
  public final CustomTextView dialogMessage;

  @NonNull
  public final ConstraintLayout dialogParentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView enterpriseLogo;

  @NonNull
  public final CustomTextView enterpriseName;

  private SwitchEngagementConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelBtn, @NonNull CustomTextView continueBtn,
      @NonNull CustomTextView dialogMessage, @NonNull ConstraintLayout dialogParentLayout,
      @NonNull View divider, @NonNull ImageView enterpriseLogo,
      @NonNull CustomTextView enterpriseName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.dialogMessage = dialogMessage;
    this.dialogParentLayout = dialogParentLayout;
    this.divider = divider;
    this.enterpriseLogo = enterpriseLogo;
    this.enterpriseName = enterpriseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchEngagementConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchEngagementConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view. The parent is used only for layout
    // parameters, and attachToParent triggers the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_engagement_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchEngagementConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a single shared failure path below report exactly which
    // view was missing. For example, a layout lacking only enterpriseLogo passes the first four
    // checks, then breaks with id set to enterpriseLogo.
    missingId: {
      id = R.id.cancelBtn;
      CustomTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      CustomTextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      CustomTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // dialogParentLayout is the root, and a cast is used because findChildViewById searches only
      // below the root. This step sits among the lookups but leaves id unchanged, so it cannot
      // affect the reported name. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout dialogParentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      // The divider is bound as a plain View, so any view type with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enterpriseLogo;
      ImageView enterpriseLogo = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLogo == null) {
        break missingId;
      }

      id = R.id.enterpriseName;
      CustomTextView enterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseName == null) {
        break missingId;
      }

      return new SwitchEngagementConfirmationDialogBinding((ConstraintLayout) rootView, cancelBtn,
          continueBtn, dialogMessage, dialogParentLayout, divider, enterpriseLogo, enterpriseName);
    }
    // Reached only by a break. id is the resource whose lookup returned null, and getResourceName
    // renders it as a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
