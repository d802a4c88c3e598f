/*
 * Binds the swap_request_sucess_activity layout to typed fields. inflate builds the view tree
 * without letting the inflater attach it, then hands the root to bind. bind checks that the return
 * button exists under the root and keeps references to it and to the root. parentLayout and the
 * private root point to the same LinearLayout.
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

public final class SwapRequestSucessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Button returnBt;

  private SwapRequestSucessActivityBinding(@NonNull LinearLayout rootView,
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
  public static SwapRequestSucessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapRequestSucessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // parameters and attaching happens below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.swap_request_sucess_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapRequestSucessActivityBinding bind(@NonNull View rootView) {
    // parentLayout is the root itself, taken by cast rather than by lookup. A root that is not a
    // LinearLayout raises ClassCastException here, before any child is checked.
    LinearLayout parentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.returnBt;
      Button returnBt = ViewBindings.findChildViewById(rootView, id);
      if (returnBt == null) {
        break missingId;
      }

      return new SwapRequestSucessActivityBinding((LinearLayout) rootView, parentLayout, returnBt);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns that number into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
