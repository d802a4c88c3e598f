/*
 * Gives typed access to the availability-request dialog. Its CardView root holds a comments field
 * with a character counter, a periodicity radio group with two radio buttons, a title, submit and
 * cancel buttons, and two divider views. The inflate overloads produce the view tree and pass it
 * to bind. bind finds each of the ten children below the root and then builds the holder through
 * the private constructor, so no field is ever null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogAvailabilityRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button availabilityCancel;

  @NonNull
  public final AppCompatTextView availabilityCharacterCounter;

  @NonNull
  public final EditText availabilityRequestComments;

  /**
   * The radio group and its two buttons are looked up independently from the root, so the button
   * fields only need their ids somewhere under the root, not a particular nesting.
   */
  @NonNull
  public final RadioGroup availabilityRequestPeriodicity;

  @NonNull
  public final AppCompatTextView availabilityRequestTitle;

  @NonNull
  public final Button availabilitySubmit;

  /**
   * Typed as plain View, so only View methods are available on the dividers without a cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final RadioButton periodicityRepeatForward;

  @NonNull
  public final RadioButton periodicityThisWeek;

  @NonNull
  public final View verticalDivider;

  private DialogAvailabilityRequestBinding(@NonNull CardView rootView,
      @NonNull Button availabilityCancel, @NonNull AppCompatTextView availabilityCharacterCounter,
      @NonNull EditText availabilityRequestComments,
      @NonNull RadioGroup availabilityRequestPeriodicity,
      @NonNull AppCompatTextView availabilityRequestTitle, @NonNull Button availabilitySubmit,
      @NonNull View horizontalDivider, @NonNull RadioButton periodicityRepeatForward,
      @NonNull RadioButton periodicityThisWeek, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.availabilityCancel = availabilityCancel;
    this.availabilityCharacterCounter = availabilityCharacterCounter;
    this.availabilityRequestComments = availabilityRequestComments;
    this.availabilityRequestPeriodicity = availabilityRequestPeriodicity;
    this.availabilityRequestTitle = availabilityRequestTitle;
    this.availabilitySubmit = availabilitySubmit;
    this.horizontalDivider = horizontalDivider;
    this.periodicityRepeatForward = periodicityRepeatForward;
    this.periodicityThisWeek = periodicityThisWeek;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvailabilityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvailabilityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is always false, and attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.dialog_availability_request, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvailabilityRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check below breaks out of this block with id naming the view that was not found;
    // reaching the return means all ten were present.
    missingId: {
      // Lookups run in the order of the constructor parameters, and the first missing one in that
      // order is the one reported.
      id = R.id.availability_cancel;
      Button availabilityCancel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCancel == null) {
        break missingId;
      }

      id = R.id.availability_character_counter;
      AppCompatTextView availabilityCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCharacterCounter == null) {
        break missingId;
      }

      id = R.id.availability_request_comments;
      EditText availabilityRequestComments = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestComments == null) {
        break missingId;
      }

      id = R.id.availability_request_periodicity;
      RadioGroup availabilityRequestPeriodicity = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestPeriodicity == null) {
        break missingId;
      }

      id = R.id.availability_request_title;
      AppCompatTextView availabilityRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestTitle == null) {
        break missingId;
      }

      // If both availability_submit and vertical_divider are absent, the search stops here at the
      // sixth lookup and the message names only availability_submit.
      id = R.id.availability_submit;
      Button availabilitySubmit = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySubmit == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.periodicity_repeat_forward;
      RadioButton periodicityRepeatForward = ViewBindings.findChildViewById(rootView, id);
      if (periodicityRepeatForward == null) {
        break missingId;
      }

      id = R.id.periodicity_this_week;
      RadioButton periodicityThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (periodicityThisWeek == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root must be a CardView; the cast runs only after every child was found and throws
      // ClassCastException otherwise.
      return new DialogAvailabilityRequestBinding((CardView) rootView, availabilityCancel,
          availabilityCharacterCounter, availabilityRequestComments, availabilityRequestPeriodicity,
          availabilityRequestTitle, availabilitySubmit, horizontalDivider, periodicityRepeatForward,
          periodicityThisWeek, verticalDivider);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
