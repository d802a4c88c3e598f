/*
 * Holds typed references to one minified business day row: a work role colour view, an avatar with
 * initials, two labels in a left click area and two in a right one. The avatar is an included
 * layout, so bind finds its root and passes it to ItemAvatarWithInitialsBinding.bind, which
 * reaches its inner views. inflate creates the row and calls bind, and bind creates the binding
 * only after all eight lookups succeed.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * A shift of the business day list in one row: the work role stripe, the avatar and two labels on
 * the left, two labels on the right; each side is its own click area.
 */
public final class ItemBusinessDayMinifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its root is the view with id item_avatar_with_initials.
   */
  @NonNull
  public final ItemAvatarWithInitialsBinding itemAvatarWithInitials;

  @NonNull
  public final TextView leftBottomLabel;

  /**
   * The labels are looked up from the row root, not from inside these areas, so bind does not
   * depend on which area holds which label.
   */
  @NonNull
  public final LinearLayout leftSideClickArea;

  @NonNull
  public final TextView leftTopLabel;

  @NonNull
  public final TextView rightBottomLabel;

  @NonNull
  public final LinearLayout rightSideClickArea;

  @NonNull
  public final TextView rightTopLabel;

  /**
   * Declared as a plain View, so any view type with this id is accepted without a cast.
   */
  @NonNull
  public final View workRoleColor;

  private ItemBusinessDayMinifiedBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAvatarWithInitialsBinding itemAvatarWithInitials,
      @NonNull TextView leftBottomLabel, @NonNull LinearLayout leftSideClickArea,
      @NonNull TextView leftTopLabel, @NonNull TextView rightBottomLabel,
      @NonNull LinearLayout rightSideClickArea, @NonNull TextView rightTopLabel,
      @NonNull View workRoleColor) {
    this.rootView = rootView;
    this.itemAvatarWithInitials = itemAvatarWithInitials;
    this.leftBottomLabel = leftBottomLabel;
    this.leftSideClickArea = leftSideClickArea;
    this.leftTopLabel = leftTopLabel;
    this.rightBottomLabel = rightBottomLabel;
    this.rightSideClickArea = rightSideClickArea;
    this.rightTopLabel = rightTopLabel;
    this.workRoleColor = workRoleColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDayMinifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDayMinifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_business_day_minified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDayMinifiedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_avatar_with_initials;
      View itemAvatarWithInitials = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarWithInitials == null) {
        break missingId;
      }
      // Binding the avatar here means a view missing inside it throws from that bind, before any
      // of the labels below are checked.
      ItemAvatarWithInitialsBinding binding_itemAvatarWithInitials = ItemAvatarWithInitialsBinding.bind(itemAvatarWithInitials);

      id = R.id.left_bottom_label;
      TextView leftBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomLabel == null) {
        break missingId;
      }

      id = R.id.left_side_click_area;
      LinearLayout leftSideClickArea = ViewBindings.findChildViewById(rootView, id);
      if (leftSideClickArea == null) {
        break missingId;
      }

      id = R.id.left_top_label;
      TextView leftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftTopLabel == null) {
        break missingId;
      }

      id = R.id.right_bottom_label;
      TextView rightBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomLabel == null) {
        break missingId;
      }

      id = R.id.right_side_click_area;
      LinearLayout rightSideClickArea = ViewBindings.findChildViewById(rootView, id);
      if (rightSideClickArea == null) {
        break missingId;
      }

      id = R.id.right_top_label;
      TextView rightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightTopLabel == null) {
        break missingId;
      }

      id = R.id.work_role_color;
      View workRoleColor = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColor == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the row root must be a LinearLayout or
      // this cast throws.
      return new ItemBusinessDayMinifiedBinding((LinearLayout) rootView,
          binding_itemAvatarWithInitials, leftBottomLabel, leftSideClickArea, leftTopLabel,
          rightBottomLabel, rightSideClickArea, rightTopLabel, workRoleColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
