/*
 * Binds empty_shift_offers_list_new_ui, a ConstraintLayout holding a title and a message
 * AppCompatTextView, to typed fields. inflate builds the tree and bind resolves message then
 * title. The private constructor stores them only when both exist; otherwise bind throws naming
 * the first one missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class EmptyShiftOffersListNewUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noShiftOffersMessage;

  @NonNull
  public final AppCompatTextView noShiftOffersTitle;

  private EmptyShiftOffersListNewUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noShiftOffersMessage,
      @NonNull AppCompatTextView noShiftOffersTitle) {
    this.rootView = rootView;
    this.noShiftOffersMessage = noShiftOffersMessage;
    this.noShiftOffersTitle = noShiftOffersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyShiftOffersListNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyShiftOffersListNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView when requested; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.empty_shift_offers_list_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyShiftOffersListNewUiBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the exception after break names the right view.
    int id;
    missingId: {
      // Message is looked up before title; if both are missing, only no_shift_offers_message
      // appears in the error.
      id = R.id.no_shift_offers_message;
      AppCompatTextView noShiftOffersMessage = ViewBindings.findChildViewById(rootView, id);
      if (noShiftOffersMessage == null) {
        break missingId;
      }

      id = R.id.no_shift_offers_title;
      AppCompatTextView noShiftOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (noShiftOffersTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException after
      // both lookups succeed.
      return new EmptyShiftOffersListNewUiBinding((ConstraintLayout) rootView, noShiftOffersMessage,
          noShiftOffersTitle);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
