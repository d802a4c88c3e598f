/*
 * Holds one inflated chat-list row so callers can reach its child views through final fields
 * instead of repeated lookups. Either inflate overload builds the row from the item_base_chat
 * layout and passes the new root to bind. bind looks up each required child by id, stops at the
 * first one that is missing and reports it, and otherwise returns an immutable holder. The root is
 * a CustomSwipeLayout and is exposed twice, through getRoot and through swipeLayout, so both
 * references point at the same view object.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.list.utils.ChatAvatar;
import co.velrevel.client.ui.views.CustomSwipeLayout;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemBaseChatBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeLayout rootView;

  @NonNull
  public final ChatAvatar avatar;

  @NonNull
  public final CustomTextView conversationListSwipeText;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final LinearLayout leaveBehind;

  @NonNull
  public final CheckBox selectCb;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CustomSwipeLayout swipeLayout;

  @NonNull
  public final ConstraintLayout swipeable;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unreadCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemBaseChatBinding(@NonNull CustomSwipeLayout rootView, @NonNull ChatAvatar avatar,
      @NonNull CustomTextView conversationListSwipeText, @NonNull View delimiter,
      @NonNull TextView lastMessage, @NonNull LinearLayout leaveBehind, @NonNull CheckBox selectCb,
      @NonNull CustomSwipeLayout swipeLayout, @NonNull ConstraintLayout swipeable,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.conversationListSwipeText = conversationListSwipeText;
    this.delimiter = delimiter;
    this.lastMessage = lastMessage;
    this.leaveBehind = leaveBehind;
    this.selectCb = selectCb;
    this.swipeLayout = swipeLayout;
    this.swipeable = swipeable;
    this.time = time;
    this.title = title;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public CustomSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row comes back detached, and no layout params are derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent only supply layout params, so the call returns the row's own
    // root rather than the parent; attaching happens separately below, which keeps bind's argument
    // the row root in both cases.
    View root = inflater.inflate(R.layout.item_base_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each successful lookup falls through to the next one, and any null result breaks straight to
    // the error code after the block, so the return inside the block is reached only when all ten
    // lookups succeed.
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that failed. Lookup
      // order decides what gets reported: with both time and title missing, the loop breaks at
      // time and the message names time.
      id = R.id.avatar;
      ChatAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.conversation_list_swipe_text;
      CustomTextView conversationListSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (conversationListSwipeText == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.leave_behind;
      LinearLayout leaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (leaveBehind == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      // No lookup here; if the layout root is not a CustomSwipeLayout this cast throws
      // ClassCastException instead of the missing-view error.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      id = R.id.swipeable;
      ConstraintLayout swipeable = ViewBindings.findChildViewById(rootView, id);
      if (swipeable == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new ItemBaseChatBinding((CustomSwipeLayout) rootView, avatar, conversationListSwipeText,
          delimiter, lastMessage, leaveBehind, selectCb, swipeLayout, swipeable, time, title,
          unreadCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:type/name" form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
