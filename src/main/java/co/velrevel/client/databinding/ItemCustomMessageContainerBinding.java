/*
 * Binds an item layout whose LinearLayout root is itself the message container and holds an
 * EditText and a custom text view. bind takes the container from the root, then looks up the edit
 * text and the custom text view in that order, throwing on the first one absent. Both inflate
 * overloads go through bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

/**
 * 
 * Binding for layout item_custom_message_container.xml
 */
public final class ItemCustomMessageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root; it is filled from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout customMessageContainerView;

  @NonNull
  public final EditText customMessageView;

  @NonNull
  public final CustomTextView remainingSymbols;

  private ItemCustomMessageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customMessageContainerView, @NonNull EditText customMessageView,
      @NonNull CustomTextView remainingSymbols) {
    this.rootView = rootView;
    this.customMessageContainerView = customMessageContainerView;
    this.customMessageView = customMessageView;
    this.remainingSymbols = remainingSymbols;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_custom_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomMessageContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No id is set before this cast, so a wrong root type throws ClassCastException rather than
      // the missing-view error.
      LinearLayout customMessageContainerView = (LinearLayout) rootView;

      id = R.id.custom_message_view;
      EditText customMessageView = ViewBindings.findChildViewById(rootView, id);
      if (customMessageView == null) {
        break missingId;
      }

      id = R.id.remaining_symbols;
      // Example: a layout with custom_message_view but no remaining_symbols passes the first
      // check, leaves with id set to R.id.remaining_symbols, and the message names that id.
      CustomTextView remainingSymbols = ViewBindings.findChildViewById(rootView, id);
      if (remainingSymbols == null) {
        break missingId;
      }

      return new ItemCustomMessageContainerBinding((LinearLayout) rootView,
          customMessageContainerView, customMessageView, remainingSymbols);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
