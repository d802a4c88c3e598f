/*
 * Binds the location schedule layout, exposing an app bar, a delete image, a week day picker, a
 * search field with its container, a swipe refresh layout, a shifts RecyclerView and an included
 * toolbar. inflate builds the view tree and passes it to bind, which finds the nine children in a
 * fixed order. The toolbar child is wrapped in its own nested binding before the private
 * constructor runs. The first child not found ends bind with a NullPointerException naming its id,
 * so no partly filled binding is ever returned.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerView;

import com.google.android.material.appbar.AppBarLayout;

import np.EditText;

public final class ActivityLocationScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LegionWeekDayPickerView legionWeekDayPickerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final FrameLayout searchContainer;

  /**
   * Wraps the shifts list; refresh callbacks and the list content are set by callers.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tmShiftsListview;

  /**
   * Despite its name, a nested binding over the included toolbar layout, not a Toolbar view; its
   * inner views are reached through it.
   */
  @NonNull
  public final LocationsToolbarLayoutBinding toolbar;

  /**
   * Parameters are positional; linearLayout and rootView share the LinearLayout type, so their
   * order must match the call in bind.
   */
  private ActivityLocationScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnDelete,
      @NonNull LegionWeekDayPickerView legionWeekDayPickerView,
      @NonNull LinearLayout linearLayout, @NonNull EditText search,
      @NonNull FrameLayout searchContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tmShiftsListview, @NonNull LocationsToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDelete = btnDelete;
    this.legionWeekDayPickerView = legionWeekDayPickerView;
    this.linearLayout = linearLayout;
    this.search = search;
    this.searchContainer = searchContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tmShiftsListview = tmShiftsListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_location_schedule, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appbar, btnDelete, legion_week_day_picker_view, linearLayout, search,
    // search_container, swipeRefreshLayout, tmShiftsListview, toolbar, and id keeps the one being
    // tried; if only toolbar is absent, the eight earlier lookups succeed and the error names
    // toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.legion_week_day_picker_view;
      // The generic result is cast to LegionWeekDayPickerView at this assignment, so a different
      // class under this id throws ClassCastException rather than the missing-view error.
      LegionWeekDayPickerView legionWeekDayPickerView = ViewBindings.findChildViewById(rootView, id);
      if (legionWeekDayPickerView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tmShiftsListview;
      RecyclerView tmShiftsListview = ViewBindings.findChildViewById(rootView, id);
      if (tmShiftsListview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the raw toolbar view was found, so it never receives null
      // from this method.
      LocationsToolbarLayoutBinding binding_toolbar = LocationsToolbarLayoutBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityLocationScheduleBinding((LinearLayout) rootView, appbar, btnDelete,
          legionWeekDayPickerView, linearLayout, search, searchContainer, swipeRefreshLayout,
          tmShiftsListview, binding_toolbar);
    }
    // The resource name of the failing id makes the message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
