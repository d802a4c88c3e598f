/*
 * Binds the network issue panel, a ConstraintLayout with an icon and a message text view that
 * matches the backend panel's structure and ids. ItemUpcomingScheduledEventsBinding passes the
 * connection issue view it finds by id into bind. bind checks both children under the given root
 * and exposes the root both through getRoot and through the field root.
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

public final class ItemWidgetNetworkIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView handymanIcon;

  @NonNull
  public final TextView messageView;

  /**
   * Refers to the same view as getRoot; it is assigned from the root directly and never searched
   * for.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemWidgetNetworkIssueBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWidgetNetworkIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetNetworkIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets up layout params. Attachment is done afterwards so bind is given this
    // panel's root and not the parent.
    View root = inflater.inflate(R.layout.item_widget_network_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetNetworkIssueBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups start from this panel's root, so the icon and message ids shared with the backend
    // panel find this panel's own views.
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

      // Because root is not looked up, it cannot trigger the exception below. A root of another
      // type fails this cast with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemWidgetNetworkIssueBinding((ConstraintLayout) rootView, handymanIcon,
          messageView, root);
    }
    // For example, a panel missing handyman_icon breaks immediately with id equal to
    // R.id.handyman_icon, and message_view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
