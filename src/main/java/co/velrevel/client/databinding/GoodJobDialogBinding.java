/*
 * Binds the good_job_dialog layout to public fields: a LinearLayout root containing a second
 * LinearLayout, two TextViews and an ImageView. inflate creates the tree and passes it to bind,
 * which resolves the four children by id and throws, naming the first missing one. The root is
 * exposed twice, through getRoot and through dialogParentLayout.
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

public final class GoodJobDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final LinearLayout goodJobDialogContainerCancel;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView statusIv;

  private GoodJobDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout,
      @NonNull LinearLayout goodJobDialogContainerCancel, @NonNull TextView msgTv,
      @NonNull TextView okTv, @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.goodJobDialogContainerCancel = goodJobDialogContainerCancel;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodJobDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodJobDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout root rather than the parent reaches
    // bind; attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.good_job_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodJobDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check applies to the root, so this cast runs before any id is set, and a
      // root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // NullPointerException.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.good_job_dialog_container_cancel;
      LinearLayout goodJobDialogContainerCancel = ViewBindings.findChildViewById(rootView, id);
      if (goodJobDialogContainerCancel == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      return new GoodJobDialogBinding((LinearLayout) rootView, dialogParentLayout,
          goodJobDialogContainerCancel, msgTv, okTv, statusIv);
    }
    // id can only hold one of the four child ids here, because every break happens after one of
    // them is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
