/*
 * Binds the home_toolbar_layout tree, whose root is an AppBarLayout, to a holder for a Toolbar,
 * two ImageButtons and an AppCompatTextView. inflate creates the tree and defers to bind. bind
 * looks up the children in field order and throws a NullPointerException naming the first missing
 * id. The toolbarContainer field is not looked up at all, because it is the root itself.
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

public final class HomeToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageButton toolbarActionButton;

  @NonNull
  public final ImageButton toolbarBack;

  /**
   * Same AppBarLayout instance as rootView and getRoot, not a child view.
   */
  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolBar,
      @NonNull ImageButton toolbarActionButton, @NonNull ImageButton toolbarBack,
      @NonNull AppBarLayout toolbarContainer, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolbarActionButton = toolbarActionButton;
    this.toolbarBack = toolbarBack;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params. Attaching is done by
    // hand below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.toolbarBack;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Taken from the root by cast, so this step cannot fail through a missing id; it throws
      // ClassCastException if the root is some other view type.
      AppBarLayout toolbarContainer = (AppBarLayout) rootView;

      // id is reassigned here, so a missing tv_title is reported under its own name rather than
      // toolbarBack's.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeToolbarLayoutBinding((AppBarLayout) rootView, toolBar, toolbarActionButton,
          toolbarBack, toolbarContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
