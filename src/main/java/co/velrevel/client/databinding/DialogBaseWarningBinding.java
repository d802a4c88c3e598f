/*
 * Binds the shared warning-dialog layout: a title icon, a message, a read-only and an editable
 * explanation, a delimiter view, and two text views used as left and right buttons, all inside a
 * root LinearLayout. inflate only creates the tree and delegates to bind. bind finds each child
 * under the root and builds the holder once all of them are present. The root is stored twice, as
 * the private rootView returned by getRoot and as the public dialogParentLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogBaseWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View delimiter;

  /**
   * The same object as getRoot() returns, not a child view.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * bind requires both explanation views, so the layout must contain the editable and the plain
   * one even if a caller shows only one of them.
   */
  @NonNull
  public final AppCompatEditText warningEditableExplanation;

  @NonNull
  public final AppCompatTextView warningExplanation;

  @NonNull
  public final AppCompatTextView warningMessage;

  private DialogBaseWarningBinding(@NonNull LinearLayout rootView, @NonNull View delimiter,
      @NonNull LinearLayout dialogParentLayout, @NonNull AppCompatTextView leftButton,
      @NonNull AppCompatTextView rightButton, @NonNull AppCompatImageView titleIcon,
      @NonNull AppCompatEditText warningEditableExplanation,
      @NonNull AppCompatTextView warningExplanation, @NonNull AppCompatTextView warningMessage) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.dialogParentLayout = dialogParentLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleIcon = titleIcon;
    this.warningEditableExplanation = warningEditableExplanation;
    this.warningExplanation = warningExplanation;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout params, and attaching is
    // decided below.
    View root = inflater.inflate(R.layout.dialog_base_warning, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check leaves id holding the failing view's id for the message after the
    // block.
    missingId: {
      // The delimiter is checked first, so when several views are missing it is the one reported.
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout, after the delimiter was already
      // found.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.left_button;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.warning_editable_explanation;
      AppCompatEditText warningEditableExplanation = ViewBindings.findChildViewById(rootView, id);
      if (warningEditableExplanation == null) {
        break missingId;
      }

      id = R.id.warning_explanation;
      AppCompatTextView warningExplanation = ViewBindings.findChildViewById(rootView, id);
      if (warningExplanation == null) {
        break missingId;
      }

      id = R.id.warning_message;
      AppCompatTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new DialogBaseWarningBinding((LinearLayout) rootView, delimiter, dialogParentLayout,
          leftButton, rightButton, titleIcon, warningEditableExplanation, warningExplanation,
          warningMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
