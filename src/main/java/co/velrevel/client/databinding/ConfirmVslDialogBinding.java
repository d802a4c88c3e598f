/*
 * Binds the confirm_vsl_dialog layout: a LinearLayout root holding two buttons' text views and two
 * paragraph text views. inflate builds the layout and hands it to bind. bind checks the four child
 * ids in order and fails on the first one that is missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ConfirmVslDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTV;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final TextView firstParagraph;

  @NonNull
  public final TextView secondParagraph;

  private ConfirmVslDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTV,
      @NonNull TextView cancelTv, @NonNull LinearLayout dialogParentLayout,
      @NonNull TextView firstParagraph, @NonNull TextView secondParagraph) {
    this.rootView = rootView;
    this.agreeTV = agreeTV;
    this.cancelTv = cancelTv;
    this.dialogParentLayout = dialogParentLayout;
    this.firstParagraph = firstParagraph;
    this.secondParagraph = secondParagraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmVslDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmVslDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation against parent only supplies layout params. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.confirm_vsl_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmVslDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.agreeTV;
      TextView agreeTV = ViewBindings.findChildViewById(rootView, id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // dialogParentLayout is the root cast to LinearLayout, not a separate child, so it cannot be
      // missing. The cast throws ClassCastException for any other root type.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      // The layout ids use underscores, such as first_paragraph, while the fields use camel case,
      // such as firstParagraph.
      id = R.id.first_paragraph;
      TextView firstParagraph = ViewBindings.findChildViewById(rootView, id);
      if (firstParagraph == null) {
        break missingId;
      }

      id = R.id.second_paragraph;
      TextView secondParagraph = ViewBindings.findChildViewById(rootView, id);
      if (secondParagraph == null) {
        break missingId;
      }

      return new ConfirmVslDialogBinding((LinearLayout) rootView, agreeTV, cancelTv,
          dialogParentLayout, firstParagraph, secondParagraph);
    }
    // id names the lookup that broke out of the block. If agreeTV and cancelTv exist but
    // first_paragraph does not, the message names first_paragraph and second_paragraph is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
