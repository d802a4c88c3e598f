/*
 * Wraps a LinearLayout-rooted shift-swap row whose two children are each bound through
 * ItemMinimalisticShiftBinding. Both inflate overloads load R.layout.item_simple_shift_swap_offer
 * and pass the root to bind, which is the only place that looks children up and builds an
 * instance.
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

@SuppressWarnings("all")
public final class ItemSimpleShiftSwapOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMinimalisticShiftBinding leftShift;

  @NonNull
  public final ItemMinimalisticShiftBinding rightShift;

  private ItemSimpleShiftSwapOfferBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMinimalisticShiftBinding leftShift,
      @NonNull ItemMinimalisticShiftBinding rightShift) {
    this.rootView = rootView;
    this.leftShift = leftShift;
    this.rightShift = rightShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleShiftSwapOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleShiftSwapOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent;
    // adding by hand keeps root as the inflated view. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_simple_shift_swap_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleShiftSwapOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.left_shift;
      View leftShift = ViewBindings.findChildViewById(rootView, id);
      if (leftShift == null) {
        break missingId;
      }
      ItemMinimalisticShiftBinding binding_leftShift = ItemMinimalisticShiftBinding.bind(leftShift);

      id = R.id.right_shift;
      View rightShift = ViewBindings.findChildViewById(rootView, id);
      if (rightShift == null) {
        break missingId;
      }
      ItemMinimalisticShiftBinding binding_rightShift = ItemMinimalisticShiftBinding.bind(rightShift);

      return new ItemSimpleShiftSwapOfferBinding((LinearLayout) rootView, binding_leftShift,
          binding_rightShift);
    }
    // Reached only by a break; id still holds the failed lookup, so a missing right_shift is named
    // even though left_shift was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
