/*
 * Binds the performance screen layout R.layout.activity_my_performance. inflate builds the tree,
 * and bind looks up the toolbar and web view by id, throwing with the missing resource name if
 * either is absent. The container field is the root LinearLayout itself, so it and getRoot refer
 * to the same view.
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

public final class ActivityMyPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarConversationBinding toolBar;

  @NonNull
  public final WebView webView;

  private ActivityMyPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ToolbarConversationBinding toolBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_my_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPerformanceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // container needs no lookup, so it can never take the missing-id path. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tool_bar;
      View tool_bar = ViewBindings.findChildViewById(rootView, id);
      if (tool_bar == null) {
        break missingId;
      }
      // The toolbar is exposed as a ToolbarConversationBinding wrapped around the view found under
      // tool_bar.
      ToolbarConversationBinding toolBar = ToolbarConversationBinding.bind(tool_bar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMyPerformanceBinding((LinearLayout) rootView, container, toolBar, webView
      );
    }
    // Reached only by break, with id naming whichever of tool_bar or web_view was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
