/*
 * Wraps the schedule grid layer layout, whose root is itself a GridView from the availability
 * chunks package and has no id-bound children. inflate creates the layout and optionally attaches
 * it. bind then checks for null and casts the root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;
import co.velrevel.client.ui.components.availability.view.chunks.view.GridView;

public final class ScheduleViewGridLayerBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private ScheduleViewGridLayerBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleViewGridLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleViewGridLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_view_grid_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleViewGridLayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check: a root that is not this GridView throws ClassCastException,
    // while a null root was already rejected above.
    return new ScheduleViewGridLayerBinding((GridView) rootView);
  }
}
