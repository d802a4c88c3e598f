// Written in the form of a generated view binding: the first commit names it but holds no copy.
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityShiftDetailsBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds activity_shift_details_wrapped_progress: the shift details under a progress cover.
 */
public final class ActivityShiftDetailsWrappedProgressBinding implements ViewBinding {
  /**
   * Root of activity_shift_details_wrapped_progress; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The full shift-details binding, bound from the child with id activity_shift_details_view. That
   * child must therefore be a LinearLayout holding every view ActivityShiftDetailsBinding
   * requires.
   */
  @NonNull
  public final ActivityShiftDetailsBinding activityShiftDetailsView;

  /**
   * The cover and its progress and spinner views. This class only exposes them and does nothing to
   * show or hide them.
   */
  @NonNull
  public final FrameLayout coverView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView spinnerImageView;

  private ActivityShiftDetailsWrappedProgressBinding(@NonNull FrameLayout rootView, @NonNull ActivityShiftDetailsBinding activityShiftDetailsView, @NonNull FrameLayout coverView, @NonNull ProgressBar progressView, @NonNull ImageView spinnerImageView) {
    this.rootView = rootView;
    this.activityShiftDetailsView = activityShiftDetailsView;
    this.coverView = coverView;
    this.progressView = progressView;
    this.spinnerImageView = spinnerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftDetailsWrappedProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as the details binding: inflated unattached and added to parent
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shift_details_wrapped_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftDetailsWrappedProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_shift_details_view;
      View activityShiftDetailsViewView = ViewBindings.findChildViewById(rootView, id);
      if (activityShiftDetailsViewView == null) {
        break missingId;
      }
      // A missing view inside the details layout throws from this nested bind, which names that
      // inner view and not an id of this layout.
      ActivityShiftDetailsBinding activityShiftDetailsView = ActivityShiftDetailsBinding.bind(activityShiftDetailsViewView);

      id = R.id.cover_view;
      FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.spinner_image_view;
      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      return new ActivityShiftDetailsWrappedProgressBinding((FrameLayout) rootView, activityShiftDetailsView, coverView, progressView, spinnerImageView);
    }
    // id still holds the last id tried, which is the one not found; getResourceName turns it into
    // the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
