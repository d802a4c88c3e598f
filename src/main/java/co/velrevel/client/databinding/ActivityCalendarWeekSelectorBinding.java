/*
 * Wraps the week-selector calendar screen's view tree in one object whose final fields point at
 * its toolbar, title, cancel and done buttons, two guidelines, calendar view and pager. Callers
 * reach it either through an inflate overload, which creates the activity_calendar_week_selector
 * layout and ends in bind, or by passing an already inflated root to bind directly. bind looks up
 * every required view and throws if any is absent, so a returned instance never holds a null
 * field.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomFitFontSizeTextView;
import co.velrevel.client.ui.views.calendar.LegionCalendarView;

import ui.SwipeActionViewPager;

public final class ActivityCalendarWeekSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeActionViewPager calendarViewpager;

  @NonNull
  public final CustomFitFontSizeTextView cancelButton;

  @NonNull
  public final CustomFitFontSizeTextView doneButton;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final LegionCalendarView legionCalendarView;

  /**
   * Refers to the same object as the root, not a child found by ID, because bind assigns the cast
   * root to it.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFitFontSizeTextView tvTitle;

  private ActivityCalendarWeekSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeActionViewPager calendarViewpager,
      @NonNull CustomFitFontSizeTextView cancelButton,
      @NonNull CustomFitFontSizeTextView doneButton, @NonNull Guideline leftGuideLine,
      @NonNull LegionCalendarView legionCalendarView, @NonNull LinearLayout parentLayout,
      @NonNull Guideline rightGuideLine, @NonNull Toolbar toolBar,
      @NonNull CustomFitFontSizeTextView tvTitle) {
    this.rootView = rootView;
    this.calendarViewpager = calendarViewpager;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.leftGuideLine = leftGuideLine;
    this.legionCalendarView = legionCalendarView;
    this.parentLayout = parentLayout;
    this.rightGuideLine = rightGuideLine;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as its concrete LinearLayout type, narrowing the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarWeekSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarWeekSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns this layout's root
    // rather than the parent and bind gets the right view; a given parent still supplies
    // LayoutParams. The manual attach below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_calendar_week_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarWeekSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it holding the ID of the first view not
    // found; the fixed lookup order decides which name the error reports.
    missingId: {
      id = R.id.calendarViewpager;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null for every ID when the root is not a ViewGroup.
      SwipeActionViewPager calendarViewpager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewpager == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      // The found view is cast to the declared type on assignment, so a view of another type under
      // this ID throws ClassCastException instead of breaking out.
      CustomFitFontSizeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      CustomFitFontSizeTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.left_guide_line;
      Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.legion_calendar_view;
      LegionCalendarView legionCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (legionCalendarView == null) {
        break missingId;
      }

      // The root carries this ID, so it is cast rather than searched for; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.right_guide_line;
      Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFitFontSizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCalendarWeekSelectorBinding((LinearLayout) rootView, calendarViewpager,
          cancelButton, doneButton, leftGuideLine, legionCalendarView, parentLayout, rightGuideLine,
          toolBar, tvTitle);
    }
    // Only reached by a break after a null lookup; converts the numeric ID into its
    // package:type/entry name, so a missing toolbar is reported with a name ending in id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
