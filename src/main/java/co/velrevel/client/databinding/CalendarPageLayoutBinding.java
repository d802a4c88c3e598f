/*
 * Binds a page layout whose LinearLayout root contains seven included rows. Each row is wrapped in
 * its own LegionCalendarWeekNameRowBinding, so callers reach a row's views through a nested holder
 * rather than raw lookups. bind checks and binds the rows in order from first to seventh. The
 * first absent row aborts the whole bind with that row's resource name, and a row that is found
 * but fails its own bind throws from inside that nested call.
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

public final class CalendarPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the first row; its own getRoot() is the included view found under
   * R.id.line_1, not this page's root.
   */
  @NonNull
  public final LegionCalendarWeekNameRowBinding line1;

  @NonNull
  public final LegionCalendarWeekNameRowBinding line2;

  @NonNull
  public final LegionCalendarWeekNameRowBinding line3;

  @NonNull
  public final LegionCalendarWeekNameRowBinding line4;

  @NonNull
  public final LegionCalendarWeekNameRowBinding line5;

  @NonNull
  public final LegionCalendarWeekNameRowBinding line6;

  @NonNull
  public final LegionCalendarWeekNameRowBinding line7;

  /**
   * Takes rows already bound, so building a page never repeats a row lookup.
   */
  private CalendarPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LegionCalendarWeekNameRowBinding line1, @NonNull LegionCalendarWeekNameRowBinding line2,
      @NonNull LegionCalendarWeekNameRowBinding line3, @NonNull LegionCalendarWeekNameRowBinding line4,
      @NonNull LegionCalendarWeekNameRowBinding line5, @NonNull LegionCalendarWeekNameRowBinding line6,
      @NonNull LegionCalendarWeekNameRowBinding line7) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the page root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time; a true attachToParent adds the
    // root below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPageLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.line_1;
      // Typed as plain View because only the included row's own bind needs its concrete type.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Binding a row before looking up the next one means a broken row stops the page bind before
      // the later rows are checked.
      LegionCalendarWeekNameRowBinding binding_line1 = LegionCalendarWeekNameRowBinding.bind(line1);

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LegionCalendarWeekNameRowBinding binding_line2 = LegionCalendarWeekNameRowBinding.bind(line2);

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LegionCalendarWeekNameRowBinding binding_line3 = LegionCalendarWeekNameRowBinding.bind(line3);

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LegionCalendarWeekNameRowBinding binding_line4 = LegionCalendarWeekNameRowBinding.bind(line4);

      id = R.id.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LegionCalendarWeekNameRowBinding binding_line5 = LegionCalendarWeekNameRowBinding.bind(line5);

      id = R.id.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }
      LegionCalendarWeekNameRowBinding binding_line6 = LegionCalendarWeekNameRowBinding.bind(line6);

      id = R.id.line_7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }
      LegionCalendarWeekNameRowBinding binding_line7 = LegionCalendarWeekNameRowBinding.bind(line7);

      // The rows are passed in page order, so fields line1 to line7 match ids line_1 to line_7.
      return new CalendarPageLayoutBinding((LinearLayout) rootView, binding_line1, binding_line2,
          binding_line3, binding_line4, binding_line5, binding_line6, binding_line7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
