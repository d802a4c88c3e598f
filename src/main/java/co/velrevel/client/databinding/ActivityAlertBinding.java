/*
 * Wraps the activity_alert layout, whose root LinearLayout holds a ListView, and exposes both as
 * typed fields. The inflate overloads build the tree and delegate to bind, which finds the list by
 * ID and reuses the root as parentLayout before constructing the binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView alertLv;

  @NonNull
  public final LinearLayout parentLayout;

  private ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull ListView alertLv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.alertLv = alertLv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so addView runs only when attachToParent is true. A null
    // parent combined with true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alertLv;
      ListView alertLv = ViewBindings.findChildViewById(rootView, id);
      if (alertLv == null) {
        break missingId;
      }

      // parentLayout is the root view itself, not a child, so it is cast rather than searched for;
      // the root and parentLayout fields refer to one object.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new ActivityAlertBinding((LinearLayout) rootView, alertLv, parentLayout);
    }
    // Reached only when alertLv was not found. id still holds its ID, which becomes a resource
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
