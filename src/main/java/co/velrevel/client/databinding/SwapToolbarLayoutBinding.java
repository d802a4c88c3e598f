/*
 * Binds the swap_toolbar_layout layout, a Toolbar root holding a count text, a count icon, a back
 * icon and a title. inflate builds the tree detached and passes the root to bind. bind resolves
 * each child by ID in field order and exposes the root itself as toolBar. The first absent child
 * ends binding with a NullPointerException naming its resource; otherwise all five non-null
 * references go into the constructor.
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

public final class SwapToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView swapCountIv;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvTitle;

  private SwapToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull TextView countTv,
      @NonNull ImageView swapCountIv, @NonNull Toolbar toolBar, @NonNull ImageView toolbarBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countTv = countTv;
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
  public static SwapToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout parameters. A
    // true attachToParent adds the root explicitly and fails on a null parent.
    View root = inflater.inflate(R.layout.swap_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. On break, it identifies which view was missing. For
    // example, if countTv is present but swapCountIv is not, the message reports swapCountIv's
    // resource.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.swapCountIv;
      ImageView swapCountIv = ViewBindings.findChildViewById(rootView, id);
      if (swapCountIv == null) {
        break missingId;
      }

      // The root Toolbar cannot be found by findChildViewById, which looks only below the root, so
      // it is cast directly. The cast does not touch id, so it never affects which ID is reported.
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

      return new SwapToolbarLayoutBinding((Toolbar) rootView, countTv, swapCountIv, toolBar,
          toolbarBack, tvTitle);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
