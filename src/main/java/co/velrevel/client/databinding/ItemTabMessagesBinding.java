/*
 * Binds a ConstraintLayout-rooted tab item with an image badge and a text view; inflate loads
 * R.layout.item_tab_messages and bind checks the badge before the text.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

@SuppressWarnings("all")
public final class ItemTabMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, where both children have been found non-null.
   */
  private ItemTabMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the new item view; a true flag then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_tab_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null badge breaks out at once, so the text lookup is skipped and the message names badge.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casts last: if both children exist but the root is not a ConstraintLayout,
      // ClassCastException is thrown instead of the missing-view exception.
      return new ItemTabMessagesBinding((ConstraintLayout) rootView, badge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
