/*
 * Maps the my_shift_profile_info_view layout onto fields for a role color frame, role, time and
 * hour text, a location icon and label, and two linear layouts. inflate loads the layout and
 * passes its root to bind. bind resolves eight child ids in order, stops at the first absent one,
 * and also stores the root itself as profileInfoCL. The holder is built only when every lookup
 * succeeds; otherwise a NullPointerException names the failed id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class MyShiftProfileInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRoleColor;

  @NonNull
  public final TextView hourTV;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Always the root view itself, so changes made through this field and through getRoot act on the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout profileInfoCL;

  @NonNull
  public final TextView roleTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances come only from bind, after every argument was found.
   */
  private MyShiftProfileInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRoleColor, @NonNull TextView hourTV, @NonNull ImageView ivLocation,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout profileInfoCL, @NonNull TextView roleTV, @NonNull TextView timeTV,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.flRoleColor = flRoleColor;
    this.hourTV = hourTV;
    this.ivLocation = ivLocation;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.profileInfoCL = profileInfoCL;
    this.roleTV = roleTV;
    this.timeTV = timeTV;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShiftProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShiftProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done once below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_shift_profile_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShiftProfileInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at the break it names the view that failed. With
    // hourTV absent, flRoleColor is found, id becomes R.id.hourTV, the check breaks out and the
    // error names hourTV; ivLocation and the later views are never searched.
    missingId: {
      id = R.id.flRoleColor;
      FrameLayout flRoleColor = ViewBindings.findChildViewById(rootView, id);
      if (flRoleColor == null) {
        break missingId;
      }

      id = R.id.hourTV;
      TextView hourTV = ViewBindings.findChildViewById(rootView, id);
      if (hourTV == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // No lookup here: the root's own id lies outside findChildViewById's search of descendants,
      // so the root is cast and reused. Because the cast sits between lookups, a wrong root type
      // throws ClassCastException only once the first five views were found.
      ConstraintLayout profileInfoCL = (ConstraintLayout) rootView;

      id = R.id.roleTV;
      TextView roleTV = ViewBindings.findChildViewById(rootView, id);
      if (roleTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Argument order must match the constructor; several parameters share a type, so a swapped
      // pair would still compile.
      return new MyShiftProfileInfoViewBinding((ConstraintLayout) rootView, flRoleColor, hourTV,
          ivLocation, linearLayout3, linearLayout5, profileInfoCL, roleTV, timeTV, tvLocation);
    }
    // getResourceName gives the package:type/name form of id, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
