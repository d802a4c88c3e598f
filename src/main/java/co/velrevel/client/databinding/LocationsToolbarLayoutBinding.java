/*
 * Holds typed references to the toolbar layout: the AppBarLayout root, a Toolbar, three image
 * buttons and a title text view. Both inflate overloads load locations_toolbar_layout and pass the
 * root to bind. bind resolves the five children in a fixed order and builds the holder only if
 * every one is present. Callers reach the parts through the public final fields and the root
 * through getRoot.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.google.android.material.appbar.AppBarLayout;

public final class LocationsToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageButton toolbarActionButton;

  @NonNull
  public final ImageButton toolbarActionButtonLeft;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LocationsToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolBar,
      @NonNull ImageButton toolbarActionButton, @NonNull ImageButton toolbarActionButtonLeft,
      @NonNull ImageButton toolbarBack, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolbarActionButton = toolbarActionButton;
    this.toolbarActionButtonLeft = toolbarActionButtonLeft;
    this.toolbarBack = toolbarBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the single addView below is the only
    // attach; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.locations_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent id breaks out so later ids are never
    // searched. If toolbarBack is absent, id holds R.id.toolbarBack at the break and tv_title is
    // skipped.
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarActionButton;
      ImageButton toolbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionButton == null) {
        break missingId;
      }

      id = R.id.toolbarActionButtonLeft;
      ImageButton toolbarActionButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionButtonLeft == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes an AppBarLayout root; a different root type throws ClassCastException
      // even when all five children were found.
      return new LocationsToolbarLayoutBinding((AppBarLayout) rootView, toolBar,
          toolbarActionButton, toolbarActionButtonLeft, toolbarBack, tvTitle);
    }
    // getResourceName turns the stored numeric id into its package:type/name string, so the
    // exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
