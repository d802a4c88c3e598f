/*
 * Binds a layout that exposes no child views, so an instance only carries its root for getRoot.
 * Both inflate overloads end in bind, which accepts a root of any View type.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

/**
 * 
 * Binding for layout item_conversation_with_no_participants.xml
 */
public final class ItemConversationWithNoParticipantsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemConversationWithNoParticipantsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationWithNoParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationWithNoParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; the parent is joined
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_conversation_with_no_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationWithNoParticipantsBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemConversationWithNoParticipantsBinding(rootView);
  }
}
