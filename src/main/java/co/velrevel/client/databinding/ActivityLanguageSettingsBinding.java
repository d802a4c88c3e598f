/*
 * Wraps the views of the language settings layout so callers reach the language list and the
 * toolbar through typed fields instead of looking them up by id. Every instance comes from bind,
 * either directly on an existing view tree or through inflate, which builds the tree from the
 * layout first. bind checks each required child before the private constructor runs, and a missing
 * child stops construction with a NullPointerException naming the absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView languagesRv;

  /**
   * Holds a nested binding over the included toolbar rather than the raw view, so the toolbar's
   * inner views are reached through that binding.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarContainerView;

  /**
   * Private, so bind is the only way in and every field holds a view that was actually found.
   */
  private ActivityLanguageSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView languagesRv,
      @NonNull HomeToolbarLayoutBinding toolbarContainerView) {
    this.rootView = rootView;
    this.languagesRv = languagesRv;
    this.toolbarContainerView = toolbarContainerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent without adding it; adding happens next, only when asked.
    View root = inflater.inflate(R.layout.activity_language_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id being searched, so the message names the first absent view; for example, if
    // languagesRv is found but toolbar_container_view is not, the error reports
    // toolbar_container_view.
    missingId: {
      id = R.id.languagesRv;
      RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
      if (languagesRv == null) {
        break missingId;
      }

      id = R.id.toolbar_container_view;
      View toolbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerView == null) {
        break missingId;
      }
      HomeToolbarLayoutBinding binding_toolbarContainerView = HomeToolbarLayoutBinding.bind(toolbarContainerView);

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // CoordinatorLayout.
      return new ActivityLanguageSettingsBinding((CoordinatorLayout) rootView, languagesRv,
          binding_toolbarContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
