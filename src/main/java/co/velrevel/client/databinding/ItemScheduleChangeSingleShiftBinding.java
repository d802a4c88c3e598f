/*
 * Binds the item_schedule_change_single_shift layout, a LinearLayout root containing two included
 * sub-layouts. bind finds each included root by ID and passes it to that sub-layout's own bind, so
 * the result nests an ItemScheduleChangeConsentRequiredBinding and an
 * ItemSimpleShiftSwapOfferBinding. A missing include is reported here; a missing view inside an
 * include is reported by the nested bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemScheduleChangeSingleShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose views live inside this layout's tree; its getRoot is the view found under
   * item_schedule_change_consent_required.
   */
  @NonNull
  public final ItemScheduleChangeConsentRequiredBinding itemScheduleChangeConsentRequired;

  @NonNull
  public final ItemSimpleShiftSwapOfferBinding itemSimpleShiftSwapOffer;

  private ItemScheduleChangeSingleShiftBinding(@NonNull LinearLayout rootView,
      @NonNull ItemScheduleChangeConsentRequiredBinding itemScheduleChangeConsentRequired,
      @NonNull ItemSimpleShiftSwapOfferBinding itemSimpleShiftSwapOffer) {
    this.rootView = rootView;
    this.itemScheduleChangeConsentRequired = itemScheduleChangeConsentRequired;
    this.itemSimpleShiftSwapOffer = itemSimpleShiftSwapOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleChangeSingleShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleChangeSingleShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_change_single_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleChangeSingleShiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_schedule_change_consent_required;
      View itemScheduleChangeConsentRequired = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleChangeConsentRequired == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a missing icon or label inside it throws
      // at once with that inner ID, and item_simple_shift_swap_offer is never checked.
      ItemScheduleChangeConsentRequiredBinding binding_itemScheduleChangeConsentRequired = ItemScheduleChangeConsentRequiredBinding.bind(itemScheduleChangeConsentRequired);

      id = R.id.item_simple_shift_swap_offer;
      View itemSimpleShiftSwapOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemSimpleShiftSwapOffer == null) {
        break missingId;
      }
      // Failures inside this nested bind are thrown from ItemSimpleShiftSwapOfferBinding.bind
      // rather than reported below.
      ItemSimpleShiftSwapOfferBinding binding_itemSimpleShiftSwapOffer = ItemSimpleShiftSwapOfferBinding.bind(itemSimpleShiftSwapOffer);

      return new ItemScheduleChangeSingleShiftBinding((LinearLayout) rootView,
          binding_itemScheduleChangeConsentRequired, binding_itemSimpleShiftSwapOffer);
    }
    // Only the two include IDs can reach this message; inner failures have already thrown from the
    // nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
