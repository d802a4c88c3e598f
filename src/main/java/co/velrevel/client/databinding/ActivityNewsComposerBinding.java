/*
 * Binds R.layout.activity_news_composer. inflate builds the tree, and bind looks up the connection
 * status text, cover view, progress container and spinner image. These are paired with the root
 * RelativeLayout, which also serves as container. Any missing child ends binding with a
 * NullPointerException that names its id.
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

public final class ActivityNewsComposerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as a plain View, so a view of any class under cover_view satisfies the lookup.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ImageView spinnerImageView;

  private ActivityNewsComposerBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityNewsComposerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsComposerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code after it,
    // while full success returns from inside the block.
    missingId: {
      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      // No lookup: container is the root itself, cast to RelativeLayout.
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
      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded.
      return new ActivityNewsComposerBinding((RelativeLayout) rootView, connectionStatus,
          container, coverView, progressView, spinnerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
