/*
 * Binds the weekly-schedule acknowledgement item, a FrameLayout whose only required child is an
 * included layout with id content. inflate creates the tree from
 * R.layout.item_my_weekly_schedule_acknowledgement and calls bind. bind finds that child and wraps
 * it in an ItemScheduleAcknowledgementBinding, and callers reach the inner views through the
 * content field.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemMyWeeklyScheduleAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemScheduleAcknowledgementBinding content;

  private ItemMyWeeklyScheduleAcknowledgementBinding(@NonNull FrameLayout rootView,
      @NonNull ItemScheduleAcknowledgementBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWeeklyScheduleAcknowledgementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWeeklyScheduleAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_weekly_schedule_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWeeklyScheduleAcknowledgementBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.content;
      // Typed as plain View because the nested binding, not this class, decides what the included
      // subtree must contain.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The found child, not this root, is passed to the nested bind, so that binding sees only
      // the included subtree; any exception it throws passes straight out of this method.
      ItemScheduleAcknowledgementBinding binding_content = ItemScheduleAcknowledgementBinding.bind(content);

      return new ItemMyWeeklyScheduleAcknowledgementBinding((FrameLayout) rootView, binding_content
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
