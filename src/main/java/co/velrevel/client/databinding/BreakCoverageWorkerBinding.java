package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a layout whose ConstraintLayout root contains a circular image view and a text view.
 * inflate builds the tree and calls bind. bind finds the image and then the text, throws with the
 * first missing id's resource name, and otherwise wraps both with the root.
 */
public final class BreakCoverageWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageContainer;

  @NonNull
  public final AppCompatTextView workerInitials;

  private BreakCoverageWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageContainer, @NonNull AppCompatTextView workerInitials) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.workerInitials = workerInitials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakCoverageWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakCoverageWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.break_coverage_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakCoverageWorkerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The image is looked up first, so if both views are absent the error names the image's id.
      id = R.id.image_container;
      CircleImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.worker_initials;
      AppCompatTextView workerInitials = ViewBindings.findChildViewById(rootView, id);
      if (workerInitials == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new BreakCoverageWorkerBinding((ConstraintLayout) rootView, imageContainer,
          workerInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
