/*
 * Binds the terms-of-service and privacy item layout: a ConstraintLayout root with two
 * AppCompatTextView children, privacyPolicy and tos. inflate creates the tree and passes its root
 * to bind. bind finds both text views by ID and reuses the root as tosContainer.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class TosPrivacyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView tos;

  @NonNull
  public final ConstraintLayout tosContainer;

  private TosPrivacyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView privacyPolicy, @NonNull AppCompatTextView tos,
      @NonNull ConstraintLayout tosContainer) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.tos = tos;
    this.tosContainer = tosContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TosPrivacyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosPrivacyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params for
    // the root, while the add itself is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.tos_privacy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosPrivacyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacyPolicy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tos;
      AppCompatTextView tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot trigger the missing-ID path.
      // tosContainer and getRoot() are the same ConstraintLayout.
      ConstraintLayout tosContainer = (ConstraintLayout) rootView;

      return new TosPrivacyItemLayoutBinding((ConstraintLayout) rootView, privacyPolicy, tos,
          tosContainer);
    }
    // Reached only by a break, with id set to whichever of privacyPolicy or tos was looked up last
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
