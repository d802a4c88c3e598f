/*
 * Holds typed references to the views of one inflated walkthrough layout whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each required child by id and
 * either builds the holder or throws naming the first missing id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class NewWalkthrough0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout legionLogoRL;

  @NonNull
  public final RelativeLayout parentLayout;

  private NewWalkthrough0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull RelativeLayout legionLogoRL, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.legionLogoRL = legionLogoRL;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWalkthrough0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWalkthrough0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always gets the layout's own root, then added by hand; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_walkthrough_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWalkthrough0Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view; iv1 is
    // checked first, so it is the one reported if both are absent.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.legionLogoRL;
      RelativeLayout legionLogoRL = ViewBindings.findChildViewById(rootView, id);
      if (legionLogoRL == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it is the same object getRoot() returns.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new NewWalkthrough0Binding((RelativeLayout) rootView, iv1, legionLogoRL,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
