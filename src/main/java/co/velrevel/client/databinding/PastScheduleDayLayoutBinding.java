/*
 * Wraps the past_schedule_day_layout view tree, exposing four LinearLayout children and the
 * LinearLayout root as final fields. Views come either from inflate, which builds the tree and
 * forwards its root, or from a caller passing an existing root to bind; bind searches for each of
 * the four ids in turn and builds the holder only if all are found.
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

public final class PastScheduleDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLL;

  @NonNull
  public final LinearLayout bgChangeLL;

  @NonNull
  public final LinearLayout dateViewLl;

  @NonNull
  public final LinearLayout shiftsContainerLayoutInDay;

  private PastScheduleDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLL, @NonNull LinearLayout bgChangeLL,
      @NonNull LinearLayout dateViewLl, @NonNull LinearLayout shiftsContainerLayoutInDay) {
    this.rootView = rootView;
    this.backgroundLL = backgroundLL;
    this.bgChangeLL = bgChangeLL;
    this.dateViewLl = dateViewLl;
    this.shiftsContainerLayoutInDay = shiftsContainerLayoutInDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastScheduleDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastScheduleDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off the inflater returns this layout's root instead of parent, keeping bind's
    // cast valid; attaching is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.past_schedule_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastScheduleDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in fixed order backgroundLL, bgChangeLL, dateViewLl,
    // shiftsContainerLayoutInDay; id is updated before each, so with the first three present and
    // the last missing, the exception names shiftsContainerLayoutInDay.
    missingId: {
      id = R.id.backgroundLL;
      LinearLayout backgroundLL = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLL == null) {
        break missingId;
      }

      id = R.id.bgChangeLL;
      LinearLayout bgChangeLL = ViewBindings.findChildViewById(rootView, id);
      if (bgChangeLL == null) {
        break missingId;
      }

      id = R.id.dateViewLl;
      LinearLayout dateViewLl = ViewBindings.findChildViewById(rootView, id);
      if (dateViewLl == null) {
        break missingId;
      }

      id = R.id.shiftsContainerLayoutInDay;
      // Each result is cast to LinearLayout on assignment, so a view with the right id but another
      // type throws ClassCastException instead.
      LinearLayout shiftsContainerLayoutInDay = ViewBindings.findChildViewById(rootView, id);
      if (shiftsContainerLayoutInDay == null) {
        break missingId;
      }

      return new PastScheduleDayLayoutBinding((LinearLayout) rootView, backgroundLL, bgChangeLL,
          dateViewLl, shiftsContainerLayoutInDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
