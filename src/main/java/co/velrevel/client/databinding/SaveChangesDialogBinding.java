/*
 * Holds typed references to the views of the save_changes_dialog layout: a LinearLayout root and
 * three CustomTextView children. The inflate overloads build the tree and pass its root to bind.
 * bind finds cancelTv, msgTv and saveTv by id in that order and throws a NullPointerException
 * naming the first one absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

/**
 * Loads [SaveChangesDialogBinding] from a `R.layout.save_changes_dialog` resource layout
 * file, allowing to bind references to the elements laid out in that file.
 */
public final class SaveChangesDialogBinding implements ViewBinding {
  /**
   * Same object as dialogParentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cancelTv;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final CustomTextView msgTv;

  @NonNull
  public final CustomTextView saveTv;

  private SaveChangesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView cancelTv, @NonNull LinearLayout dialogParentLayout,
      @NonNull CustomTextView msgTv, @NonNull CustomTextView saveTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dialogParentLayout = dialogParentLayout;
    this.msgTv = msgTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the new root rather than parent. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.save_changes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveChangesDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view being searched, so the error built after the block names
    // that id.
    missingId: {
      id = R.id.cancelTv;
      CustomTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The root itself. A non-LinearLayout root throws ClassCastException here, after cancelTv
      // has been found.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.msgTv;
      CustomTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      CustomTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new SaveChangesDialogBinding((LinearLayout) rootView, cancelTv, dialogParentLayout,
          msgTv, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
