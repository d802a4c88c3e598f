/*
 * Wraps the inflated past-schedule time-off layout so callers get typed references to its views
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * once and passes them to the private constructor. A missing child stops bind with a
 * NullPointerException that names its resource. The root view is also used as itemParentLayout, so
 * both fields point at the same LinearLayout. Every field is final, so the references fixed by
 * bind never change.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentPastSchedulePtoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final LinearLayout ptoContainerLayout;

  @NonNull
  public final TextView timeOfTV;

  @NonNull
  public final ImageView timeOffReason;

  private FragmentPastSchedulePtoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemParentLayout, @NonNull LinearLayout ptoContainerLayout,
      @NonNull TextView timeOfTV, @NonNull ImageView timeOffReason) {
    this.rootView = rootView;
    this.itemParentLayout = itemParentLayout;
    this.ptoContainerLayout = ptoContainerLayout;
    this.timeOfTV = timeOfTV;
    this.timeOffReason = timeOffReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastSchedulePtoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastSchedulePtoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams; passing false makes it return the
    // inflated root, which bind needs, instead of parent. Attaching is then done by hand. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_past_schedule_pto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastSchedulePtoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // There is no lookup here: findChildViewById searches only below rootView, so the root is
      // taken by cast. A root that is not a LinearLayout fails with ClassCastException before any
      // id is set.
      LinearLayout itemParentLayout = (LinearLayout) rootView;

      id = R.id.ptoContainerLayout;
      LinearLayout ptoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptoContainerLayout == null) {
        break missingId;
      }

      id = R.id.timeOfTV;
      TextView timeOfTV = ViewBindings.findChildViewById(rootView, id);
      if (timeOfTV == null) {
        break missingId;
      }

      id = R.id.timeOffReason;
      ImageView timeOffReason = ViewBindings.findChildViewById(rootView, id);
      if (timeOffReason == null) {
        break missingId;
      }

      return new FragmentPastSchedulePtoLayoutBinding((LinearLayout) rootView, itemParentLayout,
          ptoContainerLayout, timeOfTV, timeOffReason);
    }
    // Resolves to a name like "co.velrevel.client:id/timeOfTV", so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
