/*
 * Binds the new_walkthrough_1 layout, whose root is a RelativeLayout, to typed references for an
 * image view, a text view and the root. Either inflate overload produces the root view and passes
 * it to bind, which resolves iv1 then tv1 and builds the holder only when both are found.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class NewWalkthrough1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView tv1;

  private NewWalkthrough1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull RelativeLayout parentLayout, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.parentLayout = parentLayout;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWalkthrough1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWalkthrough1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root rather than parent; addView
    // then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_walkthrough_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWalkthrough1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still holding the failing resource id; if only tv1 is
    // absent, id is R.id.tv1 and the message ends with its name in package:id/tv1 form.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new NewWalkthrough1Binding((RelativeLayout) rootView, iv1, parentLayout, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
