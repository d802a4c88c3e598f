/*
 * Binds the confirmation_needed_dialog_fragment layout, exposing its title, message, OK and cancel
 * text views, a divider view and the LinearLayout root. inflate creates the layout and delegates
 * to bind. bind resolves the children in a fixed order and either returns a fully populated
 * binding or throws for the first id it could not find.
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

public final class ConfirmationNeededDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries the buttonsDivider id is accepted without a
   * cast.
   */
  @NonNull
  public final View buttonsDivider;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final TextView msgTV;

  @NonNull
  public final TextView okTV;

  @NonNull
  public final TextView titleTV;

  private ConfirmationNeededDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View buttonsDivider, @NonNull TextView cancelTV,
      @NonNull LinearLayout dialogParentLayout, @NonNull TextView msgTV, @NonNull TextView okTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.buttonsDivider = buttonsDivider;
    this.cancelTV = cancelTV;
    this.dialogParentLayout = dialogParentLayout;
    this.msgTV = msgTV;
    this.okTV = okTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationNeededDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationNeededDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // to parent with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.confirmation_needed_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationNeededDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.buttonsDivider;
      View buttonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDivider == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      // This is the root view itself, not a lookup, so it adds no failure case. The cast requires
      // the root to be a LinearLayout.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.msgTV;
      TextView msgTV = ViewBindings.findChildViewById(rootView, id);
      if (msgTV == null) {
        break missingId;
      }

      id = R.id.okTV;
      TextView okTV = ViewBindings.findChildViewById(rootView, id);
      if (okTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after buttonsDivider, cancelTV, msgTV, okTV and titleTV were all found.
      return new ConfirmationNeededDialogFragmentBinding((LinearLayout) rootView, buttonsDivider,
          cancelTV, dialogParentLayout, msgTV, okTV, titleTV);
    }
    // The break leaves id at the failing lookup. For example, if buttonsDivider, cancelTV and
    // msgTV resolve but okTV does not, the message names okTV and titleTV is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
