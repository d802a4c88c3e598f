/*
 * Wraps the root of R.layout.activity_notifications_center in a binding with no child fields.
 * inflate builds the tree and optionally attaches it, and bind only checks the root for null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class ActivityNotificationsCenterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityNotificationsCenterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsCenterBinding bind(@NonNull View rootView) {
    // The parameter is marked @NonNull, but a null can still arrive at run time; it fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are done, so binding succeeds for any non-null view, whatever the layout
    // holds.
    return new ActivityNotificationsCenterBinding(rootView);
  }
}
