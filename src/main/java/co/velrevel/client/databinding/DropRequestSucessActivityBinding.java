/*
 * Binds the drop_request_sucess_activity layout, a LinearLayout root holding one button with id
 * returnBt, so callers can reach that button and the root through fields. bind throws if the
 * button is absent.
 */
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

import np.Button;

public final class DropRequestSucessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not to a separate child view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Button returnBt;

  private DropRequestSucessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull Button returnBt) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.returnBt = returnBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropRequestSucessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropRequestSucessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.drop_request_sucess_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropRequestSucessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when returnBt exists.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.returnBt;
      // The found view is cast to the Button type imported from np, not android.widget.Button, so
      // a view of another class with this id throws ClassCastException.
      Button returnBt = ViewBindings.findChildViewById(rootView, id);
      if (returnBt == null) {
        break missingId;
      }

      return new DropRequestSucessActivityBinding((LinearLayout) rootView, parentLayout,
          returnBt);
    }
    // Only returnBt can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
