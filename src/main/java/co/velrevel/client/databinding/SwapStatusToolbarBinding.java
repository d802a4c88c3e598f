/*
 * Binds the swap_status_toolbar layout, whose root is a Toolbar, to typed fields. inflate creates
 * the tree detached and optionally adds it to a parent, then calls bind. bind looks up the count
 * icon, back icon and title by ID beneath the root, and exposes the root itself as toolBar. If any
 * child is absent, binding stops with a NullPointerException that names that child's resource.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class SwapStatusToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView swapCountIv;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvTitle;

  private SwapStatusToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView swapCountIv,
      @NonNull Toolbar toolBar, @NonNull ImageView toolbarBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.swapCountIv = swapCountIv;
    this.toolBar = toolBar;
    this.toolbarBack = toolbarBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SwapStatusToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapStatusToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only borrows the parent's layout parameters. The explicit addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.swap_status_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapStatusToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. Breaking out of this labelled block
    // therefore leaves id naming the first missing view, in the order checked here.
    missingId: {
      id = R.id.swapCountIv;
      ImageView swapCountIv = ViewBindings.findChildViewById(rootView, id);
      if (swapCountIv == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees. The root's own
      // Toolbar is therefore taken by cast, which throws ClassCastException if the layout root is
      // some other type.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SwapStatusToolbarBinding((Toolbar) rootView, swapCountIv, toolBar, toolbarBack,
          tvTitle);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
