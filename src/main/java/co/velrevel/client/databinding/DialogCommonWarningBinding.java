/*
 * Binds the single-button warning dialog: a title icon, a warning message and an OK view inside a
 * root LinearLayout. bind casts the root, finds the three children beneath it, and builds the
 * holder only when all are present. The inflate overloads create the tree and pass it to bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class DialogCommonWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as getRoot() returns, exposed under a second name.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final CustomTextView okView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final CustomTextView warningMessage;

  private DialogCommonWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout, @NonNull CustomTextView okView,
      @NonNull ImageView titleIcon, @NonNull CustomTextView warningMessage) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.okView = okView;
    this.titleIcon = titleIcon;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check can run.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      // Children are checked as OK view, title icon, warning message, and the first absent one is
      // reported.
      id = R.id.ok_view;
      CustomTextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.warning_message;
      CustomTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new DialogCommonWarningBinding((LinearLayout) rootView, dialogParentLayout, okView,
          titleIcon, warningMessage);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
