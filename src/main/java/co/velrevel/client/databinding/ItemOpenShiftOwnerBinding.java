/*
 * Holds typed references to the avatar and name views of the item_open_shift_owner layout, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which finds each required child by ID and stops with an exception if one
 * is absent. getRoot then returns the same root that bind received.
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

public final class ItemOpenShiftOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatar personAvatar;

  @NonNull
  public final CustomTextView personName;

  private ItemOpenShiftOwnerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOpenShiftOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShiftOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true;
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_open_shift_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShiftOwnerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception below can name its ID.
    int id;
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

      // The root itself is cast, so bind expects a ConstraintLayout root, and any other root type
      // fails with ClassCastException.
      return new ItemOpenShiftOwnerBinding((ConstraintLayout) rootView, personAvatar, personName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
