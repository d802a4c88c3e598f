/*
 * Binds the news feed screen, a RelativeLayout root with seven required children: the blur image,
 * a content layout, the expandable button, the location chooser, a swipe-refresh container, a
 * toolbar and a CustomWebView. inflate builds the tree from R.layout.fragment_newsfeed and passes
 * the root to bind. bind finds the children in a fixed order and passes them to the private
 * constructor. Callers get either a binding with every field set or an exception naming the first
 * id that was missing. The binding holds only references fixed at construction.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomLocationChooser;
import co.velrevel.client.ui.views.CustomWebView;
import co.velrevel.client.ui.views.ExpandableFloatingActionButton;

public final class FragmentNewsfeedBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExpandableFloatingActionButton expandableFloatingLayout;

  @NonNull
  public final CustomLocationChooser locationChooser;

  /**
   * Found by id as a child, unlike a layout whose root is the refresh container itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomWebView webView;

  private FragmentNewsfeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurImage,
      @NonNull LinearLayout content, @NonNull ExpandableFloatingActionButton expandableFloatingLayout,
      @NonNull CustomLocationChooser locationChooser,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutView, @NonNull Toolbar toolbar,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.content = content;
    this.expandableFloatingLayout = expandableFloatingLayout;
    this.locationChooser = locationChooser;
    this.swipeRefreshLayoutView = swipeRefreshLayoutView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsfeedBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      // Seven lookups follow in this order, and the first null skips all the rest.
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expandable_floating_layout;
      ExpandableFloatingActionButton expandableFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableFloatingLayout == null) {
        break missingId;
      }

      id = R.id.locationChooser;
      CustomLocationChooser locationChooser = ViewBindings.findChildViewById(rootView, id);
      if (locationChooser == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_view;
      SwipeRefreshLayout swipeRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses R.id.web_view, not webView, so the layout must give the web view that id.
      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only once all seven children exist. A root that is not a RelativeLayout still
      // throws ClassCastException here.
      return new FragmentNewsfeedBinding((RelativeLayout) rootView, blurImage, content,
          expandableFloatingLayout, locationChooser, swipeRefreshLayoutView, toolbar, webView);
    }
    // For example, if locationChooser is the first id missing, the message names locationChooser,
    // and swipe_refresh_layout_view, toolbar and web_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
