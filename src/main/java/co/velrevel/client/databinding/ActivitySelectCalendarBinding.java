/*
 * Binds the activity_select_calendar layout. Its root LinearLayout is exposed both through
 * getRoot() and as parentLayout, alongside the one required child ListView, selectCalendarLv. If
 * bind cannot find that ListView under the root, it throws a NullPointerException naming the ID
 * instead of returning a binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivitySelectCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ListView selectCalendarLv;

  private ActivitySelectCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull ListView selectCalendarLv) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.selectCalendarLv = selectCalendarLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent. The parent still
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned, so a non-LinearLayout root fails with
      // ClassCastException. That path never reaches the missing-ID message.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.selectCalendarLv;
      ListView selectCalendarLv = ViewBindings.findChildViewById(rootView, id);
      if (selectCalendarLv == null) {
        break missingId;
      }

      return new ActivitySelectCalendarBinding((LinearLayout) rootView, parentLayout,
          selectCalendarLv);
    }
    // Only the break above reaches here, and id then holds R.id.selectCalendarLv, the single ID
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
