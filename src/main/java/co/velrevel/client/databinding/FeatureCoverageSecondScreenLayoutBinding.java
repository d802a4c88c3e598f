/*
 * Wraps feature_coverage_second_screen_layout: a ConstraintLayout root holding two TextViews,
 * content and previousScreen, and a plain View, delimiter. Callers either inflate through an
 * overload that ends in bind, or call bind on a view they already have. Construction succeeds only
 * when all three children are found, so every public field is non-null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FeatureCoverageSecondScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView previousScreen;

  private FeatureCoverageSecondScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull View delimiter, @NonNull TextView previousScreen) {
    this.rootView = rootView;
    this.content = content;
    this.delimiter = delimiter;
    this.previousScreen = previousScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureCoverageSecondScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureCoverageSecondScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching is wanted, addView below does it, so bind receives the inflated root in
    // either case.
    View root = inflater.inflate(R.layout.feature_coverage_second_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureCoverageSecondScreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run content, delimiter, previous_screen. The first null ends the block and later ids
    // are not checked, so one call reports one missing view.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.previous_screen;
      TextView previousScreen = ViewBindings.findChildViewById(rootView, id);
      if (previousScreen == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all children exist.
      return new FeatureCoverageSecondScreenLayoutBinding((ConstraintLayout) rootView, content,
          delimiter, previousScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
