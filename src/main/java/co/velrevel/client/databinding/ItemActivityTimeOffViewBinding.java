/*
 * Wraps the item_activity_time_off_view layout, whose root is itself an ActivityTimeOffDetailView
 * and whose sole field points at that root. bind does no child lookup: it rejects a null view and
 * then casts. Its only failures are a NullPointerException for null and a ClassCastException for
 * another view type.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.ActivityTimeOffDetailView;

public final class ItemActivityTimeOffViewBinding implements ViewBinding {
  @NonNull
  private final ActivityTimeOffDetailView rootView;

  /**
   * Same instance as rootView; both getRoot and this field give the ActivityTimeOffDetailView.
   */
  @NonNull
  public final ActivityTimeOffDetailView activityTimeOffDetailView;

  private ItemActivityTimeOffViewBinding(@NonNull ActivityTimeOffDetailView rootView,
      @NonNull ActivityTimeOffDetailView activityTimeOffDetailView) {
    this.rootView = rootView;
    this.activityTimeOffDetailView = activityTimeOffDetailView;
  }

  @Override
  @NonNull
  public ActivityTimeOffDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTimeOffViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityTimeOffViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_time_off_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityTimeOffViewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, and without this check the holder would be built with
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ActivityTimeOffDetailView activityTimeOffDetailView = (ActivityTimeOffDetailView) rootView;

    return new ItemActivityTimeOffViewBinding(
        (ActivityTimeOffDetailView) rootView,
        activityTimeOffDetailView);
  }
}
