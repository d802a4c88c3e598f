/*
 * Wraps the item_4_hours_availability layout, whose LinearLayout root is the only view it exposes.
 * No child ids are looked up, so bind cannot fail on a missing view, only on a null or
 * non-LinearLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class Item4HoursAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Item4HoursAvailabilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item4HoursAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item4HoursAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_4_hours_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item4HoursAvailabilityBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast below and yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Item4HoursAvailabilityBinding((LinearLayout) rootView);
  }
}
