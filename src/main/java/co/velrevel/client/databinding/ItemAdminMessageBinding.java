/*
 * Holds typed references to the views of the item_admin_message layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass the new root to bind.
 * bind finds the header container, the message text and the two time-group labels under that root.
 * If any is missing it throws an exception naming the first missing id; otherwise it returns an
 * instance whose getRoot gives the ConstraintLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemAdminMessageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed ConstraintLayout because bind casts
   * the view it is given to that class.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout headerContainer;

  public final CustomTextView messageView;

  public final CustomTextView timeGroupDay;

  public final CustomTextView timeGroupTime;

  private ItemAdminMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull CustomTextView messageView,
      @NonNull CustomTextView timeGroupDay, @NonNull CustomTextView timeGroupTime) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.messageView = messageView;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no parent to resolve its layout
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach. A given parent only supplies layout params, and
    // attaching happens in the addView step below, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_admin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // was not found. For example, if header_container is found but message_view is not, the
    // exception below names message_view.
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.message_view;
      CustomTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.time_group_day;
      CustomTextView timeGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupDay == null) {
        break missingId;
      }

      id = R.id.time_group_time;
      CustomTextView timeGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupTime == null) {
        break missingId;
      }

      return new ItemAdminMessageBinding((ConstraintLayout) rootView, headerContainer, messageView,
          timeGroupDay, timeGroupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
