/*
 * Binds the open-shift candidate row, a ConstraintLayout with two required children: the avatar
 * under person_avatar and the name text under person_name. inflate creates the tree from
 * R.layout.item_open_shift_candidate and calls bind, which finds both children before building the
 * binding. If either is missing, bind throws a NullPointerException naming it.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.list.utils.ChatAvatar;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemOpenShiftCandidateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under person_avatar must be a ChatAvatar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ChatAvatar personAvatar;

  @NonNull
  public final CustomTextView personName;

  private ItemOpenShiftCandidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatar personAvatar, @NonNull CustomTextView personName) {
    this.rootView = rootView;
    this.personAvatar = personAvatar;
    this.personName = personName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShiftCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShiftCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_shift_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShiftCandidateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The avatar is checked before the name, so if both are absent the message names
    // person_avatar.
    missingId: {
      id = R.id.person_avatar;
      ChatAvatar personAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.person_name;
      CustomTextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout.
      return new ItemOpenShiftCandidateBinding((ConstraintLayout) rootView, personAvatar,
          personName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler; getResourceName above supplies the full id name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
