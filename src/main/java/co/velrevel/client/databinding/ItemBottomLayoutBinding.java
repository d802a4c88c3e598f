/*
 * Binds the two-button bottom bar from item_bottom_layout to typed fields. The root FrameLayout
 * doubles as bottomLayout, and the two buttons are looked up by id inside bind, which fails with
 * the name of the first missing one.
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
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CustomTextView submitButton;

  private ItemBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull CustomTextView cancelButton,
      @NonNull CustomTextView submitButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView on null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before either button is checked.
    FrameLayout bottomLayout = (FrameLayout) rootView;

    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // cancel_button is checked first, so if both buttons are missing the message names
      // cancel_button.
      id = R.id.cancel_button;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      CustomTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ItemBottomLayoutBinding((FrameLayout) rootView, bottomLayout, cancelButton,
          submitButton);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
