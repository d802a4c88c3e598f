/*
 * Binds a dialog layout that has a text-and-message content area plus a separate progress area
 * with a spinner image, all under a LinearLayout root. inflate builds the tree and calls bind,
 * which looks up seven child ids in a fixed order and stops with the first one missing. The eighth
 * field, dialogParentLayout, is the root itself and cannot be missing. A successful bind returns
 * one holder through which callers switch between content and progress by working on the two
 * containers.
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

public final class CancelSwapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelSwapTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Same object as getRoot(), assigned by a cast of the root rather than found by id.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final TextView msgTv;

  /**
   * A second, separate message view with its own id, distinct from msgTv.
   */
  @NonNull
  public final TextView msgTv1;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageView spinnerImageView;

  private CancelSwapDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelSwapTv,
      @NonNull TextView cancelTv, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout dialogParentLayout, @NonNull TextView msgTv, @NonNull TextView msgTv1,
      @NonNull LinearLayout progressContainer, @NonNull ImageView spinnerImageView) {
    this.rootView = rootView;
    this.cancelSwapTv = cancelSwapTv;
    this.cancelTv = cancelTv;
    this.contentContainer = contentContainer;
    this.dialogParentLayout = dialogParentLayout;
    this.msgTv = msgTv;
    this.msgTv1 = msgTv1;
    this.progressContainer = progressContainer;
    this.spinnerImageView = spinnerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelSwapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelSwapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_swap_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelSwapDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order fixes which id the error names when several views are missing: here
      // cancelSwapTv is reported before any later one.
      id = R.id.cancelSwapTv;
      TextView cancelSwapTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSwapTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // This step sits between lookups but never changes id. If the root is not a LinearLayout, it
      // throws ClassCastException instead of the missing-view error.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.msgTv1;
      TextView msgTv1 = ViewBindings.findChildViewById(rootView, id);
      if (msgTv1 == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.spinnerImageView;
      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, since four of them share the
      // TextView type and a swap would still compile.
      return new CancelSwapDialogBinding((LinearLayout) rootView, cancelSwapTv, cancelTv,
          contentContainer, dialogParentLayout, msgTv, msgTv1, progressContainer, spinnerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
