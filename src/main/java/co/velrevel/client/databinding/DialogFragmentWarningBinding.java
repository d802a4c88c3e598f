package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogFragmentWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatTextView warningExplanation;

  @NonNull
  public final AppCompatTextView warningMessage;

  private DialogFragmentWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout, @NonNull AppCompatTextView negativeButton,
      @NonNull AppCompatTextView positiveButton, @NonNull AppCompatImageView titleIcon,
      @NonNull AppCompatTextView warningExplanation, @NonNull AppCompatTextView warningMessage) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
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
  public static DialogFragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. The addView below attaches on request and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a non-LinearLayout root fails with a ClassCastException before
      // any child is checked.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      // Lookups go negative_button, positive_button, title_icon, warning_explanation,
      // warning_message. With several children absent, only the earliest in this order is named.
      id = R.id.negative_button;
      // A view with this id but a different class throws a ClassCastException here, because
      // findChildViewById casts to the declared type.
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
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

      return new DialogFragmentWarningBinding((LinearLayout) rootView, dialogParentLayout,
          negativeButton, positiveButton, titleIcon, warningExplanation, warningMessage);
    }
    // Example: if title_icon is absent, both buttons were found and id still holds
    // R.id.title_icon, so the message names title_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
