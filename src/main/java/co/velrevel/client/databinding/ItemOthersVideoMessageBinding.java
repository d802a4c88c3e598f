/*
 * Maps the item_others_video_message layout onto fifteen typed view fields: the sender avatar and
 * its container, header and time labels, title, placeholder container, download icon, size text,
 * two progress bars, play button, the VideoView with its container, and a guideline. The inflate
 * overloads produce the view tree and pass its root to bind, which is also the entry point for a
 * root that is already inflated. bind checks every required child before calling the private
 * constructor. The final fields are therefore assigned exactly once, and none is null afterwards.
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
import co.velrevel.client.chat.common.list.utils.ChatAvatar;
import co.velrevel.client.ui.views.CustomTextView;

/**
 * Implementing ViewBinding exposes the root through getRoot, typed as ConstraintLayout.
 */
public final class ItemOthersVideoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatar avatar;

  @NonNull
  public final RelativeLayout avatarContainer;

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
  public final Guideline vertical75;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Private, so bind is the only path that creates an instance, and it does so only after
   * resolving every view passed here.
   */
  private ItemOthersVideoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatar avatar, @NonNull RelativeLayout avatarContainer,
      @NonNull ImageView downloadIcon, @NonNull CustomTextView fileSizeText,
      @NonNull LinearLayout headerContainer, @NonNull RelativeLayout placeholderContainer,
      @NonNull ImageView playBtn, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar smallProgressBar, @NonNull CustomTextView timeGroupDay,
      @NonNull CustomTextView timeGroupTime, @NonNull CustomTextView title,
      @NonNull Guideline vertical75, @NonNull VideoView videoView,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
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
    this.vertical75 = vertical75;
    this.videoView = videoView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attaching off, so the returned root is detached and has
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below attaches only when attachToParent is
    // true, and parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_others_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersVideoMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception below can name its ID.
    int id;
    // Fifteen lookups run in this fixed order, and the first null ends the block, so no later view
    // is searched for once one is missing.
    missingId: {
      id = R.id.avatar;
      ChatAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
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
      // Each result is cast to its declared type on assignment, so a play_btn view that is not an
      // ImageView raises ClassCastException instead of the missing-view error.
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

      id = R.id.vertical_75;
      Guideline vertical75 = ViewBindings.findChildViewById(rootView, id);
      if (vertical75 == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The VideoView is required like every other child; the binding only holds the reference and
      // starts no playback.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level view is another type
      // fails here even after all fifteen lookups have succeeded.
      return new ItemOthersVideoMessageBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          downloadIcon, fileSizeText, headerContainer, placeholderContainer, playBtn, progressBar,
          smallProgressBar, timeGroupDay, timeGroupTime, title, vertical75, videoView,
          viewContainer);
    }
    // For example, if avatar is found but avatar_container is not, the block is left with id equal
    // to R.id.avatar_container. The remaining thirteen lookups are skipped, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
