/*
 * Binds the views of the inflated gfe_item_sender_and_posted_date layout to typed public fields: a
 * ConstraintLayout root holding a ChatAvatar, two FixedHeightSingleLineTextView labels and nine
 * Guidelines. Either inflate overload creates the view tree and hands its root to bind. bind looks
 * up each child by resource id and builds the instance through the private constructor. Callers
 * may also call bind directly on a view they inflated themselves. All fields are final, so a
 * binding refers only to the tree it was bound from, and a missing child makes bind throw instead
 * of returning a partial binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.list.utils.ChatAvatar;

import ui.FixedHeightSingleLineTextView;

public final class GfeItemSenderAndPostedDateBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot as the same ConstraintLayout
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatar avatar;

  @NonNull
  public final Guideline bottomSenderNameBorder;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final Guideline leftPublishDateBorder;

  @NonNull
  public final Guideline leftSenderNameBorder;

  @NonNull
  public final FixedHeightSingleLineTextView publishDate;

  @NonNull
  public final Guideline rightAvatarBorder;

  @NonNull
  public final Guideline rightBorder;

  @NonNull
  public final Guideline rightSenderNameBorder;

  @NonNull
  public final FixedHeightSingleLineTextView senderNameView;

  @NonNull
  public final Guideline topBorder;

  @NonNull
  public final Guideline topSenderNameBorder;

  private GfeItemSenderAndPostedDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatar avatar, @NonNull Guideline bottomSenderNameBorder,
      @NonNull Guideline leftBorder, @NonNull Guideline leftPublishDateBorder,
      @NonNull Guideline leftSenderNameBorder,
      @NonNull FixedHeightSingleLineTextView publishDate, @NonNull Guideline rightAvatarBorder,
      @NonNull Guideline rightBorder, @NonNull Guideline rightSenderNameBorder,
      @NonNull FixedHeightSingleLineTextView senderNameView, @NonNull Guideline topBorder,
      @NonNull Guideline topSenderNameBorder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomSenderNameBorder = bottomSenderNameBorder;
    this.leftBorder = leftBorder;
    this.leftPublishDateBorder = leftPublishDateBorder;
    this.leftSenderNameBorder = leftSenderNameBorder;
    this.publishDate = publishDate;
    this.rightAvatarBorder = rightAvatarBorder;
    this.rightBorder = rightBorder;
    this.rightSenderNameBorder = rightSenderNameBorder;
    this.senderNameView = senderNameView;
    this.topBorder = topBorder;
    this.topSenderNameBorder = topSenderNameBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GfeItemSenderAndPostedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemSenderAndPostedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; with true the inflater would
    // return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.gfe_item_sender_and_posted_date, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemSenderAndPostedDateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the first missing view
    // in lookup order.
    int id;
    // Every break out of this labeled block skips the constructor call and falls through to the
    // throw below. Example: if avatar is found but bottom_sender_name_border is not, id still
    // holds R.id.bottom_sender_name_border when the block exits, so that name is reported.
    missingId: {
      id = R.id.avatar;
      ChatAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_sender_name_border;
      Guideline bottomSenderNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomSenderNameBorder == null) {
        break missingId;
      }

      id = R.id.left_border;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.left_publish_date_border;
      Guideline leftPublishDateBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftPublishDateBorder == null) {
        break missingId;
      }

      id = R.id.left_sender_name_border;
      Guideline leftSenderNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftSenderNameBorder == null) {
        break missingId;
      }

      id = R.id.publish_date;
      FixedHeightSingleLineTextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.right_avatar_border;
      Guideline rightAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarBorder == null) {
        break missingId;
      }

      id = R.id.right_border;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.right_sender_name_border;
      Guideline rightSenderNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightSenderNameBorder == null) {
        break missingId;
      }

      id = R.id.sender_name_view;
      FixedHeightSingleLineTextView senderNameView = ViewBindings.findChildViewById(rootView, id);
      if (senderNameView == null) {
        break missingId;
      }

      id = R.id.top_border;
      Guideline topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.top_sender_name_border;
      Guideline topSenderNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (topSenderNameBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // twelve children were found.
      return new GfeItemSenderAndPostedDateBinding((ConstraintLayout) rootView, avatar,
          bottomSenderNameBorder, leftBorder, leftPublishDateBorder, leftSenderNameBorder,
          publishDate, rightAvatarBorder, rightBorder, rightSenderNameBorder, senderNameView,
          topBorder, topSenderNameBorder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
