/*
 * Gives typed, non-null access to the views of the left_side_menu_layout resource, whose root is a
 * LinearLayout. The two inflate methods build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order. It returns a binding holding all of them, or
 * throws naming the first id it could not find. Callers that inflated the layout themselves can
 * call bind directly on its root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are made only by bind, so every public field is set to a view that was found under the
 * root.
 */
public final class LeftSideMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profileCIV;

  @NonNull
  public final ConstraintLayout profileInfoCL;

  @NonNull
  public final TextView profileNameTV;

  @NonNull
  public final TextView profileTV;

  private LeftSideMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileCIV, @NonNull ConstraintLayout profileInfoCL,
      @NonNull TextView profileNameTV, @NonNull TextView profileTV) {
    this.rootView = rootView;
    this.profileCIV = profileCIV;
    this.profileInfoCL = profileInfoCL;
    this.profileNameTV = profileNameTV;
    this.profileTV = profileTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater never attaches the root itself. The
    // parent is still given so the inflater can create layout parameters for the root, and the
    // root is added below only when asked.
    View root = inflater.inflate(R.layout.left_side_menu_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSideMenuLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing;
    // if profileNameTV is absent, id is R.id.profileNameTV when the block is left.
    int id;
    missingId: {
      id = R.id.profileCIV;
      CircleImageView profileCIV = ViewBindings.findChildViewById(rootView, id);
      if (profileCIV == null) {
        break missingId;
      }

      id = R.id.profileInfoCL;
      ConstraintLayout profileInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoCL == null) {
        break missingId;
      }

      id = R.id.profileNameTV;
      TextView profileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTV == null) {
        break missingId;
      }

      id = R.id.profileTV;
      TextView profileTV = ViewBindings.findChildViewById(rootView, id);
      if (profileTV == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new LeftSideMenuLayoutBinding((LinearLayout) rootView, profileCIV, profileInfoCL,
          profileNameTV, profileTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
