/*
 * Binds a widget that shows a titled CustomWebView with a ProgressBar, laid out between left and
 * right guidelines inside a ConstraintLayout root. inflate inflates the layout and hands its root
 * to bind. bind looks up the five children in a fixed order and throws on the first one that is
 * missing, so callers either get every view or an exception naming the absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomWebView;

public final class ItemWebViewWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightBorder;

  @NonNull
  public final CustomWebView webView;

  @NonNull
  public final TextView widgetTitleView;

  private ItemWebViewWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftBorder, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightBorder, @NonNull CustomWebView webView,
      @NonNull TextView widgetTitleView) {
    this.rootView = rootView;
    this.leftBorder = leftBorder;
    this.progressBar = progressBar;
    this.rightBorder = rightBorder;
    this.webView = webView;
    this.widgetTitleView = widgetTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives suitable layout params. Attaching is done
    // separately so that bind is handed this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_web_view_widget, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebViewWidgetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // id is overwritten before each lookup, so a break here carries the id of the first missing
    // view to the throw below.
    missingId: {
      id = R.id.left_border;
      // The guidelines are required even though they only position the other views; a layout
      // without them cannot be bound.
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_border;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The title is checked last, so if it is the only missing view, the four views before it
      // have already been found when binding fails.
      id = R.id.widget_title_view;
      TextView widgetTitleView = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemWebViewWidgetBinding((ConstraintLayout) rootView, leftBorder, progressBar,
          rightBorder, webView, widgetTitleView);
    }
    // For example, a layout lacking progress_bar passes the left_border check, breaks with id
    // equal to R.id.progress_bar, and reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
