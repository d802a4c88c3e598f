/*
 * Binds edit_availability_mode_buttons_container, a LinearLayout holding a divider and two
 * AppCompatTextView option labels, to typed fields. inflate builds the tree, and bind resolves the
 * three children in the order divider, left label, right label. If any is missing, bind throws
 * with the first missing view's resource name.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class EditAvailabilityModeButtonsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View availabilityDivider;

  @NonNull
  public final AppCompatTextView leftOptionLabel;

  @NonNull
  public final AppCompatTextView rightOptionLabel;

  private EditAvailabilityModeButtonsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull View availabilityDivider, @NonNull AppCompatTextView leftOptionLabel,
      @NonNull AppCompatTextView rightOptionLabel) {
    this.rootView = rootView;
    this.availabilityDivider = availabilityDivider;
    this.leftOptionLabel = leftOptionLabel;
    this.rightOptionLabel = rightOptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAvailabilityModeButtonsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAvailabilityModeButtonsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.edit_availability_mode_buttons_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAvailabilityModeButtonsContainerBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error after break names exactly that view.
    int id;
    missingId: {
      id = R.id.availability_divider;
      View availabilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDivider == null) {
        break missingId;
      }

      // Checked only after the divider was found; if both the divider and this label are missing,
      // the divider's id is the one reported.
      id = R.id.left_option_label;
      AppCompatTextView leftOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionLabel == null) {
        break missingId;
      }

      id = R.id.right_option_label;
      AppCompatTextView rightOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all three children were found.
      return new EditAvailabilityModeButtonsContainerBinding((LinearLayout) rootView,
          availabilityDivider, leftOptionLabel, rightOptionLabel);
    }
    // getResourceName converts the id to its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
