/*
 * Binds the legion profile settings layout, exposing a progress bar, an included toolbar and a
 * CustomWebView as typed fields. inflate builds the view tree from the layout and passes it to
 * bind. bind finds the three children in a fixed order, wraps the toolbar in its own binding, then
 * calls the private constructor. If any child is absent, no binding is built and a
 * NullPointerException names the first absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomWebView;

public final class ActivityLegionProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding over the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final CustomWebView webView;

  private ActivityLegionProfileSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull ToolbarBinding toolbarContainer,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegionProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegionProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_legion_profile_settings, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegionProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress, toolbarContainer, webView, and id keeps the one being tried, so the
    // error path reports the first id that was absent; with progress and toolbarContainer present
    // but webView absent, the message names webView.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the raw view was found, so it is never handed null from
      // here.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.webView;
      // The generic result is cast to CustomWebView at this assignment, so a view of another class
      // under this id throws ClassCastException before the null check.
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityLegionProfileSettingsBinding((RelativeLayout) rootView, progress,
          binding_toolbarContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
