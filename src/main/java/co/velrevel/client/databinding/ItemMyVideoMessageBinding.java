/*
 * Wraps the inflated R.layout.item_my_video_message tree and exposes its thirteen required child
 * views as final fields. Instances come only from the static factories, because the constructor is
 * private. inflate builds the view tree and hands it to bind. bind finds every child by id,
 * confirms none is absent, and passes them all to the constructor. If a child is missing,
 * construction stops with a NullPointerException that names that id, so a partly filled binding is
 * never returned. Every field points into the same view tree that getRoot returns.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemMyVideoMessageBinding implements ViewBinding {
  /**
   * This is the top of the inflated layout. bind casts it to ConstraintLayout, so a layout whose
   * outer element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final CustomTextView fileSizeText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RelativeLayout placeholderContainer;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar smallProgressBar;

  @NonNull
  public final CustomTextView timeGroupDay;

  @NonNull
  public final CustomTextView timeGroupTime;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Guideline vertical25;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Only stores views that bind has already checked and does no checks of its own, which is why it
   * stays private.
   */
  private ItemMyVideoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull CustomTextView fileSizeText,
      @NonNull LinearLayout headerContainer, @NonNull RelativeLayout placeholderContainer,
      @NonNull ImageView playBtn, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar smallProgressBar, @NonNull CustomTextView timeGroupDay,
      @NonNull CustomTextView timeGroupTime, @NonNull CustomTextView title,
      @NonNull Guideline vertical25, @NonNull VideoView videoView,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.fileSizeText = fileSizeText;
    this.headerContainer = headerContainer;
    this.placeholderContainer = placeholderContainer;
    this.playBtn = playBtn;
    this.progressBar = progressBar;
    this.smallProgressBar = smallProgressBar;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.title = title;
    this.vertical25 = vertical25;
    this.videoView = videoView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view object that bind received, so views reached through the fields
    // sit inside this tree.
    return rootView;
  }

  @NonNull
  public static ItemMyVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. Passing parent here
    // still lets the inflater build layout params that match the parent's type. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first absent
    // view in this order. For example, if both title and video_view are absent, the message names
    // title because title is checked first.
    missingId: {
      id = R.id.downloadIcon;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the assigned type, so a view with this id but a different class throws
      // ClassCastException instead of returning null.
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.fileSizeText;
      CustomTextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      RelativeLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.small_progress_bar;
      ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.time_group_day;
      CustomTextView timeGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupDay == null) {
        break missingId;
      }

      id = R.id.time_group_time;
      CustomTextView timeGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupTime == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_25;
      Guideline vertical25 = ViewBindings.findChildViewById(rootView, id);
      if (vertical25 == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so all constructor arguments are non-null.
      return new ItemMyVideoMessageBinding((ConstraintLayout) rootView, downloadIcon, fileSizeText,
          headerContainer, placeholderContainer, playBtn, progressBar, smallProgressBar,
          timeGroupDay, timeGroupTime, title, vertical25, videoView, viewContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no handler; it signals that the layout
    // file does not match the views this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
