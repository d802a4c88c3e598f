/*
 * Binds feature_availability_layout, a ConstraintLayout that contains a helper view, a
 * FragmentContainerView, an image button, a title text and a Toolbar, to typed fields. inflate
 * builds the tree. bind resolves the five children in a fixed order and builds the binding only
 * when all of them are present. The first missing one is named in a NullPointerException.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FeatureAvailabilityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View helperView;

  /**
   * Only the container view is bound; nothing here creates or looks up a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final AppCompatImageView rightActionButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private FeatureAvailabilityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View helperView, @NonNull FragmentContainerView navHostFragment,
      @NonNull AppCompatImageView rightActionButton, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.helperView = helperView;
    this.navHostFragment = navHostFragment;
    this.rightActionButton = rightActionButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureAvailabilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureAvailabilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added with addView; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_availability_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureAvailabilityLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after break, the error names the view that
    // was not found.
    int id;
    missingId: {
      // Order here fixes precedence in the error: helper_view is reported before
      // nav_host_fragment, and so on down to toolbar.
      id = R.id.helper_view;
      View helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.right_action_button;
      AppCompatImageView rightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Typed as the androidx.appcompat Toolbar, so a view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after all
      // five lookups succeed.
      return new FeatureAvailabilityLayoutBinding((ConstraintLayout) rootView, helperView,
          navHostFragment, rightActionButton, title, toolbar);
    }
    // Reached only through break; getResourceName gives the package:type/entry form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
