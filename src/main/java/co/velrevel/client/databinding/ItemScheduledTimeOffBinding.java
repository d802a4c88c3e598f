/*
 * Binds the item_scheduled_time_off layout, a ConstraintLayout root with eight children: three
 * text views, an image, a Space and three Guideline markers. inflate creates the tree and bind
 * looks each child up in declaration order, building the binding only if all eight are found. The
 * first ID not found ends the search and is named in a NullPointerException, so later IDs are not
 * checked.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemScheduledTimeOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvedTimeOff;

  /**
   * Guidelines are looked up like any other child, so a layout without bottomMargin fails bind
   * even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline bottomMargin;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final TextView listHeaderLabelView;

  @NonNull
  public final Guideline rightMargin;

  /**
   * A plain Space view, also required by bind like the other children.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView timeOffDateLabelView;

  @NonNull
  public final ImageView timeOffReasonIcon;

  private ItemScheduledTimeOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvedTimeOff, @NonNull Guideline bottomMargin,
      @NonNull Guideline leftMargin, @NonNull TextView listHeaderLabelView,
      @NonNull Guideline rightMargin, @NonNull Space space,
      @NonNull TextView timeOffDateLabelView, @NonNull ImageView timeOffReasonIcon) {
    this.rootView = rootView;
    this.approvedTimeOff = approvedTimeOff;
    this.bottomMargin = bottomMargin;
    this.leftMargin = leftMargin;
    this.listHeaderLabelView = listHeaderLabelView;
    this.rightMargin = rightMargin;
    this.space = space;
    this.timeOffDateLabelView = timeOffDateLabelView;
    this.timeOffReasonIcon = timeOffReasonIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduledTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params to the root, while attachToRoot false keeps root as
    // the inflated layout for bind.
    View root = inflater.inflate(R.layout.item_scheduled_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduledTimeOffBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor; the id set just before the failed lookup is
    // what the exception reports.
    missingId: {
      // Resource IDs here mix naming styles, such as approvedTimeOff and list_header_label_view;
      // each lookup must use the exact name the layout declares.
      id = R.id.approvedTimeOff;
      TextView approvedTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeOff == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      Guideline bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.leftMargin;
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      // Example: if approvedTimeOff and both margin guidelines are found but this label is not, id
      // holds R.id.list_header_label_view at the break, and rightMargin, space and the rest are
      // never checked.
      id = R.id.list_header_label_view;
      TextView listHeaderLabelView = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLabelView == null) {
        break missingId;
      }

      id = R.id.rightMargin;
      Guideline rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time_off_date_label_view;
      TextView timeOffDateLabelView = ViewBindings.findChildViewById(rootView, id);
      if (timeOffDateLabelView == null) {
        break missingId;
      }

      id = R.id.time_off_reason_icon;
      ImageView timeOffReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeOffReasonIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to ConstraintLayout and
      // throws ClassCastException if it is another type.
      return new ItemScheduledTimeOffBinding((ConstraintLayout) rootView, approvedTimeOff,
          bottomMargin, leftMargin, listHeaderLabelView, rightMargin, space, timeOffDateLabelView,
          timeOffReasonIcon);
    }
    // getResourceName gives the full name of the first absent ID, such as one ending in
    // id/time_off_reason_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
