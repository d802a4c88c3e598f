/*
 * Binds the notification_center_dialog layout, whose root is a LinearLayout, to typed references
 * for a message text view, a button, an icon image view and the root. The inflate overloads build
 * the view tree and pass its root to bind, which looks up the three children in order and throws
 * on the first one it cannot find; dialogParentLayout is simply the root again.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class NotificationCenterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final Button goToNotificationsButton;

  @NonNull
  public final ImageView notificationIcon;

  private NotificationCenterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull LinearLayout dialogParentLayout,
      @NonNull Button goToNotificationsButton, @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogParentLayout = dialogParentLayout;
    this.goToNotificationsButton = goToNotificationsButton;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the dialog layout's root, not parent; it is
    // attached afterwards only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.notification_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, so it and getRoot() are the same LinearLayout;
      // a root of another type throws ClassCastException here.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.goToNotificationsButton;
      Button goToNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToNotificationsButton == null) {
        break missingId;
      }

      // Third and last check: if dialogMessage and the button are present but the icon is not, id
      // is R.id.notificationIcon and the NullPointerException names that resource.
      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      return new NotificationCenterDialogBinding((LinearLayout) rootView, dialogMessage,
          dialogParentLayout, goToNotificationsButton, notificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
