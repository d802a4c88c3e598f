/*
 * Binds the maintenance_dialog layout, whose LinearLayout root is also exposed as
 * dialogParentLayout, to an image, a title container, title and message text views and an OK text
 * view. inflate loads the layout and delegates to bind. bind checks the five child ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class MaintenanceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView msgTV;

  @NonNull
  public final TextView okTV;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTV;

  private MaintenanceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout, @NonNull ImageView image, @NonNull TextView msgTV,
      @NonNull TextView okTV, @NonNull LinearLayout titleContainer, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.image = image;
    this.msgTV = msgTV;
    this.okTV = okTV;
    this.titleContainer = titleContainer;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.maintenance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, because findChildViewById searches below
      // the root and cannot find the root's own id; a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.msgTV;
      TextView msgTV = ViewBindings.findChildViewById(rootView, id);
      if (msgTV == null) {
        break missingId;
      }

      // okTV is as required as the others, so a layout without it makes bind throw even after
      // image and msgTV were found.
      id = R.id.okTV;
      TextView okTV = ViewBindings.findChildViewById(rootView, id);
      if (okTV == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new MaintenanceDialogBinding((LinearLayout) rootView, dialogParentLayout, image, msgTV,
          okTV, titleContainer, titleTV);
    }
    // Reached only after a break; id then holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
