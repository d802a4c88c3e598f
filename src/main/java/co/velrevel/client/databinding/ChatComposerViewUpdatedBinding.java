/*
 * Binds a message composer layout with a RelativeLayout root. The root holds an attachment icon, a
 * text input, a message container, a send icon and a single-attachment preview. inflate builds the
 * tree and calls bind, which finds the five children in order and throws with the first missing
 * id's resource name. The parent field is the root itself, so callers can reach every composer
 * view through one holder.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ChatComposerViewUpdatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final EditText chatComposerEditText;

  @NonNull
  public final LinearLayout containerMessage;

  /**
   * Same object as getRoot(). The inflate parameter also named parent is a different object: the
   * container the root may be added to.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView singleAttachmentView;

  private ChatComposerViewUpdatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachment, @NonNull EditText chatComposerEditText,
      @NonNull LinearLayout containerMessage, @NonNull RelativeLayout parent,
      @NonNull ImageView sendButton, @NonNull ImageView singleAttachmentView) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.chatComposerEditText = chatComposerEditText;
    this.containerMessage = containerMessage;
    this.parent = parent;
    this.sendButton = sendButton;
    this.singleAttachmentView = singleAttachmentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatComposerViewUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the composer root stays detached until added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatComposerViewUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method argument, not the field. A true attachToParent calls addView on
    // it, so it must not be null then.
    View root = inflater.inflate(R.layout.chat_composer_view_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatComposerViewUpdatedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.chat_composer_edit_text;
      EditText chatComposerEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatComposerEditText == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      // Cast instead of lookup because the child search does not match the root; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Checked last, so the error names this id only when all four earlier lookups succeeded.
      id = R.id.single_attachment_view;
      ImageView singleAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (singleAttachmentView == null) {
        break missingId;
      }

      return new ChatComposerViewUpdatedBinding((RelativeLayout) rootView, attachment,
          chatComposerEditText, containerMessage, parent, sendButton, singleAttachmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
