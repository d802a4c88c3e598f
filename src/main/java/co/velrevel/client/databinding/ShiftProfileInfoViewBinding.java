/*
 * Binds the shift_profile_info_view layout, whose root is a CustomSwipeLayout, exposing two
 * LinearLayouts, a TextView and the swipe layout itself. bind looks up the three children by id in
 * order, throwing on the first missing one. It then takes the swipe layout from the root without
 * any lookup, so the root and swipeLayout fields refer to one view.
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
import co.velrevel.client.ui.views.CustomSwipeLayout;

public final class ShiftProfileInfoViewBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeLayout rootView;

  @NonNull
  public final LinearLayout cancelBgLayout;

  @NonNull
  public final LinearLayout requestSwapLayout;

  @NonNull
  public final TextView swipeActionTv;

  @NonNull
  public final CustomSwipeLayout swipeLayout;

  private ShiftProfileInfoViewBinding(@NonNull CustomSwipeLayout rootView,
      @NonNull LinearLayout cancelBgLayout, @NonNull LinearLayout requestSwapLayout,
      @NonNull TextView swipeActionTv, @NonNull CustomSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.cancelBgLayout = cancelBgLayout;
    this.requestSwapLayout = requestSwapLayout;
    this.swipeActionTv = swipeActionTv;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CustomSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching later with addView keeps the returned root as the layout root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shift_profile_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftProfileInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the message built after the block names the exact
      // view that was not found.
      id = R.id.cancelBgLayout;
      LinearLayout cancelBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelBgLayout == null) {
        break missingId;
      }

      id = R.id.requestSwapLayout;
      LinearLayout requestSwapLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestSwapLayout == null) {
        break missingId;
      }

      id = R.id.swipeActionTv;
      TextView swipeActionTv = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionTv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the swipe layout is taken from the root
      // itself by cast. A root of another type throws ClassCastException here, after the three
      // lookups succeeded.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      return new ShiftProfileInfoViewBinding((CustomSwipeLayout) rootView, cancelBgLayout,
          requestSwapLayout, swipeActionTv, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
