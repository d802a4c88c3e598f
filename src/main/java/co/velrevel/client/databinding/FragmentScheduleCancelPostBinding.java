/*
 * Binds a small LinearLayout-rooted layout with two TextViews, cancel and scheduleLater. inflate
 * creates the tree and hands it to bind, which finds cancel first and scheduleLater second. If
 * either is absent, bind throws a NullPointerException naming the first one missing. Otherwise it
 * returns a binding whose three final fields never change.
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

public final class FragmentScheduleCancelPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView scheduleLater;

  private FragmentScheduleCancelPostBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView scheduleLater) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.scheduleLater = scheduleLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleCancelPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleCancelPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams and returns the layout root. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_cancel_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleCancelPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.scheduleLater;
      TextView scheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLater == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a wrong root type raises
      // ClassCastException only when both TextViews exist.
      return new FragmentScheduleCancelPostBinding((LinearLayout) rootView, cancel, scheduleLater);
    }
    // With cancel missing, the message ends in "co.velrevel.client:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
