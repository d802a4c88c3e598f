package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogEmailChangePendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelEmailChange;

  @NonNull
  public final TextView newEmail;

  @NonNull
  public final Button resendEmail;

  private DialogEmailChangePendingBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelEmailChange, @NonNull TextView newEmail, @NonNull Button resendEmail) {
    this.rootView = rootView;
    this.cancelEmailChange = cancelEmailChange;
    this.newEmail = newEmail;
    this.resendEmail = resendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailChangePendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailChangePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is done by hand
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_email_change_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailChangePendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order cancelEmailChange, newEmail, resendEmail, so a tree lacking both
      // buttons is reported as missing cancelEmailChange.
      id = R.id.cancelEmailChange;
      Button cancelEmailChange = ViewBindings.findChildViewById(rootView, id);
      if (cancelEmailChange == null) {
        break missingId;
      }

      id = R.id.newEmail;
      TextView newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.resendEmail;
      Button resendEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendEmail == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout therefore passes every
      // lookup and fails with a ClassCastException at this point.
      return new DialogEmailChangePendingBinding((LinearLayout) rootView, cancelEmailChange,
          newEmail, resendEmail);
    }
    // id names the child that broke out of the block, for example resendEmail when only the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
