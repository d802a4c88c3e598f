/*
 * Binds the backend issue panel: a ConstraintLayout holding an icon and a message text view.
 * ItemUpcomingScheduledEventsBinding uses bind on the panel's view that it finds by id, so bind
 * also serves nested use. The root is exposed twice, through getRoot and through the public field
 * root, and both refer to the same view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemWidgetBackendIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView handymanIcon;

  @NonNull
  public final TextView messageView;

  /**
   * The same object that getRoot returns; it is taken from the root itself, not found by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemWidgetBackendIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView handymanIcon, @NonNull TextView messageView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.handymanIcon = handymanIcon;
    this.messageView = messageView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBackendIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBackendIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attachment happens below so that bind receives
    // the panel's own root.
    View root = inflater.inflate(R.layout.item_widget_backend_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBackendIssueBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Only the icon and message are searched for, so id at the throw is one of those two.
    missingId: {
      id = R.id.handyman_icon;
      AppCompatImageView handymanIcon = ViewBindings.findChildViewById(rootView, id);
      if (handymanIcon == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // No lookup happens for root, so it can never cause the missing-view exception. If the view
      // is not a ConstraintLayout, this cast raises ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemWidgetBackendIssueBinding((ConstraintLayout) rootView, handymanIcon,
          messageView, root);
    }
    // For example, a panel that has the icon but lacks message_view reaches here with id equal to
    // R.id.message_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
