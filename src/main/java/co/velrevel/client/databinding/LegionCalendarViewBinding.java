/*
 * Gives typed access to the views of legion_calendar_view, whose root is a ConstraintLayout. The
 * views are month and year navigation arrows, a title, a ViewPager2 for months and an inner
 * container. inflate builds the tree and passes its root to bind, which finds all seven views by
 * id in a fixed order. It returns the binding only when all are present and otherwise throws
 * naming the first id missing. The inner container is searched for among the root's descendants,
 * so it is a separate view from getRoot.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.velrevel.client.R;

public final class LegionCalendarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next three image views are separate lookups. All four must exist even if a caller
   * uses only some of them.
   */
  @NonNull
  public final AppCompatImageView calendarNavigationBackView;

  @NonNull
  public final AppCompatImageView calendarNavigationForwardView;

  @NonNull
  public final AppCompatImageView calendarNavigationYearBackView;

  @NonNull
  public final AppCompatImageView calendarNavigationYearForwardView;

  /**
   * A ConstraintLayout found below the root by its own id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout calendarViewContainer;

  /**
   * A ViewPager2 found by id. This class only holds it and sets no adapter or page state.
   */
  @NonNull
  public final ViewPager2 monthViewPager;

  @NonNull
  public final AppCompatTextView navigationTitle;

  private LegionCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView calendarNavigationBackView,
      @NonNull AppCompatImageView calendarNavigationForwardView,
      @NonNull AppCompatImageView calendarNavigationYearBackView,
      @NonNull AppCompatImageView calendarNavigationYearForwardView,
      @NonNull ConstraintLayout calendarViewContainer, @NonNull ViewPager2 monthViewPager,
      @NonNull AppCompatTextView navigationTitle) {
    this.rootView = rootView;
    this.calendarNavigationBackView = calendarNavigationBackView;
    this.calendarNavigationForwardView = calendarNavigationForwardView;
    this.calendarNavigationYearBackView = calendarNavigationYearBackView;
    this.calendarNavigationYearForwardView = calendarNavigationYearForwardView;
    this.calendarViewContainer = calendarViewContainer;
    this.monthViewPager = monthViewPager;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegionCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegionCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater never attaches the root. The parent is
    // passed only for layout parameters, and the root is added below only when asked.
    View root = inflater.inflate(R.layout.legion_calendar_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegionCalendarViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception after the block can name it.
    int id;
    missingId: {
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

      id = R.id.calendar_navigation_year_back_view;
      AppCompatImageView calendarNavigationYearBackView = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationYearBackView == null) {
        break missingId;
      }

      id = R.id.calendar_navigation_year_forward_view;
      AppCompatImageView calendarNavigationYearForwardView = ViewBindings.findChildViewById(rootView, id);
      if (calendarNavigationYearForwardView == null) {
        break missingId;
      }

      // The container's id must belong to a view below the root. The root's own id would not be
      // found by this child search.
      id = R.id.calendar_view_container;
      ConstraintLayout calendarViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewContainer == null) {
        break missingId;
      }

      id = R.id.month_view_pager;
      ViewPager2 monthViewPager = ViewBindings.findChildViewById(rootView, id);
      if (monthViewPager == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      AppCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new LegionCalendarViewBinding((ConstraintLayout) rootView,
          calendarNavigationBackView, calendarNavigationForwardView, calendarNavigationYearBackView,
          calendarNavigationYearForwardView, calendarViewContainer, monthViewPager, navigationTitle);
    }
    // For example, if month_view_pager is absent, the five earlier lookups pass, id holds
    // R.id.month_view_pager, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
