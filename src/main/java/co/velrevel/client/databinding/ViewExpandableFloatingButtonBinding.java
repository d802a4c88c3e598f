/*
 * Binds an expandable floating-button layout that is inflated straight into a container the caller
 * supplies. It exposes a main FloatingActionButton, top and bottom action buttons, and top and
 * bottom ConstraintLayouts. There is no detached option: inflate attaches the layout to parent and
 * then binds parent itself, so getRoot() returns the caller's container. bind looks up five
 * children and fails on the first one missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewExpandableFloatingButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container was passed to inflate or bind, not a
   * view created from this layout's root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton bottomActionButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FloatingActionButton mainFloatingActionButton;

  @NonNull
  public final FloatingActionButton topActionButton;

  @NonNull
  public final ConstraintLayout topLayout;

  private ViewExpandableFloatingButtonBinding(@NonNull View rootView,
      @NonNull FloatingActionButton bottomActionButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull FloatingActionButton mainFloatingActionButton,
      @NonNull FloatingActionButton topActionButton, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomActionButton = bottomActionButton;
    this.bottomLayout = bottomLayout;
    this.mainFloatingActionButton = mainFloatingActionButton;
    this.topActionButton = topActionButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it. A null parent fails here with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which makes them descendants of
    // parent for the lookups in bind.
    inflater.inflate(R.layout.view_expandable_floating_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpandableFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_action_button;
      FloatingActionButton bottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.main_floating_action_button;
      FloatingActionButton mainFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.top_action_button;
      FloatingActionButton topActionButton = ViewBindings.findChildViewById(rootView, id);
      if (topActionButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView is stored without a cast, matching the View type of the field. Any view whose
      // descendants hold the five IDs is accepted as root.
      return new ViewExpandableFloatingButtonBinding(rootView, bottomActionButton, bottomLayout,
          mainFloatingActionButton, topActionButton, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
