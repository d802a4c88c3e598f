/*
 * Binds the worker_avatar_view layout: a FrameLayout root holding a CircleImageView and a
 * TextView. inflate builds the layout and hands the root to bind. bind finds both children by ID
 * and throws a NullPointerException naming the first one missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WorkerAvatarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivWorkerImage;

  @NonNull
  public final TextView tvProfile;

  private WorkerAvatarViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivWorkerImage, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.ivWorkerImage = ivWorkerImage;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the LayoutParams here. Attachment happens through addView,
    // so inflate returns the avatar root itself.
    View root = inflater.inflate(R.layout.worker_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerAvatarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivWorkerImage;
      CircleImageView ivWorkerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkerImage == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new WorkerAvatarViewBinding((FrameLayout) rootView, ivWorkerImage, tvProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
