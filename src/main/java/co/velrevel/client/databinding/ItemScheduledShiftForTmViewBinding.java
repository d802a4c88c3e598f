/*
 * Binds a scheduled shift row in a worker-and-shift layout. bind finds ten required children: two
 * click areas, four shift views and four worker views, one of them a CircleImageView from the
 * circleimageview library. The lookup order matches the constructor's parameter order, and the
 * first absent id ends binding with a NullPointerException naming it. Callers attach listeners to
 * the click areas and fill the labels through the public fields.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A scheduled shift as a team member sees it: the worker (photo or initials, name, availability)
 * in the profile click area, the shift (role colour, time, role, location) in the shift click
 * area.
 */
public final class ItemScheduledShiftForTmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from shiftClickArea, so a tap on the worker's part and a tap on the shift's part can
   * be handled differently.
   */
  @NonNull
  public final LinearLayout profileClickArea;

  @NonNull
  public final LinearLayout shiftClickArea;

  @NonNull
  public final TextView shiftLocation;

  @NonNull
  public final View shiftRoleColor;

  @NonNull
  public final TextView shiftTime;

  @NonNull
  public final TextView shiftWorkRole;

  @NonNull
  public final ImageView workerAvailabilityIcon;

  /**
   * Both workerInitials and workerPhoto are required, so the layout always holds both views and
   * callers choose which one to show.
   */
  @NonNull
  public final TextView workerInitials;

  @NonNull
  public final TextView workerName;

  @NonNull
  public final CircleImageView workerPhoto;

  /**
   * Ten parameters, several of them TextView or LinearLayout, so only the order of the call in
   * bind keeps each view in its field.
   */
  private ItemScheduledShiftForTmViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileClickArea, @NonNull LinearLayout shiftClickArea,
      @NonNull TextView shiftLocation, @NonNull View shiftRoleColor, @NonNull TextView shiftTime,
      @NonNull TextView shiftWorkRole, @NonNull ImageView workerAvailabilityIcon,
      @NonNull TextView workerInitials, @NonNull TextView workerName,
      @NonNull CircleImageView workerPhoto) {
    this.rootView = rootView;
    this.profileClickArea = profileClickArea;
    this.shiftClickArea = shiftClickArea;
    this.shiftLocation = shiftLocation;
    this.shiftRoleColor = shiftRoleColor;
    this.shiftTime = shiftTime;
    this.shiftWorkRole = shiftWorkRole;
    this.workerAvailabilityIcon = workerAvailabilityIcon;
    this.workerInitials = workerInitials;
    this.workerName = workerName;
    this.workerPhoto = workerPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduledShiftForTmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledShiftForTmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scheduled_shift_for_tm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduledShiftForTmViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in alphabetical order of the ids, the same order as the constructor's
    // parameters.
    missingId: {
      id = R.id.profile_click_area;
      LinearLayout profileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (profileClickArea == null) {
        break missingId;
      }

      id = R.id.shift_click_area;
      LinearLayout shiftClickArea = ViewBindings.findChildViewById(rootView, id);
      if (shiftClickArea == null) {
        break missingId;
      }

      id = R.id.shift_location;
      TextView shiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (shiftLocation == null) {
        break missingId;
      }

      id = R.id.shift_role_color;
      View shiftRoleColor = ViewBindings.findChildViewById(rootView, id);
      if (shiftRoleColor == null) {
        break missingId;
      }

      id = R.id.shift_time;
      TextView shiftTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftTime == null) {
        break missingId;
      }

      id = R.id.shift_work_role;
      TextView shiftWorkRole = ViewBindings.findChildViewById(rootView, id);
      if (shiftWorkRole == null) {
        break missingId;
      }

      id = R.id.worker_availability_icon;
      // Declared as ImageView, so a CircleImageView or another ImageView subclass with this id
      // also passes.
      ImageView workerAvailabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (workerAvailabilityIcon == null) {
        break missingId;
      }

      id = R.id.worker_initials;
      TextView workerInitials = ViewBindings.findChildViewById(rootView, id);
      if (workerInitials == null) {
        break missingId;
      }

      id = R.id.worker_name;
      TextView workerName = ViewBindings.findChildViewById(rootView, id);
      if (workerName == null) {
        break missingId;
      }

      id = R.id.worker_photo;
      // This lookup needs a CircleImageView, since the generic result is cast to it; a plain
      // ImageView here throws ClassCastException.
      CircleImageView workerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (workerPhoto == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only after all ten
      // children were found.
      return new ItemScheduledShiftForTmViewBinding((LinearLayout) rootView, profileClickArea,
          shiftClickArea, shiftLocation, shiftRoleColor, shiftTime, shiftWorkRole,
          workerAvailabilityIcon, workerInitials, workerName, workerPhoto);
    }
    // For example, if worker_name is missing, the eight lookups before it succeed, worker_photo is
    // never checked, and the message names worker_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
