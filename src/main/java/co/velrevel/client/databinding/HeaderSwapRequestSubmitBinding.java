/*
 * Wraps the header_swap_request_submit layout in a holder that exposes its character indicator
 * TextView and its ActionEditText. Both inflate overloads create the tree and hand it to bind.
 * bind looks the two children up in field order and casts the root to LinearLayout to build the
 * holder. If a child is missing, it throws a NullPointerException naming the first id it could not
 * find.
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

import ui.ActionEditText;

public final class HeaderSwapRequestSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charIndicatorTv;

  @NonNull
  public final ActionEditText cmtTextEt;

  private HeaderSwapRequestSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charIndicatorTv, @NonNull ActionEditText cmtTextEt) {
    this.rootView = rootView;
    this.charIndicatorTv = charIndicatorTv;
    this.cmtTextEt = cmtTextEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSwapRequestSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSwapRequestSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_swap_request_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The single-argument overload
      // passes false, so its null parent never reaches addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSwapRequestSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.charIndicatorTv;
      TextView charIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (charIndicatorTv == null) {
        break missingId;
      }

      // Overwriting id before each lookup keeps the exception text accurate: if cmtTextEt is
      // absent, id still holds R.id.cmtTextEt at the break.
      id = R.id.cmtTextEt;
      ActionEditText cmtTextEt = ViewBindings.findChildViewById(rootView, id);
      if (cmtTextEt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after both child
      // lookups have succeeded.
      return new HeaderSwapRequestSubmitBinding((LinearLayout) rootView, charIndicatorTv,
          cmtTextEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
