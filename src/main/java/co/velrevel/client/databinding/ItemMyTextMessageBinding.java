/*
 * Binds the item_my_text_message layout: a ConstraintLayout root with an avatar and its container,
 * a header, the message text, day and time labels and a guideline, all of them required. inflate
 * loads the layout and defers to bind. bind looks up each child by ID and throws with the resource
 * name of the first absent one, so every field of a returned binding is non-null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemMyTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ChatAvatar, so the view with the avatar ID must be of that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ChatAvatar avatar;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final CustomTextView timeGroupDay;

  @NonNull
  public final CustomTextView timeGroupTime;

  @NonNull
  public final Guideline vertical25;

  private ItemMyTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatar avatar, @NonNull RelativeLayout avatarContainer,
      @NonNull LinearLayout headerContainer, @NonNull CustomTextView messageText,
      @NonNull CustomTextView timeGroupDay, @NonNull CustomTextView timeGroupTime,
      @NonNull Guideline vertical25) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.headerContainer = headerContainer;
    this.messageText = messageText;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.vertical25 = vertical25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to root, but attaching is manual below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each null result the break skips the return, leaving id at the view just searched for.
    // For example, if message_text is missing, then avatar, avatar_container and header_container
    // were found and the exception names message_text.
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

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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

      id = R.id.vertical_25;
      Guideline vertical25 = ViewBindings.findChildViewById(rootView, id);
      if (vertical25 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemMyTextMessageBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          headerContainer, messageText, timeGroupDay, timeGroupTime, vertical25);
    }
    // Reached only through a break; the resource name lets the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
