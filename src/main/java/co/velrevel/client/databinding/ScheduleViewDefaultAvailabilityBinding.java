/*
 * Binds the default availability layout of the schedule view: a FrameLayout root holding a body
 * container and four AppCompatImageViews, two of them named left and right handles. inflate builds
 * the layout, adds it to a parent only on request, and passes the root to bind. bind looks up the
 * five children in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. A returned binding therefore has every field non-null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ScheduleViewDefaultAvailabilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout availabilityBodyContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView leftHandle;

  @NonNull
  public final AppCompatImageView rightHandle;

  @NonNull
  public final AppCompatImageView strokesImageView;

  private ScheduleViewDefaultAvailabilityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout availabilityBodyContainer, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView leftHandle, @NonNull AppCompatImageView rightHandle,
      @NonNull AppCompatImageView strokesImageView) {
    this.rootView = rootView;
    this.availabilityBodyContainer = availabilityBodyContainer;
    this.imageView = imageView;
    this.leftHandle = leftHandle;
    this.rightHandle = rightHandle;
    this.strokesImageView = strokesImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleViewDefaultAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleViewDefaultAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params for the root. The root
    // is added afterwards only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_view_default_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleViewDefaultAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: every null lookup breaks to the throw below instead of
    // returning. id is updated before each lookup, so it always names the view being searched.
    missingId: {
      id = R.id.availability_body_container;
      FrameLayout availabilityBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBodyContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      AppCompatImageView leftHandle = ViewBindings.findChildViewById(rootView, id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      AppCompatImageView rightHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightHandle == null) {
        break missingId;
      }

      // Looked up last, so when several views are absent the one reported is the earliest in this
      // order. For example, with leftHandle and strokes_image_view both missing, the message names
      // leftHandle.
      id = R.id.strokes_image_view;
      AppCompatImageView strokesImageView = ViewBindings.findChildViewById(rootView, id);
      if (strokesImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ScheduleViewDefaultAvailabilityBinding((FrameLayout) rootView,
          availabilityBodyContainer, imageView, leftHandle, rightHandle, strokesImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
