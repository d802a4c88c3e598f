/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding a custom text
 * view and a LinearLayout container. Both inflate overloads funnel into bind, which can also be
 * called on a root inflated elsewhere. bind looks the two children up in a fixed order and throws
 * on the first absent one, so any instance it returns has every field set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

/**
 * 
 * Binding for layout item_chat_deatils_participant.xml
 */
public final class ItemChatDeatilsParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView showMoreView;

  @NonNull
  public final LinearLayout showMoreViewContainer;

  private ItemChatDeatilsParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView showMoreView, @NonNull LinearLayout showMoreViewContainer) {
    this.rootView = rootView;
    this.showMoreView = showMoreView;
    this.showMoreViewContainer = showMoreViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDeatilsParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDeatilsParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root itself and parent
    // only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_chat_deatils_participant, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDeatilsParticipantBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The label and the String declared after the block share a name, which Java allows because
    // labels live in their own namespace.
    missingId: {
      id = R.id.show_more_view;
      CustomTextView showMoreView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreView == null) {
        break missingId;
      }

      id = R.id.show_more_view_container;
      LinearLayout showMoreViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreViewContainer == null) {
        break missingId;
      }

      return new ItemChatDeatilsParticipantBinding((LinearLayout) rootView, showMoreView,
          showMoreViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
