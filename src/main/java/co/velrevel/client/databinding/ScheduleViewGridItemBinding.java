/*
 * Binds the schedule grid item layout, a FrameLayout root with two plain View children found by id
 * as delimiters. inflate creates the layout and may attach it. bind finds both children or throws,
 * naming the one it could not find.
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

public final class ScheduleViewGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final View startDelimiter;

  private ScheduleViewGridItemBinding(@NonNull FrameLayout rootView, @NonNull View delimiter,
      @NonNull View startDelimiter) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.startDelimiter = startDelimiter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleViewGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleViewGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_view_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleViewGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // Checked after delimiter, so if both are absent the message names delimiter.
      id = R.id.start_delimiter;
      View startDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (startDelimiter == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ScheduleViewGridItemBinding((FrameLayout) rootView, delimiter, startDelimiter);
    }
    // id still holds the id of the lookup that returned null, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
