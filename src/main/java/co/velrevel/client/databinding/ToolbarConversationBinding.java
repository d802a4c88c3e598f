/*
 * Wraps the conversation toolbar layout, whose root is an AppBarLayout, and holds direct
 * references to its back image, title, right-hand button and Toolbar. Both inflate overloads end
 * in bind, which looks up each child by ID once so callers need no repeated findViewById calls. If
 * any child is missing, bind throws instead of returning a partial object.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarConversationBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field, so parent and
   * getRoot() always refer to one AppBarLayout.
   */
  @NonNull
  public final AppBarLayout parent;

  @NonNull
  public final CustomTextView rightButton;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  private ToolbarConversationBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout parent,
      @NonNull CustomTextView rightButton, @NonNull CustomTextView title,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.parent = parent;
    this.rightButton = rightButton;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout params. The view is
    // added by hand below when asked, so bind always receives the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.toolbar_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarConversationBinding bind(@NonNull View rootView) {
    AppBarLayout parent = (AppBarLayout) rootView;

    int id;
    // The labelled block lets every failed lookup jump to one error path. id holds the last ID
    // tried, so the exception names exactly the first child that was not found; later children are
    // not searched.
    missingId: {
      id = R.id.right_button;
      CustomTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      return new ToolbarConversationBinding((AppBarLayout) rootView, parent, rightButton, title,
          toolbar, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
