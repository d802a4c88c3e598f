/*
 * Gives typed access to the eight child views of the item_others_text_message layout: the avatar
 * and its container, the header, the message text, the day and time labels, the user name and a
 * guideline. The inflate overloads create the view tree and pass its root to bind, which can also
 * take a root inflated elsewhere. Each lookup in bind either returns the expected view or ends in
 * an exception naming the missing ID, so a built binding holds a reference for every field.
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

public final class ItemOthersTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final CustomTextView userNameView;

  @NonNull
  public final Guideline vertical75;

  private ItemOthersTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatar avatar, @NonNull RelativeLayout avatarContainer,
      @NonNull LinearLayout headerContainer, @NonNull CustomTextView messageText,
      @NonNull CustomTextView timeGroupDay, @NonNull CustomTextView timeGroupTime,
      @NonNull CustomTextView userNameView, @NonNull Guideline vertical75) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.headerContainer = headerContainer;
    this.messageText = messageText;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.userNameView = userNameView;
    this.vertical75 = vertical75;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters because attaching is forced off. The addView
    // that follows attaches the view when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_others_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersTextMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception below can name its ID.
    int id;
    // The lookups follow the order of the fields, and that order decides which ID is reported when
    // several are absent. With both message_text and user_name_view missing, message_text is
    // named.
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
      // The result is assigned to CustomTextView, so a view with this ID of another type fails
      // with ClassCastException rather than the missing-view error.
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

      id = R.id.user_name_view;
      CustomTextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.vertical_75;
      Guideline vertical75 = ViewBindings.findChildViewById(rootView, id);
      if (vertical75 == null) {
        break missingId;
      }

      // Reached only once all eight lookups found their view, and the root must itself be a
      // ConstraintLayout for the cast to succeed.
      return new ItemOthersTextMessageBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          headerContainer, messageText, timeGroupDay, timeGroupTime, userNameView, vertical75);
    }
    // id still holds the resource ID that failed, and getResourceName turns it into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
