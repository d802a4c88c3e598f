/*
 * Holds one inflated shift row from the item_basic_shift layout and exposes its children as final
 * fields, including a nested binding for an included week-day section. inflate creates the row and
 * delegates to bind. bind resolves the children in a fixed order and builds the nested binding as
 * soon as its container is found. It returns a holder whose root is a LinearLayout, or throws
 * naming the first id it could not find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBasicShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed binding for the included week-day view, so its own children are reachable without a
   * second lookup by callers.
   */
  @NonNull
  public final ItemScheduleWeekDayBinding itemScheduleWeekDay;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView shiftAssignedPersonInitials;

  @NonNull
  public final AppCompatTextView shiftAssignedPersonName;

  @NonNull
  public final CircleImageView shiftAssignedPersonPhoto;

  @NonNull
  public final AppCompatTextView shiftOfferRequestMessage;

  @NonNull
  public final ConstraintLayout shiftSelectionClickArea;

  @NonNull
  public final FrameLayout workerPhotoOrInitials;

  /**
   * Private; only bind creates instances, after every view has been found.
   */
  private ItemBasicShiftBinding(@NonNull LinearLayout rootView,
      @NonNull ItemScheduleWeekDayBinding itemScheduleWeekDay,
      @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView shiftAssignedPersonInitials,
      @NonNull AppCompatTextView shiftAssignedPersonName,
      @NonNull CircleImageView shiftAssignedPersonPhoto,
      @NonNull AppCompatTextView shiftOfferRequestMessage,
      @NonNull ConstraintLayout shiftSelectionClickArea,
      @NonNull FrameLayout workerPhotoOrInitials) {
    this.rootView = rootView;
    this.itemScheduleWeekDay = itemScheduleWeekDay;
    this.rightIcon = rightIcon;
    this.shiftAssignedPersonInitials = shiftAssignedPersonInitials;
    this.shiftAssignedPersonName = shiftAssignedPersonName;
    this.shiftAssignedPersonPhoto = shiftAssignedPersonPhoto;
    this.shiftOfferRequestMessage = shiftOfferRequestMessage;
    this.shiftSelectionClickArea = shiftSelectionClickArea;
    this.workerPhotoOrInitials = workerPhotoOrInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root so bind receives it; the parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_basic_shift, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicShiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Any null lookup breaks to the error code below the block; the block returns only when all
    // eight views exist.
    missingId: {
      id = R.id.item_schedule_week_day;
      // The included layout is found as a plain View and then wrapped by its own binding.
      View itemScheduleWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleWeekDay == null) {
        break missingId;
      }
      // If this nested bind throws, its exception passes straight through, and the missing-id
      // message below never runs, because that message covers only the ids checked in this block.
      ItemScheduleWeekDayBinding binditemScheduleWeekDay = ItemScheduleWeekDayBinding.bind(itemScheduleWeekDay);

      // id is reassigned before each lookup so a break leaves it naming the failing view; for
      // example, with both right_icon and worker_photo_or_initials missing, right_icon is
      // reported.
      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.shift_assigned_person_initials;
      AppCompatTextView shiftAssignedPersonInitials = ViewBindings.findChildViewById(rootView, id);
      if (shiftAssignedPersonInitials == null) {
        break missingId;
      }

      id = R.id.shift_assigned_person_name;
      AppCompatTextView shiftAssignedPersonName = ViewBindings.findChildViewById(rootView, id);
      if (shiftAssignedPersonName == null) {
        break missingId;
      }

      id = R.id.shift_assigned_person_photo;
      CircleImageView shiftAssignedPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (shiftAssignedPersonPhoto == null) {
        break missingId;
      }

      id = R.id.shift_offer_request_message;
      AppCompatTextView shiftOfferRequestMessage = ViewBindings.findChildViewById(rootView, id);
      if (shiftOfferRequestMessage == null) {
        break missingId;
      }

      id = R.id.shift_selection_click_area;
      ConstraintLayout shiftSelectionClickArea = ViewBindings.findChildViewById(rootView, id);
      if (shiftSelectionClickArea == null) {
        break missingId;
      }

      id = R.id.worker_photo_or_initials;
      FrameLayout workerPhotoOrInitials = ViewBindings.findChildViewById(rootView, id);
      if (workerPhotoOrInitials == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemBasicShiftBinding((LinearLayout) rootView, binditemScheduleWeekDay, rightIcon,
          shiftAssignedPersonInitials, shiftAssignedPersonName, shiftAssignedPersonPhoto,
          shiftOfferRequestMessage, shiftSelectionClickArea, workerPhotoOrInitials);
    }
    // getResourceName converts the numeric id from the failed lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
