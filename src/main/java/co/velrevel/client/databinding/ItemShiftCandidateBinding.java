/*
 * Maps the candidate row layout to typed fields, one per required child view, so callers never
 * search the tree themselves. Callers either inflate the layout, which hands the fresh root to
 * bind, or pass an existing root straight to bind. bind resolves each child in a fixed order and
 * stops at the first absent one, turning its id into a readable resource name for the exception.
 * The fields are final and set once, so a binding always reflects the view tree it was built from.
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
import co.velrevel.client.chat.common.list.utils.ChatAvatar;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemShiftCandidateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView employeeAvailabilityIconViewId;

  @NonNull
  public final CustomTextView employeeAvailabilityLabelViewId;

  @NonNull
  public final CustomTextView employeeDetailsLabelViewId;

  @NonNull
  public final CustomTextView employeeExtraInfoDelimiterViewId;

  @NonNull
  public final CustomTextView employeeExtraInfoHoursViewId;

  @NonNull
  public final CustomTextView employeeExtraInfoShiftsViewId;

  @NonNull
  public final CustomTextView employeeLocationNameViewId;

  @NonNull
  public final CustomTextView employeeNameViewId;

  @NonNull
  public final ChatAvatar employeePictureViewId;

  @NonNull
  public final CustomTextView employeeRoleNameViewId;

  /**
   * Declared as a plain View, so any view class with this id passes the lookup, unlike the fields
   * typed to CustomTextView.
   */
  @NonNull
  public final View emptyDataCover;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a built instance is
   * ever null.
   */
  private ItemShiftCandidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView employeeAvailabilityIconViewId,
      @NonNull CustomTextView employeeAvailabilityLabelViewId,
      @NonNull CustomTextView employeeDetailsLabelViewId,
      @NonNull CustomTextView employeeExtraInfoDelimiterViewId,
      @NonNull CustomTextView employeeExtraInfoHoursViewId,
      @NonNull CustomTextView employeeExtraInfoShiftsViewId,
      @NonNull CustomTextView employeeLocationNameViewId, @NonNull CustomTextView employeeNameViewId,
      @NonNull ChatAvatar employeePictureViewId,
      @NonNull CustomTextView employeeRoleNameViewId, @NonNull View emptyDataCover) {
    this.rootView = rootView;
    this.employeeAvailabilityIconViewId = employeeAvailabilityIconViewId;
    this.employeeAvailabilityLabelViewId = employeeAvailabilityLabelViewId;
    this.employeeDetailsLabelViewId = employeeDetailsLabelViewId;
    this.employeeExtraInfoDelimiterViewId = employeeExtraInfoDelimiterViewId;
    this.employeeExtraInfoHoursViewId = employeeExtraInfoHoursViewId;
    this.employeeExtraInfoShiftsViewId = employeeExtraInfoShiftsViewId;
    this.employeeLocationNameViewId = employeeLocationNameViewId;
    this.employeeNameViewId = employeeNameViewId;
    this.employeePictureViewId = employeePictureViewId;
    this.employeeRoleNameViewId = employeeRoleNameViewId;
    this.emptyDataCover = emptyDataCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. Use the
    // three-argument form when the row will live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape LayoutParams without attaching. Attaching is
    // then done explicitly, which is why parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftCandidateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the return and falls
    // through to the throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.employee_availability_icon_view_id;
      // findChildViewById returns null when nothing under rootView has this id. Assigning the
      // result to ImageView also checks its class, so a view of another type throws
      // ClassCastException here rather than being reported as missing.
      ImageView employeeAvailabilityIconViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvailabilityIconViewId == null) {
        break missingId;
      }

      id = R.id.employee_availability_label_view_id;
      CustomTextView employeeAvailabilityLabelViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvailabilityLabelViewId == null) {
        break missingId;
      }

      id = R.id.employee_details_label_view_id;
      CustomTextView employeeDetailsLabelViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsLabelViewId == null) {
        break missingId;
      }

      id = R.id.employee_extra_info_delimiter_view_id;
      CustomTextView employeeExtraInfoDelimiterViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeExtraInfoDelimiterViewId == null) {
        break missingId;
      }

      id = R.id.employee_extra_info_hours_view_id;
      CustomTextView employeeExtraInfoHoursViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeExtraInfoHoursViewId == null) {
        break missingId;
      }

      id = R.id.employee_extra_info_shifts_view_id;
      CustomTextView employeeExtraInfoShiftsViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeExtraInfoShiftsViewId == null) {
        break missingId;
      }

      id = R.id.employee_location_name_view_id;
      CustomTextView employeeLocationNameViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeLocationNameViewId == null) {
        break missingId;
      }

      id = R.id.employee_name_view_id;
      CustomTextView employeeNameViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameViewId == null) {
        break missingId;
      }

      id = R.id.employee_picture_view_id;
      ChatAvatar employeePictureViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeePictureViewId == null) {
        break missingId;
      }

      id = R.id.employee_role_name_view_id;
      CustomTextView employeeRoleNameViewId = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleNameViewId == null) {
        break missingId;
      }

      id = R.id.empty_data_cover;
      View emptyDataCover = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataCover == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException instead of the missing-view
      // message.
      return new ItemShiftCandidateBinding((ConstraintLayout) rootView,
          employeeAvailabilityIconViewId, employeeAvailabilityLabelViewId, employeeDetailsLabelViewId,
          employeeExtraInfoDelimiterViewId, employeeExtraInfoHoursViewId,
          employeeExtraInfoShiftsViewId, employeeLocationNameViewId, employeeNameViewId,
          employeePictureViewId, employeeRoleNameViewId, emptyDataCover);
    }
    // For example, if the icon and label lookups succeed but employee_details_label_view_id is
    // absent, id holds that id, and the message names it in package:type/entry form. Only the
    // first missing view in lookup order is ever reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
