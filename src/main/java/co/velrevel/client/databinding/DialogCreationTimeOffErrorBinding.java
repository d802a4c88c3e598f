/*
 * Binds the views of the dialog_creation_time_off_error layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and returns a
 * binding holding them, or throws naming the first id it could not find. The LinearLayout root is
 * also exposed as dialogParentLayout, and every field is final, so a binding stays tied to the
 * tree it was built from.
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

public final class DialogCreationTimeOffErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final CustomTextView noView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final CustomTextView warningExplanation;

  @NonNull
  public final CustomTextView warningMessage;

  private DialogCreationTimeOffErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout, @NonNull CustomTextView noView,
      @NonNull ImageView titleIcon, @NonNull CustomTextView warningExplanation,
      @NonNull CustomTextView warningMessage) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.noView = noView;
    this.titleIcon = titleIcon;
    this.warningExplanation = warningExplanation;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreationTimeOffErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreationTimeOffErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the root stays detached so bind always receives the layout's own root. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_creation_time_off_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreationTimeOffErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any child
      // lookup runs.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      // Example: if no_view is found but title_icon is not, the break leaves id set to
      // R.id.title_icon, so the exception names title_icon.
      id = R.id.no_view;
      CustomTextView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.warning_explanation;
      CustomTextView warningExplanation = ViewBindings.findChildViewById(rootView, id);
      if (warningExplanation == null) {
        break missingId;
      }

      id = R.id.warning_message;
      CustomTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new DialogCreationTimeOffErrorBinding((LinearLayout) rootView, dialogParentLayout,
          noView, titleIcon, warningExplanation, warningMessage);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
