/*
 * Provides typed access to the avatar, blocked icon, inner item layout and title views of the
 * item_participant layout, whose root is a LinearLayout rather than the ConstraintLayout used by
 * the other bindings here. Both inflate overloads end in bind. bind finds the four children by ID
 * and either builds the binding or throws an exception naming the first absent one.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.list.utils.ChatAvatar;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatAvatar avatar;

  @NonNull
  public final ImageView blocked;

  /**
   * Held separately from rootView; getRoot returns rootView, not this layout.
   */
  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final CustomTextView title;

  private ItemParticipantBinding(@NonNull LinearLayout rootView, @NonNull ChatAvatar avatar,
      @NonNull ImageView blocked, @NonNull LinearLayout itemParentLayout,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blocked = blocked;
    this.itemParentLayout = itemParentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when requested, which makes a non-null
    // parent mandatory whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception below can name its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ChatAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blocked;
      ImageView blocked = ViewBindings.findChildViewById(rootView, id);
      if (blocked == null) {
        break missingId;
      }

      id = R.id.itemParentLayout;
      LinearLayout itemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemParentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout means bind must receive this layout's own root. A
      // ConstraintLayout root from another item layout fails with ClassCastException if no missing
      // view is hit first.
      return new ItemParticipantBinding((LinearLayout) rootView, avatar, blocked, itemParentLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
