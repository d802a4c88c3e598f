/*
 * Binds the fragment_feature_enablement layout, with a LinearLayout root, to three child views:
 * title, toolbar and webView. inflate builds the tree and passes its root to bind, which finds
 * each child by id before the constructor stores them. If a child is absent, a
 * NullPointerException names it instead of returning a binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomWebView;

import np.TextView;

public final class FragmentFeatureEnablementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomWebView webView;

  private FragmentFeatureEnablementBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureEnablementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureEnablementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false yields the layout root, not the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_feature_enablement, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureEnablementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The three lookups run title, toolbar, webView. The first null breaks out with id left at
    // that view's id, so a missing title is reported ahead of a missing webView.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentFeatureEnablementBinding((LinearLayout) rootView, title, toolbar, webView);
    }
    // Only reachable by a break. The message carries the resource name of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
