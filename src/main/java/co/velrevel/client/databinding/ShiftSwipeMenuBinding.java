/*
 * Binds the shift_swipe_menu layout, a LinearLayout root holding two CustomTextView buttons.
 * inflate builds the tree and calls bind, which looks up both buttons by id and throws naming the
 * first one absent. The container field is the root itself, so rootView and swipeMenuContainer
 * hold the same object.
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
import co.velrevel.client.ui.views.CustomTextView;

public final class ShiftSwipeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView leftButton;

  @NonNull
  public final CustomTextView rightButton;

  @NonNull
  public final LinearLayout swipeMenuContainer;

  private ShiftSwipeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView leftButton, @NonNull CustomTextView rightButton,
      @NonNull LinearLayout swipeMenuContainer) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.swipeMenuContainer = swipeMenuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftSwipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftSwipeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only through addView below. The inflater never attaches, so the
    // root returned to bind is the layout root.
    View root = inflater.inflate(R.layout.shift_swipe_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftSwipeMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.left_button;
      CustomTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      CustomTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The container is the root rather than a child, which findChildViewById would not search,
      // so it comes from a cast. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout swipeMenuContainer = (LinearLayout) rootView;

      return new ShiftSwipeMenuBinding((LinearLayout) rootView, leftButton, rightButton,
          swipeMenuContainer);
    }
    // id holds R.id.left_button or R.id.right_button, depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
