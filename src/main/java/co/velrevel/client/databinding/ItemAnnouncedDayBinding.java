/*
 * Holds typed references to the views of the item_announced_day layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the layout and hand its root to bind. bind
 * looks up six children in a fixed order: the content container, two delimiters, a guideline, the
 * shifts container and the week-day label. It stops at the first one missing and reports that id
 * in a NullPointerException; otherwise the returned instance exposes every child plus the root via
 * getRoot.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemAnnouncedDayBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; typed ConstraintLayout because bind casts the given view to
   * that class.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root by the content id, so it is a separate object from
   * rootView.
   */
  public final ConstraintLayout content;

  public final View delimiterBottom;

  public final View delimiterTop;

  public final Guideline guideLine;

  public final LinearLayout shiftsContainer;

  public final AppCompatTextView weekDayLabel;

  private ItemAnnouncedDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View delimiterBottom,
      @NonNull View delimiterTop, @NonNull Guideline guideLine,
      @NonNull LinearLayout shiftsContainer, @NonNull AppCompatTextView weekDayLabel) {
    this.rootView = rootView;
    this.content = content;
    this.delimiterBottom = delimiterBottom;
    this.delimiterTop = delimiterTop;
    this.guideLine = guideLine;
    this.shiftsContainer = shiftsContainer;
    this.weekDayLabel = weekDayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncedDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root has no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncedDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A given parent only shapes layout params, and attaching is done by
    // the addView step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_announced_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncedDayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order content, delimiter_bottom, delimiter_top, guide_line,
    // shifts_container, week_day_label. Because id is reassigned before each lookup, a break
    // leaves it pointing at the first missing view, and only that one is reported even if later
    // ones are also absent.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delimiter_bottom;
      View delimiterBottom = ViewBindings.findChildViewById(rootView, id);
      if (delimiterBottom == null) {
        break missingId;
      }

      id = R.id.delimiter_top;
      View delimiterTop = ViewBindings.findChildViewById(rootView, id);
      if (delimiterTop == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.shifts_container;
      LinearLayout shiftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftsContainer == null) {
        break missingId;
      }

      id = R.id.week_day_label;
      AppCompatTextView weekDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ItemAnnouncedDayBinding((ConstraintLayout) rootView, content, delimiterBottom,
          delimiterTop, guideLine, shiftsContainer, weekDayLabel);
    }
    // The id is turned into its full resource name so the exception message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
