/*
 * Binds the item_schedule_change_consent_required layout, a ConstraintLayout root with an icon and
 * a label found beneath it. inflate creates the tree and bind checks the icon, then the label,
 * returning a binding only when both exist. This binding is also built by
 * ItemScheduleChangeSingleShiftBinding.bind for the included layout there.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemScheduleChangeConsentRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView scheduleChangeConsentIcon;

  @NonNull
  public final AppCompatTextView scheduleChangeConsentLabel;

  private ItemScheduleChangeConsentRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scheduleChangeConsentIcon,
      @NonNull AppCompatTextView scheduleChangeConsentLabel) {
    this.rootView = rootView;
    this.scheduleChangeConsentIcon = scheduleChangeConsentIcon;
    this.scheduleChangeConsentLabel = scheduleChangeConsentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemScheduleChangeConsentRequiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleChangeConsentRequiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that root is the inflated layout and not parent; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.item_schedule_change_consent_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleChangeConsentRequiredBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first; if both views are missing, the message names
    // schedule_change_consent_icon.
    missingId: {
      id = R.id.schedule_change_consent_icon;
      AppCompatImageView scheduleChangeConsentIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChangeConsentIcon == null) {
        break missingId;
      }

      id = R.id.schedule_change_consent_label;
      AppCompatTextView scheduleChangeConsentLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChangeConsentLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemScheduleChangeConsentRequiredBinding((ConstraintLayout) rootView,
          scheduleChangeConsentIcon, scheduleChangeConsentLabel);
    }
    // Reached only through a break, with id holding the first absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
