/*
 * Binds the item_others_file_message layout to fourteen typed view fields: the sender avatar and
 * its container, header and time labels, title, image view and its container, placeholder
 * container, download icon, size text, two progress bars and a guideline. The inflate overloads
 * build the tree from the layout resource and forward its root to bind, and callers that already
 * hold an inflated root call bind directly. bind resolves each child in a fixed order and builds
 * the object only after every lookup succeeds. As a result, the public fields are set once and
 * stay non-null for the life of the binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
 * Implementing ViewBinding lets any code that works with that interface obtain the root through
 * getRoot.
 */
public final class ItemOthersFileMessageBinding implements ViewBinding {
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
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final RelativeLayout placeholderContainer;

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

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemOthersFileMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatar avatar, @NonNull RelativeLayout avatarContainer,
      @NonNull ImageView downloadIcon, @NonNull CustomTextView fileSizeText,
      @NonNull LinearLayout headerContainer, @NonNull ImageView imageView,
      @NonNull RelativeLayout imageViewContainer, @NonNull RelativeLayout placeholderContainer,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar smallProgressBar,
      @NonNull CustomTextView timeGroupDay, @NonNull CustomTextView timeGroupTime,
      @NonNull CustomTextView title, @NonNull Guideline vertical75) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.downloadIcon = downloadIcon;
    this.fileSizeText = fileSizeText;
    this.headerContainer = headerContainer;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
    this.placeholderContainer = placeholderContainer;
    this.progressBar = progressBar;
    this.smallProgressBar = smallProgressBar;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.title = title;
    this.vertical75 = vertical75;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by the explicit addView below.
    // With attachToParent true, a null parent makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_others_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersFileMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception below can name its ID.
    int id;
    // id is declared before the labeled block so that the value it held at the break is still in
    // scope for the exception below.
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

      // IDs are matched exactly as declared in the layout, which mixes styles such as downloadIcon
      // and header_container, so renaming one in the layout means renaming it here too.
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

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_container;
      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      RelativeLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      // progressBar and small_progress_bar are separate IDs, each checked on its own, so a layout
      // that has only one of them still fails.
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

      // The guideline is looked up like any visible child, so it must be present even though it
      // only positions other views.
      id = R.id.vertical_75;
      Guideline vertical75 = ViewBindings.findChildViewById(rootView, id);
      if (vertical75 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ItemOthersFileMessageBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          downloadIcon, fileSizeText, headerContainer, imageView, imageViewContainer,
          placeholderContainer, progressBar, smallProgressBar, timeGroupDay, timeGroupTime, title,
          vertical75);
    }
    // For example, if every lookup but vertical_75 succeeds, the thirteen views already found are
    // discarded and the message names vertical_75, the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
