/*
 * Binds the open-shift row layout R.layout.item_open_shift_for_tm_view and exposes eight required
 * children under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up each child in a fixed order and, only if all eight exist, hands them to the private
 * constructor. If any child is absent, it throws a NullPointerException naming the first one
 * missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOpenShiftForTmViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views. It is held here like any
   * other child and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Comes from the de.hdodenhof circleimageview library; the view under open_shift_icon must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView openShiftIcon;

  @NonNull
  public final TextView openShiftLabel;

  @NonNull
  public final TextView openShiftOfferStatus;

  /**
   * Declared as plain View, so any view class placed under shift_click_area passes the lookup;
   * shiftRoleColor below works the same way.
   */
  @NonNull
  public final View shiftClickArea;

  @NonNull
  public final TextView shiftLocation;

  @NonNull
  public final View shiftRoleColor;

  @NonNull
  public final TextView shiftTime;

  private ItemOpenShiftForTmViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CircleImageView openShiftIcon,
      @NonNull TextView openShiftLabel, @NonNull TextView openShiftOfferStatus,
      @NonNull View shiftClickArea, @NonNull TextView shiftLocation, @NonNull View shiftRoleColor,
      @NonNull TextView shiftTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.openShiftIcon = openShiftIcon;
    this.openShiftLabel = openShiftLabel;
    this.openShiftOfferStatus = openShiftOfferStatus;
    this.shiftClickArea = shiftClickArea;
    this.shiftLocation = shiftLocation;
    this.shiftRoleColor = shiftRoleColor;
    this.shiftTime = shiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given; every field points into this same tree.
    return rootView;
  }

  @NonNull
  public static ItemOpenShiftForTmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShiftForTmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only shapes the layout params, and attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_shift_for_tm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported after the root has already been
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemOpenShiftForTmViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first absent id in this
    // order. For example, if both barrier and shift_time are missing, the message names barrier.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // is cast to Barrier at this assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.open_shift_icon;
      CircleImageView openShiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (openShiftIcon == null) {
        break missingId;
      }

      id = R.id.open_shift_label;
      TextView openShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (openShiftLabel == null) {
        break missingId;
      }

      id = R.id.open_shift_offer_status;
      TextView openShiftOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (openShiftOfferStatus == null) {
        break missingId;
      }

      id = R.id.shift_click_area;
      View shiftClickArea = ViewBindings.findChildViewById(rootView, id);
      if (shiftClickArea == null) {
        break missingId;
      }

      id = R.id.shift_location;
      TextView shiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (shiftLocation == null) {
        break missingId;
      }

      id = R.id.shift_role_color;
      View shiftRoleColor = ViewBindings.findChildViewById(rootView, id);
      if (shiftRoleColor == null) {
        break missingId;
      }

      id = R.id.shift_time;
      TextView shiftTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemOpenShiftForTmViewBinding((ConstraintLayout) rootView, barrier, openShiftIcon,
          openShiftLabel, openShiftOfferStatus, shiftClickArea, shiftLocation, shiftRoleColor,
          shiftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler; the message carries the full resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
