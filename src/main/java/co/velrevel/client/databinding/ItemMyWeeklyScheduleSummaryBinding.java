/*
 * Binds the weekly-schedule summary item. It takes the tree inflated from
 * R.layout.item_my_weekly_schedule_summary and exposes its seventeen required child views as final
 * fields under a FrameLayout root. inflate creates the tree and then calls bind. bind looks up
 * every child in a fixed order and builds the binding through the private constructor only if all
 * of them are found; otherwise it throws a NullPointerException naming the first absent id. The
 * fields never change after construction and all point into the tree returned by getRoot.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemMyWeeklyScheduleSummaryBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's outer element must be a FrameLayout or a
   * subclass, otherwise ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView estPay;

  @NonNull
  public final TextView estPayLabel;

  @NonNull
  public final ConstraintLayout estimatedPaymentContainer;

  @NonNull
  public final TextView hrsTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView numOfHoursTV;

  @NonNull
  public final TextView numOfShiftsTV;

  /**
   * Declared as AppCompatImageView, so the view found under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView scheduleNotesArrow;

  @NonNull
  public final ConstraintLayout scheduleNotesContainer;

  @NonNull
  public final ImageView scheduleNotesIcon;

  /**
   * Declared as AppCompatTextView, so the same class rule applies as for scheduleNotesArrow.
   */
  @NonNull
  public final AppCompatTextView scheduleNotesLabel;

  @NonNull
  public final ConstraintLayout scheduledHoursContainer;

  @NonNull
  public final ConstraintLayout scheduledShiftsContainer;

  @NonNull
  public final TextView shiftTv;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView textView2;

  /**
   * Receives only views that bind has already found and checked; nothing is validated here.
   */
  private ItemMyWeeklyScheduleSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView estPay, @NonNull TextView estPayLabel,
      @NonNull ConstraintLayout estimatedPaymentContainer, @NonNull TextView hrsTV,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView numOfHoursTV,
      @NonNull TextView numOfShiftsTV, @NonNull AppCompatImageView scheduleNotesArrow,
      @NonNull ConstraintLayout scheduleNotesContainer, @NonNull ImageView scheduleNotesIcon,
      @NonNull AppCompatTextView scheduleNotesLabel,
      @NonNull ConstraintLayout scheduledHoursContainer,
      @NonNull ConstraintLayout scheduledShiftsContainer, @NonNull TextView shiftTv,
      @NonNull LinearLayout summaryContainer, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.estPay = estPay;
    this.estPayLabel = estPayLabel;
    this.estimatedPaymentContainer = estimatedPaymentContainer;
    this.hrsTV = hrsTV;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.numOfHoursTV = numOfHoursTV;
    this.numOfShiftsTV = numOfShiftsTV;
    this.scheduleNotesArrow = scheduleNotesArrow;
    this.scheduleNotesContainer = scheduleNotesContainer;
    this.scheduleNotesIcon = scheduleNotesIcon;
    this.scheduleNotesLabel = scheduleNotesLabel;
    this.scheduledHoursContainer = scheduledHoursContainer;
    this.scheduledShiftsContainer = scheduledShiftsContainer;
    this.shiftTv = shiftTv;
    this.summaryContainer = summaryContainer;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind was given, the same tree the other fields point into.
    return rootView;
  }

  @NonNull
  public static ItemMyWeeklyScheduleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWeeklyScheduleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is only used for layout params, and attaching is
    // done below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_weekly_schedule_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyWeeklyScheduleSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first absent id in this
    // order. For example, if both estPay and textView2 are missing, the message names estPay,
    // because it is checked first.
    missingId: {
      id = R.id.estPay;
      // findChildViewById searches the views below rootView, not rootView itself. A view with this
      // id but another class fails the cast with ClassCastException instead of producing null.
      TextView estPay = ViewBindings.findChildViewById(rootView, id);
      if (estPay == null) {
        break missingId;
      }

      id = R.id.estPayLabel;
      TextView estPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (estPayLabel == null) {
        break missingId;
      }

      id = R.id.estimated_payment_container;
      // Each container is declared as ConstraintLayout, so the found views must be that class or a
      // subclass.
      ConstraintLayout estimatedPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPaymentContainer == null) {
        break missingId;
      }

      id = R.id.hrsTV;
      TextView hrsTV = ViewBindings.findChildViewById(rootView, id);
      if (hrsTV == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.numOfHoursTV;
      TextView numOfHoursTV = ViewBindings.findChildViewById(rootView, id);
      if (numOfHoursTV == null) {
        break missingId;
      }

      id = R.id.numOfShiftsTV;
      TextView numOfShiftsTV = ViewBindings.findChildViewById(rootView, id);
      if (numOfShiftsTV == null) {
        break missingId;
      }

      id = R.id.schedule_notes_arrow;
      // This lookup fails with ClassCastException if the view under schedule_notes_arrow is not an
      // AppCompatImageView.
      AppCompatImageView scheduleNotesArrow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesArrow == null) {
        break missingId;
      }

      id = R.id.schedule_notes_container;
      ConstraintLayout scheduleNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesContainer == null) {
        break missingId;
      }

      id = R.id.schedule_notes_icon;
      ImageView scheduleNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesIcon == null) {
        break missingId;
      }

      id = R.id.schedule_notes_label;
      AppCompatTextView scheduleNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNotesLabel == null) {
        break missingId;
      }

      id = R.id.scheduled_hours_container;
      ConstraintLayout scheduledHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledHoursContainer == null) {
        break missingId;
      }

      id = R.id.scheduled_shifts_container;
      ConstraintLayout scheduledShiftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledShiftsContainer == null) {
        break missingId;
      }

      id = R.id.shiftTv;
      TextView shiftTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTv == null) {
        break missingId;
      }

      id = R.id.summary_container;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so every argument is non-null.
      return new ItemMyWeeklyScheduleSummaryBinding((FrameLayout) rootView, estPay, estPayLabel,
          estimatedPaymentContainer, hrsTV, imageView, imageView2, numOfHoursTV, numOfShiftsTV,
          scheduleNotesArrow, scheduleNotesContainer, scheduleNotesIcon, scheduleNotesLabel,
          scheduledHoursContainer, scheduledShiftsContainer, shiftTv, summaryContainer, textView2);
    }
    // getResourceName gives the full package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler; it means the layout file and this binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
