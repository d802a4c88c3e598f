/*
 * Binds the outer view of the week day picker, whose ConstraintLayout root holds a back image, a
 * forward image and a ViewPager2. Callers get a binding from either inflate overload or from bind
 * on an existing view; inflate only creates and optionally attaches the view, then hands it to
 * bind. bind resolves the three children in a fixed order and returns them with the root, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.velrevel.client.R;

public final class LegionWeekDayPickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView calendarNavigationBackView;

  @NonNull
  public final AppCompatImageView calendarNavigationForwardView;

  @NonNull
  public final ViewPager2 weekViewPager;

  private LegionWeekDayPickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView calendarNavigationBackView,
      @NonNull AppCompatImageView calendarNavigationForwardView,
      @NonNull ViewPager2 weekViewPager) {
    this.rootView = rootView;
    this.calendarNavigationBackView = calendarNavigationBackView;
    this.calendarNavigationForwardView = calendarNavigationForwardView;
    this.weekViewPager = weekViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegionWeekDayPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the view has no parent, so its root layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegionWeekDayPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means parent is used for layout params
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.legion_week_day_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegionWeekDayPickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is back image, forward image, then pager; when several are missing, the error
      // names the earliest of these.
      id = R.id.calendar_navigation_back_view;
      AppCompatImageView calendarNavigationBackView = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationBackView == null) {
        break missingId;
      }

      id = R.id.calendar_navigation_forward_view;
      AppCompatImageView calendarNavigationForwardView = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationForwardView == null) {
        break missingId;
      }

      id = R.id.week_view_pager;
      ViewPager2 weekViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weekViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is only reached once all three children were
      // found.
      return new LegionWeekDayPickerViewBinding((ConstraintLayout) rootView,
          calendarNavigationBackView, calendarNavigationForwardView, weekViewPager);
    }
    // id still holds the identifier assigned just before the failed lookup, so the message names
    // exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
