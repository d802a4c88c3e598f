/*
 * Binds the login screen layout R.layout.activity_new_login to typed fields. inflate builds the
 * tree and optionally adds it to a parent, then bind finds seven child views by id and wraps them
 * with the root. The container field is the root RelativeLayout itself, so only the children can
 * be missing. A missing child stops binding with a NullPointerException naming that id; otherwise
 * every field is non-null and fixed for the life of the binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomLocationChooser;
import co.velrevel.client.ui.views.CustomWebView;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView envNameView;

  @NonNull
  public final CustomLocationChooser locationChooser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomWebView webView;

  private ActivityNewLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionView, @NonNull RelativeLayout container,
      @NonNull TextView envNameView, @NonNull CustomLocationChooser locationChooser,
      @NonNull ProgressBar progress, @NonNull SwitchCompat switchBtn, @NonNull Toolbar toolbar,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.appVersionView = appVersionView;
    this.container = container;
    this.envNameView = envNameView;
    this.locationChooser = locationChooser;
    this.progress = progress;
    this.switchBtn = switchBtn;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // Children are checked in the order appVersionView, envNameView, locationChooser, progress,
    // switchBtn, toolbar, webView. If both progress and toolbar were absent, the exception would
    // name only progress.
    missingId: {
      id = R.id.app_version_view;
      TextView appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      // Set between lookups without touching id, so a failed cast here surfaces as
      // ClassCastException, not as the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.env_name_view;
      TextView envNameView = ViewBindings.findChildViewById(rootView, id);
      if (envNameView == null) {
        break missingId;
      }

      id = R.id.locationChooser;
      // The result is cast to CustomLocationChooser on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-id path.
      CustomLocationChooser locationChooser = ViewBindings.findChildViewById(rootView, id);
      if (locationChooser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // container and the root argument are the same object, passed twice.
      return new ActivityNewLoginBinding((RelativeLayout) rootView, appVersionView, container,
          envNameView, locationChooser, progress, switchBtn, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
