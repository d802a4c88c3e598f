/*
 * Gives typed access to the fifteen views of the shift_profile_info_view_regular layout under a
 * LinearLayout root: three ConstraintLayout sections, a FrameLayout, three image views, seven
 * TextViews and one LinearLayout. inflate builds the tree and calls bind. bind finds the views one
 * by one in the same order as the constructor parameters, and the first id not found ends the
 * search and raises a NullPointerException naming it. Fields are final, so a binding stays tied to
 * the one tree it was built from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShiftProfileInfoViewRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clShift;

  @NonNull
  public final FrameLayout flRoleColor;

  @NonNull
  public final ImageView ivAvailability;

  @NonNull
  public final ImageView ivLocation;

  /**
   * The lookup in bind is returned into this CircleImageView type, so a plain ImageView under
   * ivWorkerImage would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final CircleImageView ivWorkerImage;

  @NonNull
  public final TextView openShiftOfferStatus;

  @NonNull
  public final ConstraintLayout profileInfoCL;

  @NonNull
  public final TextView roleTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProfile;

  /**
   * tvShiftOpen is typed LinearLayout, not TextView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final LinearLayout tvShiftOpen;

  @NonNull
  public final TextView tvWorkerJob;

  @NonNull
  public final TextView tvWorkerName;

  private ShiftProfileInfoViewRegularBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProfile, @NonNull ConstraintLayout clShift,
      @NonNull FrameLayout flRoleColor, @NonNull ImageView ivAvailability,
      @NonNull ImageView ivLocation, @NonNull CircleImageView ivWorkerImage,
      @NonNull TextView openShiftOfferStatus, @NonNull ConstraintLayout profileInfoCL,
      @NonNull TextView roleTV, @NonNull TextView timeTV, @NonNull TextView tvLocation,
      @NonNull TextView tvProfile, @NonNull LinearLayout tvShiftOpen, @NonNull TextView tvWorkerJob,
      @NonNull TextView tvWorkerName) {
    // The constructor is private, so instances come only from bind, which passes a non-null view
    // for every field.
    this.rootView = rootView;
    this.clProfile = clProfile;
    this.clShift = clShift;
    this.flRoleColor = flRoleColor;
    this.ivAvailability = ivAvailability;
    this.ivLocation = ivLocation;
    this.ivWorkerImage = ivWorkerImage;
    this.openShiftOfferStatus = openShiftOfferStatus;
    this.profileInfoCL = profileInfoCL;
    this.roleTV = roleTV;
    this.timeTV = timeTV;
    this.tvLocation = tvLocation;
    this.tvProfile = tvProfile;
    this.tvShiftOpen = tvShiftOpen;
    this.tvWorkerJob = tvWorkerJob;
    this.tvWorkerName = tvWorkerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftProfileInfoViewRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftProfileInfoViewRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment forced off. If requested, attachment happens by addView, so bind
    // always gets this layout's LinearLayout root.
    View root = inflater.inflate(R.layout.shift_profile_info_view_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftProfileInfoViewRegularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.clShift;
      ConstraintLayout clShift = ViewBindings.findChildViewById(rootView, id);
      if (clShift == null) {
        break missingId;
      }

      // Example: if clProfile and clShift are found but flRoleColor is missing, id still holds
      // R.id.flRoleColor when the break jumps out. The message then names flRoleColor, and the
      // twelve later lookups are never run.
      id = R.id.flRoleColor;
      FrameLayout flRoleColor = ViewBindings.findChildViewById(rootView, id);
      if (flRoleColor == null) {
        break missingId;
      }

      id = R.id.ivAvailability;
      ImageView ivAvailability = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailability == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivWorkerImage;
      CircleImageView ivWorkerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkerImage == null) {
        break missingId;
      }

      id = R.id.open_shift_offer_status;
      TextView openShiftOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (openShiftOfferStatus == null) {
        break missingId;
      }

      id = R.id.profileInfoCL;
      ConstraintLayout profileInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoCL == null) {
        break missingId;
      }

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

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvShiftOpen;
      LinearLayout tvShiftOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftOpen == null) {
        break missingId;
      }

      id = R.id.tvWorkerJob;
      TextView tvWorkerJob = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerJob == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups succeed. The cast assumes the layout root is a
      // LinearLayout and otherwise throws ClassCastException.
      return new ShiftProfileInfoViewRegularBinding((LinearLayout) rootView, clProfile, clShift,
          flRoleColor, ivAvailability, ivLocation, ivWorkerImage, openShiftOfferStatus,
          profileInfoCL, roleTV, timeTV, tvLocation, tvProfile, tvShiftOpen, tvWorkerJob,
          tvWorkerName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // views found before the miss are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
