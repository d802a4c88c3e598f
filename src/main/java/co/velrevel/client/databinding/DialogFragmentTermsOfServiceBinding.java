package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import np.TextView;

public final class DialogFragmentTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final TextView dialogTermsOfServiceContinue;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  private DialogFragmentTermsOfServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout, @NonNull TextView dialogTermsOfServiceContinue,
      @NonNull TextView msgTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.dialogTermsOfServiceContinue = dialogTermsOfServiceContinue;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching happens below
    // only when asked, and asking with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTermsOfServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // at once.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      // Order of lookups fixes which id is reported: dialog_terms_of_service_continue, then msgTv,
      // then titleTv.
      id = R.id.dialog_terms_of_service_continue;
      TextView dialogTermsOfServiceContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogTermsOfServiceContinue == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogFragmentTermsOfServiceBinding((LinearLayout) rootView, dialogParentLayout,
          dialogTermsOfServiceContinue, msgTv, titleTv);
    }
    // Example: if only titleTv is absent, id holds R.id.titleTv and its resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
