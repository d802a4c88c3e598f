/*
 * Binds the chat screen's layout, giving typed access to a connection status label, a cover view,
 * a progress container and its spinner image, with the RelativeLayout root also exposed as
 * container. The inflate overloads create the activity_chat layout and hand its root to bind,
 * which resolves every view or throws, naming the first ID it could not find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View coverView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ImageView spinnerImageView;

  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectionStatus, @NonNull RelativeLayout container,
      @NonNull View coverView, @NonNull LinearLayout progressView,
      @NonNull ImageView spinnerImageView) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.container = container;
    this.coverView = coverView;
    this.progressView = progressView;
    this.spinnerImageView = spinnerImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root rather than the
    // parent, which bind requires; the parent, when given, still provides LayoutParams. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup records its ID first so the shared error path below can report which view is
      // missing.
      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up because the child search never
      // examines the root; both fields refer to the same RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.spinnerImageView;
      // A view under this ID that is not an ImageView throws ClassCastException on assignment
      // rather than reaching the error path.
      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      return new ActivityChatBinding((RelativeLayout) rootView, connectionStatus, container,
          coverView, progressView, spinnerImageView);
    }
    // For example, if cover_view and progress_view are both absent, the message names cover_view,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
