/*
 * Wraps the activity_availability_request_confirm layout, whose root is a ConstraintLayout holding
 * three guidelines, a banner view, a button, an image and three text views. The inflate overloads
 * build that tree and call bind. bind finds the nine children by ID in a fixed order and fails
 * fast with the first missing ID's resource name. Only when all nine are found does the private
 * constructor receive them together with the root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityAvailabilityRequestConfirmBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast; bind casts the root once when
   * it constructs the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so a missing guideline ID fails bind just as a
   * missing button would.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final View requestConfirmBanner;

  @NonNull
  public final Button requestConfirmDone;

  @NonNull
  public final ImageView requestConfirmImage;

  @NonNull
  public final TextView requestConfirmNote;

  @NonNull
  public final TextView requestConfirmNoteDescription;

  @NonNull
  public final TextView requestConfirmTitle;

  private ActivityAvailabilityRequestConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline horizontalGuideline, @NonNull View requestConfirmBanner,
      @NonNull Button requestConfirmDone, @NonNull ImageView requestConfirmImage,
      @NonNull TextView requestConfirmNote, @NonNull TextView requestConfirmNoteDescription,
      @NonNull TextView requestConfirmTitle) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.horizontalGuideline = horizontalGuideline;
    this.requestConfirmBanner = requestConfirmBanner;
    this.requestConfirmDone = requestConfirmDone;
    this.requestConfirmImage = requestConfirmImage;
    this.requestConfirmNote = requestConfirmNote;
    this.requestConfirmNoteDescription = requestConfirmNoteDescription;
    this.requestConfirmTitle = requestConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityRequestConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without parent-derived layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityRequestConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching happens only in the branch below and never
    // twice.
    View root = inflater.inflate(R.layout.activity_availability_request_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityRequestConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block only by break on a failed lookup; the successful path returns from
    // inside it.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.request_confirm_banner;
      View requestConfirmBanner = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmBanner == null) {
        break missingId;
      }

      id = R.id.request_confirm_done;
      // A Button-typed lookup: a view of a different class with this ID throws ClassCastException
      // at this assignment.
      Button requestConfirmDone = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmDone == null) {
        break missingId;
      }

      id = R.id.request_confirm_image;
      ImageView requestConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmImage == null) {
        break missingId;
      }

      id = R.id.request_confirm_note;
      TextView requestConfirmNote = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmNote == null) {
        break missingId;
      }

      id = R.id.request_confirm_note_description;
      TextView requestConfirmNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmNoteDescription == null) {
        break missingId;
      }

      id = R.id.request_confirm_title;
      TextView requestConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top view is
      // any other class.
      return new ActivityAvailabilityRequestConfirmBinding((ConstraintLayout) rootView,
          guidelineLeft, guidelineRight, horizontalGuideline, requestConfirmBanner, requestConfirmDone,
          requestConfirmImage, requestConfirmNote, requestConfirmNoteDescription, requestConfirmTitle);
    }
    // id holds the last ID assigned before the break. For example, a missing request_confirm_note
    // ends the search there, and the message names it rather than the description or title
    // searched after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
