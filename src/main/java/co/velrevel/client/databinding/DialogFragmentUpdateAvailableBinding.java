package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogFragmentUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTV;

  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final AppCompatTextView msgTv;

  @NonNull
  public final AppCompatTextView msgTv1;

  @NonNull
  public final AppCompatTextView updateTV;

  @NonNull
  public final View verticalDevider;

  private DialogFragmentUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTV, @NonNull LinearLayout dialogParentLayout,
      @NonNull AppCompatTextView msgTv, @NonNull AppCompatTextView msgTv1,
      @NonNull AppCompatTextView updateTV, @NonNull View verticalDevider) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.dialogParentLayout = dialogParentLayout;
    this.msgTv = msgTv;
    this.msgTv1 = msgTv1;
    this.updateTV = updateTV;
    this.verticalDevider = verticalDevider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelTV;
      // findChildViewById casts to the declared type, so a view with this id but another class
      // throws a ClassCastException instead of breaking.
      AppCompatTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      // Placed after the cancelTV lookup. A missing cancelTV is therefore reported before a root
      // of the wrong type is detected.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.msgTv;
      AppCompatTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.msgTv1;
      AppCompatTextView msgTv1 = ViewBindings.findChildViewById(rootView, id);
      if (msgTv1 == null) {
        break missingId;
      }

      id = R.id.updateTV;
      AppCompatTextView updateTV = ViewBindings.findChildViewById(rootView, id);
      if (updateTV == null) {
        break missingId;
      }

      id = R.id.verticalDevider;
      View verticalDevider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDevider == null) {
        break missingId;
      }

      return new DialogFragmentUpdateAvailableBinding((LinearLayout) rootView, cancelTV,
          dialogParentLayout, msgTv, msgTv1, updateTV, verticalDevider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with cancelTV, msgTv and msgTv1 found but updateTV absent, id equals R.id.updateTV.
    // The later verticalDevider lookup never runs, so only updateTV is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
