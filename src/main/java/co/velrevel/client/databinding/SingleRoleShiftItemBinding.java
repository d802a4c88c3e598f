/*
 * Gives typed access to the views of one single_role_shift_item layout, so callers need no id
 * lookups of their own. Views come in through inflate, which inflates the layout and hands the
 * root to bind, or through bind alone on a root that is already inflated. bind finds every child
 * by id, wraps the two included layouts in their own binding classes and passes everything to the
 * private constructor. Every field is final and set once there, so a binding always points at the
 * tree it was built from. A layout lacking any of the listed ids fails in bind with a
 * NullPointerException naming the first missing id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * View binding for single_role_shift_item: one role segment of a shift (or a part-day time off), its times, role, locations, banner, icons and time off label.
 */
public final class SingleRoleShiftItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to FrameLayout, so
   * the layout must keep a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View timeOffBackground;

  @NonNull
  public final View workRoleColorStartingSoon;

  @NonNull
  public final AppCompatTextView startingSoonBanner;

  @NonNull
  public final View workRoleColorTopLine;

  @NonNull
  public final AppCompatTextView shiftTimeLabel;

  @NonNull
  public final AppCompatTextView shiftDurationLabel;

  /**
   * A nested binding rather than a plain view: bind wraps the included view found under
   * start_work_role, so its inner views are reached through this object.
   */
  @NonNull
  public final WorkRoleLabelWithIndicatorBinding startWorkRole;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatTextView childLocationName;

  /**
   * Also a nested binding, built the same way from the view found under item_time_off_label.
   */
  @NonNull
  public final ItemTimeOffLabelBinding itemTimeOffLabel;

  @NonNull
  public final AppCompatTextView offerExpirationLabelViewPayNow;

  @NonNull
  public final AppCompatImageView iconAvailability;

  @NonNull
  public final AppCompatImageView iconAssigneeChange;

  @NonNull
  public final AppCompatImageView iconNotes;

  @NonNull
  public final View workRoleColorBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling here.
   */
  private SingleRoleShiftItemBinding(@NonNull FrameLayout rootView,
      @NonNull View timeOffBackground,
      @NonNull View workRoleColorStartingSoon,
      @NonNull AppCompatTextView startingSoonBanner,
      @NonNull View workRoleColorTopLine,
      @NonNull AppCompatTextView shiftTimeLabel,
      @NonNull AppCompatTextView shiftDurationLabel,
      @NonNull WorkRoleLabelWithIndicatorBinding startWorkRole,
      @NonNull AppCompatTextView locationName,
      @NonNull AppCompatTextView childLocationName,
      @NonNull ItemTimeOffLabelBinding itemTimeOffLabel,
      @NonNull AppCompatTextView offerExpirationLabelViewPayNow,
      @NonNull AppCompatImageView iconAvailability,
      @NonNull AppCompatImageView iconAssigneeChange,
      @NonNull AppCompatImageView iconNotes,
      @NonNull View workRoleColorBottomLine) {
    this.rootView = rootView;
    this.timeOffBackground = timeOffBackground;
    this.workRoleColorStartingSoon = workRoleColorStartingSoon;
    this.startingSoonBanner = startingSoonBanner;
    this.workRoleColorTopLine = workRoleColorTopLine;
    this.shiftTimeLabel = shiftTimeLabel;
    this.shiftDurationLabel = shiftDurationLabel;
    this.startWorkRole = startWorkRole;
    this.locationName = locationName;
    this.childLocationName = childLocationName;
    this.itemTimeOffLabel = itemTimeOffLabel;
    this.offerExpirationLabelViewPayNow = offerExpirationLabelViewPayNow;
    this.iconAvailability = iconAvailability;
    this.iconAssigneeChange = iconAssigneeChange;
    this.iconNotes = iconNotes;
    this.workRoleColorBottomLine = workRoleColorBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller adds the root somewhere itself.
   */
  @NonNull
  public static SingleRoleShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRoleShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the parent
    // only supplies layout params. Attaching by hand below keeps the layout's own root in hand for
    // bind, whereas attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.single_role_shift_item, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // @Nullable mark only covers the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and id always holds the one last tried. When several views
   * are missing, the error therefore names the first of them in this order. For example, a root
   * lacking both shift_time_label and icon_notes reports shift_time_label.
   */
  @NonNull
  public static SingleRoleShiftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // A labeled block serves for early exits: each failed lookup breaks to the code after the
    // block, which turns the id into a message, while success returns from inside the block and
    // never reaches it.
    missingId: {
      id = R.id.time_off_background;
      View timeOffBackground = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBackground == null) {
        break missingId;
      }

      id = R.id.work_role_color_starting_soon;
      View workRoleColorStartingSoon = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColorStartingSoon == null) {
        break missingId;
      }

      id = R.id.starting_soon_banner;
      AppCompatTextView startingSoonBanner = ViewBindings.findChildViewById(rootView, id);
      if (startingSoonBanner == null) {
        break missingId;
      }

      id = R.id.work_role_color_top_line;
      View workRoleColorTopLine = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColorTopLine == null) {
        break missingId;
      }

      id = R.id.shift_time_label;
      AppCompatTextView shiftTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeLabel == null) {
        break missingId;
      }

      id = R.id.shift_duration_label;
      AppCompatTextView shiftDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationLabel == null) {
        break missingId;
      }

      id = R.id.start_work_role;
      View startWorkRole = ViewBindings.findChildViewById(rootView, id);
      if (startWorkRole == null) {
        break missingId;
      }
      // The included view itself, not rootView, is handed to the nested binding, which treats it
      // as its own root.
      WorkRoleLabelWithIndicatorBinding binding_startWorkRole = WorkRoleLabelWithIndicatorBinding.bind(startWorkRole);

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.child_location_name;
      AppCompatTextView childLocationName = ViewBindings.findChildViewById(rootView, id);
      if (childLocationName == null) {
        break missingId;
      }

      id = R.id.item_time_off_label;
      View itemTimeOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeOffLabel == null) {
        break missingId;
      }
      ItemTimeOffLabelBinding binding_itemTimeOffLabel = ItemTimeOffLabelBinding.bind(itemTimeOffLabel);

      id = R.id.offer_expiration_label_view_pay_now;
      AppCompatTextView offerExpirationLabelViewPayNow = ViewBindings.findChildViewById(rootView, id);
      if (offerExpirationLabelViewPayNow == null) {
        break missingId;
      }

      id = R.id.icon_availability;
      AppCompatImageView iconAvailability = ViewBindings.findChildViewById(rootView, id);
      if (iconAvailability == null) {
        break missingId;
      }

      id = R.id.icon_assignee_change;
      AppCompatImageView iconAssigneeChange = ViewBindings.findChildViewById(rootView, id);
      if (iconAssigneeChange == null) {
        break missingId;
      }

      id = R.id.icon_notes;
      AppCompatImageView iconNotes = ViewBindings.findChildViewById(rootView, id);
      if (iconNotes == null) {
        break missingId;
      }

      id = R.id.work_role_color_bottom_line;
      View workRoleColorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (workRoleColorBottomLine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException. Likewise, a
      // child whose id matches but whose type is not the one assigned above fails at its lookup,
      // not with the missing-view error.
      return new SingleRoleShiftItemBinding((FrameLayout) rootView, timeOffBackground, workRoleColorStartingSoon, startingSoonBanner, workRoleColorTopLine, shiftTimeLabel, shiftDurationLabel, binding_startWorkRole, locationName, childLocationName, binding_itemTimeOffLabel, offerExpirationLabelViewPayNow, iconAvailability, iconAssigneeChange, iconNotes, workRoleColorBottomLine);
    }
    // Only reached after a break, so id holds the missing view's id; getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
