/*
 * Binds a swap-shift row: a LinearLayout root that nests a full ItemSimpleShiftSwapOfferBinding
 * plus an icon and a label for each side. bind first aliases the root, then binds the nested
 * offer, then finds the four side views, so a fault in the nested layout is reported before any of
 * theirs.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

@SuppressWarnings("all")
public final class ItemSwapShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child; see the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout itemParentLayout;

  /**
   * Built by ItemSimpleShiftSwapOfferBinding.bind, which itself binds left_shift and right_shift,
   * so one bind here walks two nested levels.
   */
  @NonNull
  public final ItemSimpleShiftSwapOfferBinding itemSimpleShiftSwapOffer;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftLabel;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightLabel;

  private ItemSwapShiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemParentLayout,
      @NonNull ItemSimpleShiftSwapOfferBinding itemSimpleShiftSwapOffer,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView leftLabel,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightLabel) {
    this.rootView = rootView;
    this.itemParentLayout = itemParentLayout;
    this.itemSimpleShiftSwapOffer = itemSimpleShiftSwapOffer;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.rightIcon = rightIcon;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the new view; the optional addView
    // happens afterwards and fails on a null parent.
    View root = inflater.inflate(R.layout.item_swap_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout itemParentLayout = (LinearLayout) rootView;

      id = R.id.item_simple_shift_swap_offer;
      View itemSimpleShiftSwapOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemSimpleShiftSwapOffer == null) {
        break missingId;
      }
      // If the nested bind throws, its message names the inner id, such as left_shift, not
      // item_simple_shift_swap_offer, and this method never reaches its own throw.
      ItemSimpleShiftSwapOfferBinding binding_itemSimpleShiftSwapOffer = ItemSimpleShiftSwapOfferBinding.bind(itemSimpleShiftSwapOffer);

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_label;
      AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_label;
      AppCompatTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      return new ItemSwapShiftBinding((LinearLayout) rootView, itemParentLayout,
          binding_itemSimpleShiftSwapOffer, leftIcon, leftLabel, rightIcon, rightLabel);
    }
    // id here is whichever of the five lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
