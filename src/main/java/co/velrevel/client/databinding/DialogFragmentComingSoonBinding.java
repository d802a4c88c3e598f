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

public final class DialogFragmentComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final LinearLayout parentLayout;

  private DialogFragmentComingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closePopup, @NonNull TextView messageTV,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.closePopup = closePopup;
    this.messageTV = messageTV;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. The explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentComingSoonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If closePopup is missing, messageTV is never looked up, and the exception names
      // closePopup.
      id = R.id.closePopup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      // The root cast follows both lookups, so missing children are reported before a wrong root
      // type.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DialogFragmentComingSoonBinding((LinearLayout) rootView, closePopup, messageTV,
          parentLayout);
    }
    // Example: with closePopup present and messageTV absent, id equals R.id.messageTV and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
