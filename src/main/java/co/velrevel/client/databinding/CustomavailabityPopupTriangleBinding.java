/*
 * Binds the customavailabity_popup_triangle layout: a FrameLayout root with one ImageView
 * registered under arrow_down. bind performs a single lookup, so it either returns a binding
 * holding that image or throws naming arrow_down.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class CustomavailabityPopupTriangleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  private CustomavailabityPopupTriangleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowDown) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomavailabityPopupTriangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomavailabityPopupTriangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation. attachToParent true adds the
    // root with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.customavailabity_popup_triangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomavailabityPopupTriangleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing arrow_down is reported before a
      // non-FrameLayout root would fail the cast.
      return new CustomavailabityPopupTriangleBinding((FrameLayout) rootView, arrowDown);
    }
    // arrow_down is the only lookup, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
