/*
 * Binds the camera/gallery chooser dialog, whose root LinearLayout holds camera, gallery and
 * cancel rows, each itself a LinearLayout. bind finds the three rows beneath the root and reuses
 * the root as parentLayout. It constructs the holder only when all three rows exist. The inflate
 * overloads create the tree and delegate to bind.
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

public final class DialogCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout galleryLayout;

  /**
   * Refers to the same object as getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DialogCameraGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraLayout, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout galleryLayout, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cancelLayout = cancelLayout;
    this.galleryLayout = galleryLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out here with id set to the row that was not found.
    missingId: {
      // Rows are checked camera, cancel, gallery; if both cancelLayout and galleryLayout are
      // missing, the message names cancelLayout.
      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, after the three rows are found; a non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DialogCameraGalleryBinding((LinearLayout) rootView, cameraLayout, cancelLayout,
          galleryLayout, parentLayout);
    }
    // The resource name of the failing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
