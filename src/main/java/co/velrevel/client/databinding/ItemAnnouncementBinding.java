/*
 * Holds typed references to the views of the item_announcement layout, whose root is a
 * CustomSwipeLayout, so callers can reach them without repeated lookups. Both inflate overloads
 * build that layout and pass its root to bind. bind looks up eleven child views in a fixed order
 * and stops at the first missing one with a NullPointerException naming its id. When all are
 * present it returns an instance whose swipeLayout field and getRoot both give the same root
 * object. The children include a background frame, two cancel layouts, a swipe-selection checkbox,
 * a circular avatar and TextViews from the np package for the date, message, title and initials.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomSwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import np.TextView;

public final class ItemAnnouncementBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same object later stored in the public
   * swipeLayout field.
   */
  private final CustomSwipeLayout rootView;

  public final FrameLayout background;

  public final LinearLayout cancelBgLayout;

  public final LinearLayout cancelLayout;

  public final CircleImageView itemAnnouncementAvatar;

  /**
   * This is the TextView imported from the np package, not android.widget.TextView, so the
   * layout's view under this id must be of that class.
   */
  public final TextView itemAnnouncementDate;

  public final TextView itemAnnouncementMessage;

  public final LinearLayout itemAnnouncementParent;

  public final TextView itemAnnouncementTitle;

  public final TextView itemCreateConversationTextInitials;

  public final LinearLayout messageLayout;

  public final CheckBox selectCb;

  /**
   * Not found by a lookup but set from the root itself, so it can never be missing and always
   * refers to the same object as getRoot.
   */
  public final CustomSwipeLayout swipeLayout;

  private ItemAnnouncementBinding(@NonNull CustomSwipeLayout rootView,
      @NonNull FrameLayout background, @NonNull LinearLayout cancelBgLayout,
      @NonNull LinearLayout cancelLayout, @NonNull CircleImageView itemAnnouncementAvatar,
      @NonNull TextView itemAnnouncementDate, @NonNull TextView itemAnnouncementMessage,
      @NonNull LinearLayout itemAnnouncementParent, @NonNull TextView itemAnnouncementTitle,
      @NonNull TextView itemCreateConversationTextInitials, @NonNull LinearLayout messageLayout,
      @NonNull CheckBox selectCb, @NonNull CustomSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.background = background;
    this.cancelBgLayout = cancelBgLayout;
    this.cancelLayout = cancelLayout;
    this.itemAnnouncementAvatar = itemAnnouncementAvatar;
    this.itemAnnouncementDate = itemAnnouncementDate;
    this.itemAnnouncementMessage = itemAnnouncementMessage;
    this.itemAnnouncementParent = itemAnnouncementParent;
    this.itemAnnouncementTitle = itemAnnouncementTitle;
    this.itemCreateConversationTextInitials = itemCreateConversationTextInitials;
    this.messageLayout = messageLayout;
    this.selectCb = selectCb;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CustomSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no parent to resolve its layout params against
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A given parent only supplies layout params, and attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the first view
    // not found. Lookups run from background through select_cb in the order written, and later
    // views are not checked once one fails.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Id names are used exactly as declared, mixing camelCase (cancelBgLayout, messageLayout)
      // with snake_case (cancel_layout), so renaming an id in the layout means changing the
      // matching R.id constant here.
      id = R.id.cancelBgLayout;
      LinearLayout cancelBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelBgLayout == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.item_announcement_avatar;
      CircleImageView itemAnnouncementAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnouncementAvatar == null) {
        break missingId;
      }

      id = R.id.item_announcement_date;
      TextView itemAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.item_announcement_message;
      TextView itemAnnouncementMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.item_announcement_parent;
      LinearLayout itemAnnouncementParent = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnouncementParent == null) {
        break missingId;
      }

      id = R.id.item_announcement_title;
      TextView itemAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnouncementTitle == null) {
        break missingId;
      }

      // Example of the error path: if every earlier lookup succeeds but
      // item_create_conversation_text_initials is missing, the exception names that id, and
      // messageLayout and select_cb are never searched.
      id = R.id.item_create_conversation_text_initials;
      TextView itemCreateConversationTextInitials = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateConversationTextInitials == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      // The swipe layout is the root view itself.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      // The root is cast here a second time, so a root that is not a CustomSwipeLayout fails with
      // ClassCastException before this line is reached.
      return new ItemAnnouncementBinding((CustomSwipeLayout) rootView, background, cancelBgLayout,
          cancelLayout, itemAnnouncementAvatar, itemAnnouncementDate, itemAnnouncementMessage,
          itemAnnouncementParent, itemAnnouncementTitle, itemCreateConversationTextInitials,
          messageLayout, selectCb, swipeLayout);
    }
    // The full resource name is used so the exception message names the missing view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
