/*
 * Gives typed access to the views of left_side_menu_top_layout, whose root is a ConstraintLayout.
 * inflate builds the tree and hands its root to bind, which finds each required child by id and
 * builds the binding. Unlike the other members, profileInfoCL is not searched for but taken from
 * the root, so that field and getRoot return the same object. A missing child makes bind throw
 * with the name of the first id not found.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class LeftSideMenuTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileIV;

  /**
   * Same object as rootView, as set in bind.
   */
  @NonNull
  public final ConstraintLayout profileInfoCL;

  @NonNull
  public final AppCompatTextView profileNameTV;

  @NonNull
  public final AppCompatTextView workProfile;

  @NonNull
  public final ConstraintLayout workProfileContainer;

  private LeftSideMenuTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileIV, @NonNull ConstraintLayout profileInfoCL,
      @NonNull AppCompatTextView profileNameTV, @NonNull AppCompatTextView workProfile,
      @NonNull ConstraintLayout workProfileContainer) {
    this.rootView = rootView;
    this.profileIV = profileIV;
    this.profileInfoCL = profileInfoCL;
    this.profileNameTV = profileNameTV;
    this.workProfile = workProfile;
    this.workProfileContainer = workProfileContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSideMenuTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSideMenuTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that only the addView call below ever attaches the
    // root. The parent still lets the inflater give the root layout parameters.
    View root = inflater.inflate(R.layout.left_side_menu_top_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSideMenuTopLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labelled block can report the one that
    // failed.
    int id;
    missingId: {
      id = R.id.profileIV;
      ImageView profileIV = ViewBindings.findChildViewById(rootView, id);
      if (profileIV == null) {
        break missingId;
      }

      // The root layout itself is the profile info container.
      ConstraintLayout profileInfoCL = (ConstraintLayout) rootView;

      // The cast of the root to ConstraintLayout runs before the remaining lookups. A root of
      // another type therefore fails with ClassCastException even if later views are also missing.
      id = R.id.profileNameTV;
      AppCompatTextView profileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTV == null) {
        break missingId;
      }

      // The resource id is work_profile while the field is workProfile. A failure message uses the
      // resource name, not the field name.
      id = R.id.work_profile;
      AppCompatTextView workProfile = ViewBindings.findChildViewById(rootView, id);
      if (workProfile == null) {
        break missingId;
      }

      id = R.id.workProfileContainer;
      ConstraintLayout workProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (workProfileContainer == null) {
        break missingId;
      }

      return new LeftSideMenuTopLayoutBinding((ConstraintLayout) rootView, profileIV,
          profileInfoCL, profileNameTV, workProfile, workProfileContainer);
    }
    // getResourceName returns the package:type/entry form, so a missing workProfileContainer is
    // reported under its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
