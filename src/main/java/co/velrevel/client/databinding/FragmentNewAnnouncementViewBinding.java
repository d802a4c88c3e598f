/*
 * Binds the announcement viewer: a LinearLayout root holding an included toolbar and a WebView.
 * inflate builds the tree from R.layout.fragment_new_announcement_view, and bind finds both
 * children. The toolbar view is wrapped by ToolbarBinding.bind before the web view is looked up.
 * Callers therefore reach toolbar content through a nested binding, not a raw view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentNewAnnouncementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object, not a View; its root is the child found under R.id.tool_bar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final WebView webView;

  private FragmentNewAnnouncementViewBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand; a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_new_announcement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAnnouncementViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      // Found as a plain View, because only the wrapping step that follows needs it. A null result
      // breaks out before ToolbarBinding.bind is called.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before the web view lookup, so the nested binding is built even if webView then turns
      // out to be missing.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentNewAnnouncementViewBinding((LinearLayout) rootView, binding_toolBar,
          webView);
    }
    // Names the first missing id: tool_bar if the toolbar is absent, otherwise webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
