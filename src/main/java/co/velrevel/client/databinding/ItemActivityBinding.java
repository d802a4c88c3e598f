/*
 * Wraps the item_activity layout: a ConstraintLayout root with a CustomActivityItemView and a
 * ProgressBar. inflate creates the tree and calls bind. bind checks activity_item, then
 * progressBar, and throws a NullPointerException with the first missing id's resource name.
 * Otherwise it returns a holder whose profileInfoCL field is the root itself.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.activity.CustomActivityItemView;

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActivityItemView activityItem;

  /**
   * Same object as rootView; it is taken by casting the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout profileInfoCL;

  @NonNull
  public final ProgressBar progressBar;

  private ItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActivityItemView activityItem, @NonNull ConstraintLayout profileInfoCL,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityItem = activityItem;
    this.profileInfoCL = profileInfoCL;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    // attachToParent true needs a non-null parent. The view is inflated against parent first so
    // its layout params match that container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.activity_item;
      CustomActivityItemView activityItem = ViewBindings.findChildViewById(rootView, id);
      if (activityItem == null) {
        break missingId;
      }

      // This step sets no id, because a cast cannot come back missing; the next lookup overwrites
      // id before it can fail.
      ConstraintLayout profileInfoCL = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when both lookups succeed.
      return new ItemActivityBinding((ConstraintLayout) rootView, activityItem, profileInfoCL,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
