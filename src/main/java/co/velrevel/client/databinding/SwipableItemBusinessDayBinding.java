/*
 * Binds the swipable_item_business_day layout, whose root is a CustomSwipeLayout holding a main
 * content frame and an included swipe menu. inflate creates the tree detached and calls bind. bind
 * casts the root, finds the frame, then finds the included menu's root and wraps it in its own
 * ShiftSwipeMenuBinding. Callers reach menu views through swipeMenuContainer instead of looking
 * them up again.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomSwipeLayout;

public final class SwipableItemBusinessDayBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeLayout rootView;

  @NonNull
  public final CustomSwipeLayout customSwipeLayout;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final ShiftSwipeMenuBinding swipeMenuContainer;

  private SwipableItemBusinessDayBinding(@NonNull CustomSwipeLayout rootView,
      @NonNull CustomSwipeLayout customSwipeLayout,
      @NonNull FrameLayout mainContentContainer,
      @NonNull ShiftSwipeMenuBinding swipeMenuContainer) {
    this.rootView = rootView;
    this.customSwipeLayout = customSwipeLayout;
    this.mainContentContainer = mainContentContainer;
    this.swipeMenuContainer = swipeMenuContainer;
  }

  @Override
  @NonNull
  public CustomSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipableItemBusinessDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipableItemBusinessDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. The parent argument here only provides
    // layout parameters, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.swipable_item_business_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipableItemBusinessDayBinding bind(@NonNull View rootView) {
    // The root is cast before the labelled block. A layout whose root is not a CustomSwipeLayout
    // fails with ClassCastException before any child is checked.
    CustomSwipeLayout customSwipeLayout = (CustomSwipeLayout) rootView;

    int id;
    missingId: {
      id = R.id.main_content_container;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.swipe_menu_container;
      // The included menu is located as a plain View by the ID of its include tag. A null result
      // breaks out so the message reports swipe_menu_container.
      View swipeMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuContainer == null) {
        break missingId;
      }
      // Only a present container reaches this point. The nested binding then resolves the menu's
      // own children from that container.
      ShiftSwipeMenuBinding binding_swipeMenuContainer = ShiftSwipeMenuBinding.bind(swipeMenuContainer);

      return new SwipableItemBusinessDayBinding((CustomSwipeLayout) rootView, customSwipeLayout,
          mainContentContainer, binding_swipeMenuContainer);
    }
    // id holds either main_content_container or swipe_menu_container, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
