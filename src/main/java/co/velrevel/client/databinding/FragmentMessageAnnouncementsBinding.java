/*
 * Binds the announcements layout to typed view references. inflate builds the tree from
 * R.layout.fragment_message_announcements and hands its root to bind. bind finds the blur image,
 * expandable button, swipe-to-refresh container and web view by id and passes them, with the root,
 * to the private constructor. Both entry points end in the same lookup, so a layout that lacks any
 * of the four ids fails the same way whether the caller inflates here or binds an existing tree.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.ExpandableFloatingActionButton;

public final class FragmentMessageAnnouncementsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ExpandableFloatingActionButton expandableFloatingLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final WebView webView;

  private FragmentMessageAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurImage, @NonNull ExpandableFloatingActionButton expandableFloatingLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.expandableFloatingLayout = expandableFloatingLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards by hand. The parent is still
    // given so the root can take layout params from it. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_message_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageAnnouncementsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.expandable_floating_layout;
      ExpandableFloatingActionButton expandableFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableFloatingLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all four children were found.
      return new FragmentMessageAnnouncementsBinding((ConstraintLayout) rootView, blurImage,
          expandableFloatingLayout, swipeToRefresh, webView);
    }
    // Reached only by a break, with id holding the first missing id. For example, if blur_image is
    // present but expandable_floating_layout is not, the message names expandable_floating_layout,
    // and swipeToRefresh and webView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
