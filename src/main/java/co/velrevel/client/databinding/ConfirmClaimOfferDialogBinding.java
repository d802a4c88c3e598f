/*
 * Holds typed references to the views of the confirm_claim_offer_dialog layout so callers can
 * reach its text views and linear layouts without repeated id lookups. Both inflate methods end in
 * bind, and bind also accepts a root that was inflated elsewhere. bind resolves each required
 * child by id in a fixed order and builds the instance only once all of them are found. The first
 * absent view stops the search and raises an exception naming its id.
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
 * Every field is final and set once by the private constructor, so an instance keeps the views
 * that bind found.
 */
public final class ConfirmClaimOfferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTV;

  @NonNull
  public final LinearLayout alertLL;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView descTextView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView msgTv1;

  @NonNull
  public final LinearLayout payNowClaimOfferLL;

  @NonNull
  public final LinearLayout processingLL;

  @NonNull
  public final TextView progressMsgTV;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView toContinueTV;

  private ConfirmClaimOfferDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTV,
      @NonNull LinearLayout alertLL, @NonNull TextView cancelTv, @NonNull TextView descTextView,
      @NonNull LinearLayout dialogParentLayout, @NonNull TextView footerTextView,
      @NonNull TextView msgTv, @NonNull TextView msgTv1, @NonNull LinearLayout payNowClaimOfferLL,
      @NonNull LinearLayout processingLL, @NonNull TextView progressMsgTV,
      @NonNull TextView titleTextView, @NonNull TextView toContinueTV) {
    this.rootView = rootView;
    this.agreeTV = agreeTV;
    this.alertLL = alertLL;
    this.cancelTv = cancelTv;
    this.descTextView = descTextView;
    this.dialogParentLayout = dialogParentLayout;
    this.footerTextView = footerTextView;
    this.msgTv = msgTv;
    this.msgTv1 = msgTv1;
    this.payNowClaimOfferLL = payNowClaimOfferLL;
    this.processingLL = processingLL;
    this.progressMsgTV = progressMsgTV;
    this.titleTextView = titleTextView;
    this.toContinueTV = toContinueTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmClaimOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmClaimOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while leaving it detached. Attaching happens on the next line, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_claim_offer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmClaimOfferDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.agreeTV;
      TextView agreeTV = ViewBindings.findChildViewById(rootView, id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.alertLL;
      LinearLayout alertLL = ViewBindings.findChildViewById(rootView, id);
      if (alertLL == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // The root doubles as dialogParentLayout, so no lookup or null check is needed. This cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.msgTv1;
      TextView msgTv1 = ViewBindings.findChildViewById(rootView, id);
      if (msgTv1 == null) {
        break missingId;
      }

      id = R.id.payNowClaimOfferLL;
      LinearLayout payNowClaimOfferLL = ViewBindings.findChildViewById(rootView, id);
      if (payNowClaimOfferLL == null) {
        break missingId;
      }

      id = R.id.processingLL;
      LinearLayout processingLL = ViewBindings.findChildViewById(rootView, id);
      if (processingLL == null) {
        break missingId;
      }

      id = R.id.progressMsgTV;
      TextView progressMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (progressMsgTV == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toContinueTV;
      TextView toContinueTV = ViewBindings.findChildViewById(rootView, id);
      if (toContinueTV == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ConfirmClaimOfferDialogBinding((LinearLayout) rootView, agreeTV, alertLL, cancelTv,
          descTextView, dialogParentLayout, footerTextView, msgTv, msgTv1, payNowClaimOfferLL,
          processingLL, progressMsgTV, titleTextView, toContinueTV);
    }
    // Reached only through a break, with id still holding the first id that was not found. For
    // example, if agreeTV, alertLL and cancelTv resolve but descTextView does not, the message
    // ends in the resource name of R.id.descTextView, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
