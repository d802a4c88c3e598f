/*
 * Wraps the item_accrued_time_off_minutes layout, a LinearLayout holding one CustomTextView. The
 * inflate overloads build the tree and call bind, which finds the label by R.id.label_view, casts
 * the root and returns the holder. If the label is absent, bind throws a NullPointerException with
 * that id's resource name.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemAccruedTimeOffMinutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once bind returns, because bind throws instead of building a holder without
   * it.
   */
  @NonNull
  public final CustomTextView labelView;

  private ItemAccruedTimeOffMinutesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccruedTimeOffMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccruedTimeOffMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_accrued_time_off_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccruedTimeOffMinutesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.label_view;
      CustomTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Casting happens only after the lookup, so a missing label is reported before a wrong root
      // type would be.
      return new ItemAccruedTimeOffMinutesBinding((LinearLayout) rootView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
