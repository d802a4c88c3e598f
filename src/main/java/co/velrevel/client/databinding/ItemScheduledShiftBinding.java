/*
 * Binds a scheduled shift row. bind finds seven required children: a delimiter, a list header,
 * day, time, role and business labels, and a role colour view. It checks them in a fixed order
 * through one labelled block, so the first absent id is the only one reported. Both inflate
 * overloads funnel into bind, and the constructor stores the views unchanged for callers to fill.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * A shift row of the upcoming shifts widget (item_scheduled_shift): delimiter, header, the day,
 * the role colour bar, and the time, role and business labels.
 */
public final class ItemScheduledShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View because only its presence and visibility matter to the binding; no
   * widget behaviour is assumed.
   */
  @NonNull
  public final View delimiterView;

  @NonNull
  public final TextView listHeaderLabelView;

  @NonNull
  public final TextView shiftBusinessLabelView;

  @NonNull
  public final TextView shiftDayLabelView;

  /**
   * A plain View, so setting its colour goes through background methods rather than text or image
   * ones.
   */
  @NonNull
  public final View shiftRoleColorView;

  @NonNull
  public final TextView shiftRoleLabelView;

  @NonNull
  public final TextView shiftTimeLabelView;

  /**
   * Several parameters share the TextView type, so a change in argument order at the call in bind
   * would still compile while putting labels in the wrong fields.
   */
  private ItemScheduledShiftBinding(@NonNull LinearLayout rootView, @NonNull View delimiterView,
      @NonNull TextView listHeaderLabelView, @NonNull TextView shiftBusinessLabelView,
      @NonNull TextView shiftDayLabelView, @NonNull View shiftRoleColorView,
      @NonNull TextView shiftRoleLabelView, @NonNull TextView shiftTimeLabelView) {
    this.rootView = rootView;
    this.delimiterView = delimiterView;
    this.listHeaderLabelView = listHeaderLabelView;
    this.shiftBusinessLabelView = shiftBusinessLabelView;
    this.shiftDayLabelView = shiftDayLabelView;
    this.shiftRoleColorView = shiftRoleColorView;
    this.shiftRoleLabelView = shiftRoleLabelView;
    this.shiftTimeLabelView = shiftTimeLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduledShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scheduled_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduledShiftBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it names the child that was not
    // found.
    int id;
    // The return at the end of the block is the only way out without an exception, and every break
    // falls through to the throw.
    missingId: {
      id = R.id.delimiter_view;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.list_header_label_view;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // rather than a NullPointerException.
      TextView listHeaderLabelView = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLabelView == null) {
        break missingId;
      }

      id = R.id.shift_business_label_view;
      TextView shiftBusinessLabelView = ViewBindings.findChildViewById(rootView, id);
      if (shiftBusinessLabelView == null) {
        break missingId;
      }

      id = R.id.shift_day_label_view;
      TextView shiftDayLabelView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDayLabelView == null) {
        break missingId;
      }

      id = R.id.shift_role_color_view;
      // Both plain View lookups, this one and delimiter_view, accept any widget type, so they
      // never fail on type, only on absence.
      View shiftRoleColorView = ViewBindings.findChildViewById(rootView, id);
      if (shiftRoleColorView == null) {
        break missingId;
      }

      id = R.id.shift_role_label_view;
      TextView shiftRoleLabelView = ViewBindings.findChildViewById(rootView, id);
      if (shiftRoleLabelView == null) {
        break missingId;
      }

      id = R.id.shift_time_label_view;
      TextView shiftTimeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeLabelView == null) {
        break missingId;
      }

      // The argument order follows the constructor, which differs from the order of the lookups
      // above.
      return new ItemScheduledShiftBinding((LinearLayout) rootView, delimiterView,
          listHeaderLabelView, shiftBusinessLabelView, shiftDayLabelView, shiftRoleColorView,
          shiftRoleLabelView, shiftTimeLabelView);
    }
    // For example, if only shift_time_label_view is absent, the six earlier lookups succeed, id
    // holds R.id.shift_time_label_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
