/*
 * Wraps the fragment_schedule_preview layout so callers get typed references to its
 * ConstraintLayout root and four child views instead of calling findViewById themselves. Both
 * inflate overloads end in bind, which finds every child before the constructor runs, so an
 * instance exists only when all four views were found. A missing child ends in a
 * NullPointerException that names the resource, so no half-filled binding is ever returned.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Instances come only through bind, since the constructor is private; it stores views that bind
 * has already checked for null, and the final fields never change afterwards.
 */
public final class FragmentSchedulePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView spinnerImageView;

  private FragmentSchedulePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coverView, @NonNull LinearLayout progressView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView spinnerImageView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.spinnerImageView = spinnerImageView;
  }

  /**
   * Returns the ConstraintLayout that bind received; every bound child lies somewhere beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root with no layout params from a
    // parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. A given parent only supplies layout params, and
    // attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_schedule_preview, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup searches the root's descendants, so cover_view must sit below the root and not
      // be the root itself.
      View coverView = ViewBindings.findChildViewById(rootView, R.id.cover_view);
      if (coverView == null) {
        id = R.id.cover_view;
        break missingId;
      }

      LinearLayout progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
      if (progressView == null) {
        id = R.id.progress_view;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, R.id.spinnerImageView);
      if (spinnerImageView == null) {
        id = R.id.spinnerImageView;
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type makes this
      // line throw ClassCastException even though all four children were found.
      return new FragmentSchedulePreviewBinding((ConstraintLayout) rootView, coverView,
          progressView, recyclerView, spinnerImageView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/cover_view. For
    // example, a layout without cover_view fails with a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
