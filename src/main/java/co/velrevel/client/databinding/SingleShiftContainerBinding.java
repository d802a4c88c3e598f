/*
 * Gives typed access to one single_shift_container layout: a nested binding for the consent strip,
 * the LinearLayout that holds the role rows, and a shade view. bind looks up the three children in
 * that order and fails with a NullPointerException naming the first missing id. The two inflate
 * overloads feed their inflated root into bind. Only the container itself is bound; no view inside
 * it is looked up here.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * View binding for single_shift_container: one shift of a day, its consent strip, the rows of its roles and the shade drawn over a deleted shift.
 */
public final class SingleShiftContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemScheduleChangeConsentRequiredBinding itemScheduleChangeConsentRequired;

  /**
   * Any rows this LinearLayout holds are reached through it, not through fields of this binding.
   */
  @NonNull
  public final LinearLayout rolesContainer;

  @NonNull
  public final View shiftDeletedShade;

  private SingleShiftContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ItemScheduleChangeConsentRequiredBinding itemScheduleChangeConsentRequired,
      @NonNull LinearLayout rolesContainer,
      @NonNull View shiftDeletedShade) {
    this.rootView = rootView;
    this.itemScheduleChangeConsentRequired = itemScheduleChangeConsentRequired;
    this.rolesContainer = rolesContainer;
    this.shiftDeletedShade = shiftDeletedShade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleShiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleShiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches, so bind always receives the layout's own
    // root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.single_shift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleShiftContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_schedule_change_consent_required;
      View itemScheduleChangeConsentRequired = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleChangeConsentRequired == null) {
        break missingId;
      }
      // Bound on the found child view, so the strip's inner views are reached through this nested
      // binding's fields.
      ItemScheduleChangeConsentRequiredBinding binding_itemScheduleChangeConsentRequired = ItemScheduleChangeConsentRequiredBinding.bind(itemScheduleChangeConsentRequired);

      id = R.id.roles_container;
      LinearLayout rolesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rolesContainer == null) {
        break missingId;
      }

      id = R.id.shift_deleted_shade;
      View shiftDeletedShade = ViewBindings.findChildViewById(rootView, id);
      if (shiftDeletedShade == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SingleShiftContainerBinding((FrameLayout) rootView, binding_itemScheduleChangeConsentRequired, rolesContainer, shiftDeletedShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
