package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class DialogGreatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final RelativeLayout dialogParentLayout;

  @NonNull
  public final CustomTextView titleView;

  private DialogGreatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull RelativeLayout dialogParentLayout,
      @NonNull CustomTextView titleView) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.dialogParentLayout = dialogParentLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. addView below attaches it on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_great, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // The cast comes after the appCompatImageView lookup. A missing image is therefore reported
      // before a non-RelativeLayout root throws a ClassCastException.
      RelativeLayout dialogParentLayout = (RelativeLayout) rootView;

      id = R.id.title_view;
      CustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogGreatBinding((RelativeLayout) rootView, appCompatImageView,
          dialogParentLayout, titleView);
    }
    // Example: with appCompatImageView found and title_view absent, id equals R.id.title_view and
    // that resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
