/*
 * Binds the new-announcement toolbar layout, whose root is itself a Toolbar, to fields for a
 * cancel view, a title, and a FrameLayout holding a send image. inflate builds the layout and
 * passes its root to bind. bind finds four children by ID and reuses the root for the toolBar
 * field, so toolBar and getRoot() return the same Toolbar.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class ToolbarNewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomTextView toolbarcancel;

  @NonNull
  public final CustomTextView tvTitle;

  private ToolbarNewAnnouncementBinding(@NonNull Toolbar rootView, @NonNull ImageView sendImage,
      @NonNull FrameLayout sendLayout, @NonNull Toolbar toolBar,
      @NonNull CustomTextView toolbarcancel, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.sendImage = sendImage;
    this.sendLayout = sendLayout;
    this.toolBar = toolBar;
    this.toolbarcancel = toolbarcancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_new_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sendImage is checked before sendLayout, so if both are absent the exception names
      // sendImage.
      id = R.id.sendImage;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // The root Toolbar fills this field instead of a lookup by ID, so it can never be the
      // missing view. id keeps its previous value at this step.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.toolbarcancel;
      CustomTextView toolbarcancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarcancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarNewAnnouncementBinding((Toolbar) rootView, sendImage, sendLayout, toolBar,
          toolbarcancel, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
