/*
 * Binds a layout whose LinearLayout root is also exposed as the public emptyConversationsLayout
 * field, with no child lookups. Both inflate overloads end in bind, which checks only for a null
 * root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

/**
 * 
 * Binding for layout item_empty_conversation_list.xml
 */
public final class ItemEmptyConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root.
   */
  @NonNull
  public final LinearLayout emptyConversationsLayout;

  private ItemEmptyConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyConversationsLayout) {
    this.rootView = rootView;
    this.emptyConversationsLayout = emptyConversationsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_empty_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyConversationListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast here and again in the constructor call; a root that is not a LinearLayout
    // throws ClassCastException at this first cast.
    LinearLayout emptyConversationsLayout = (LinearLayout) rootView;

    return new ItemEmptyConversationListBinding((LinearLayout) rootView, emptyConversationsLayout);
  }
}
