/*
 * Binds a dialog layout with a LinearLayout root that holds a message, an enroll button, an icon
 * and a remind-later text view. inflate inflates the layout and hands the root to bind. bind
 * searches for four children in a fixed order and throws on the first one that is absent.
 * dialogParentLayout is not searched for: it is the root itself, so it and getRoot refer to the
 * same view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class LayoutLipEnrollDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView dialogMessage;

  /**
   * The same view as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final AppCompatButton enrollButton;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final CustomTextView tvRemindLater;

  private LayoutLipEnrollDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView dialogMessage, @NonNull LinearLayout dialogParentLayout,
      @NonNull AppCompatButton enrollButton, @NonNull AppCompatImageView notificationIcon,
      @NonNull CustomTextView tvRemindLater) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogParentLayout = dialogParentLayout;
    this.enrollButton = enrollButton;
    this.notificationIcon = notificationIcon;
    this.tvRemindLater = tvRemindLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLipEnrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLipEnrollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by hand below so bind gets the
    // dialog's root, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lip_enroll_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLipEnrollDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // id is updated before each lookup, so the throw below names the first missing child.
    missingId: {
      id = R.id.dialogMessage;
      CustomTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // This step neither changes id nor checks for null, since the root passed in is used
      // directly. A root that is not a LinearLayout raises ClassCastException here, before the
      // remaining lookups run.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.enrollButton;
      AppCompatButton enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // This is the last lookup, so if it alone is missing, the message, button and icon have
      // already been found when binding fails.
      id = R.id.tvRemindLater;
      CustomTextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLater == null) {
        break missingId;
      }

      return new LayoutLipEnrollDialogBinding((LinearLayout) rootView, dialogMessage,
          dialogParentLayout, enrollButton, notificationIcon, tvRemindLater);
    }
    // For example, a layout without enrollButton passes the dialogMessage check and the root cast,
    // then breaks with id equal to R.id.enrollButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
