/*
 * Wraps the inflated schedule view chunk layout, which has no id-bound children, so the binding
 * carries only its root view. inflate creates it, optionally adds it to a parent, then passes it
 * to bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class ScheduleViewChunkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ScheduleViewChunkBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleViewChunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleViewChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_view_chunk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleViewChunkBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only check, and it throws with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleViewChunkBinding(rootView);
  }
}
