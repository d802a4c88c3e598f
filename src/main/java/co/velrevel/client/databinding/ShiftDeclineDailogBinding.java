/*
 * Holds typed references to the views of the shift_decline_dailog layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes it
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks up every required
 * child by id and creates the holder only if all of them are found, so each public field is
 * non-null for the holder's whole life.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import ui.MultiLineActionDoneCustomEditText;

public final class ShiftDeclineDailogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as dialogParentLayout, because bind passes rootView
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLL;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView charIndicatorTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView declineTitle;

  @NonNull
  public final TextView declineTv;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it always refers
   * to the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final LinearLayout dontOffersLayout;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final LinearLayout processingLL;

  @NonNull
  public final MultiLineActionDoneCustomEditText reasonEt;

  @NonNull
  public final LinearLayout staticView;

  @NonNull
  public final ImageView timeconflictIv;

  private ShiftDeclineDailogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertLL,
      @NonNull TextView cancelTv, @NonNull TextView charIndicatorTv, @NonNull CheckBox checkbox,
      @NonNull TextView declineTitle, @NonNull TextView declineTv,
      @NonNull LinearLayout dialogParentLayout, @NonNull LinearLayout dontOffersLayout,
      @NonNull ImageView locationIv, @NonNull TextView msgTv, @NonNull LinearLayout processingLL,
      @NonNull MultiLineActionDoneCustomEditText reasonEt, @NonNull LinearLayout staticView,
      @NonNull ImageView timeconflictIv) {
    this.rootView = rootView;
    this.alertLL = alertLL;
    this.cancelTv = cancelTv;
    this.charIndicatorTv = charIndicatorTv;
    this.checkbox = checkbox;
    this.declineTitle = declineTitle;
    this.declineTv = declineTv;
    this.dialogParentLayout = dialogParentLayout;
    this.dontOffersLayout = dontOffersLayout;
    this.locationIv = locationIv;
    this.msgTv = msgTv;
    this.processingLL = processingLL;
    this.reasonEt = reasonEt;
    this.staticView = staticView;
    this.timeconflictIv = timeconflictIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftDeclineDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftDeclineDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done separately because inflating with attach set to true returns the parent, and bind needs
    // the new root.
    View root = inflater.inflate(R.layout.shift_decline_dailog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftDeclineDailogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw.
    // Because lookups run in this fixed order, only the first missing view is reported.
    missingId: {
      id = R.id.alertLL;
      // Returns null when no descendant of the root has this id. A view of another class fails
      // with ClassCastException at this assignment.
      LinearLayout alertLL = ViewBindings.findChildViewById(rootView, id);
      if (alertLL == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.charIndicatorTv;
      TextView charIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (charIndicatorTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.declineTitle;
      TextView declineTitle = ViewBindings.findChildViewById(rootView, id);
      if (declineTitle == null) {
        break missingId;
      }

      id = R.id.declineTv;
      TextView declineTv = ViewBindings.findChildViewById(rootView, id);
      if (declineTv == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.dontOffersLayout;
      LinearLayout dontOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (dontOffersLayout == null) {
        break missingId;
      }

      id = R.id.locationIv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.processingLL;
      LinearLayout processingLL = ViewBindings.findChildViewById(rootView, id);
      if (processingLL == null) {
        break missingId;
      }

      id = R.id.reason_Et;
      MultiLineActionDoneCustomEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.staticView;
      LinearLayout staticView = ViewBindings.findChildViewById(rootView, id);
      if (staticView == null) {
        break missingId;
      }

      id = R.id.timeconflict_Iv;
      ImageView timeconflictIv = ViewBindings.findChildViewById(rootView, id);
      if (timeconflictIv == null) {
        break missingId;
      }

      return new ShiftDeclineDailogBinding((LinearLayout) rootView, alertLL, cancelTv,
          charIndicatorTv, checkbox, declineTitle, declineTv, dialogParentLayout, dontOffersLayout,
          locationIv, msgTv, processingLL, reasonEt, staticView, timeconflictIv);
    }
    // Example: if msgTv is absent, every earlier lookup succeeded and id still equals R.id.msgTv.
    // getResourceName then returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
