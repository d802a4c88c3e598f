/*
 * Binds the schedule-notes list screen, a ConstraintLayout root that holds a toolbar with its
 * title, a swipe-to-refresh RecyclerView, an empty-list label, a progress block with a spinner
 * image, and a cover view. inflate creates the tree and passes it to bind. bind checks eight
 * children in a fixed order and stops at the first absent one with a NullPointerException that
 * names it. When all are present, the private constructor stores them in final fields, so a
 * returned binding holds no null view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentScheduleNotesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a widget of any type with the cover_view id passes the lookup.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final AppCompatTextView emptyListLabel;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up from the root like every other child, so bind does not require it to sit inside
   * progressView.
   */
  @NonNull
  public final AppCompatImageView spinnerImageView;

  /**
   * Found independently of recyclerView; bind does not check that the list is nested in it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by its own lookup from the root, not through toolbar.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FragmentScheduleNotesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coverView, @NonNull AppCompatTextView emptyListLabel,
      @NonNull LinearLayout progressView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView spinnerImageView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.emptyListLabel = emptyListLabel;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.spinnerImageView = spinnerImageView;
    this.swipeRefreshLayoutView = swipeRefreshLayoutView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; false keeps the layout root as the return value.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleNotesListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.empty_list_label;
      AppCompatTextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerImageView;
      AppCompatImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_view;
      SwipeRefreshLayout swipeRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutView == null) {
        break missingId;
      }

      // toolbar is checked before toolbar_title, so when both are missing only toolbar is named.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed, so a wrong root
      // type shows up as ClassCastException rather than as a missing view.
      return new FragmentScheduleNotesListBinding((ConstraintLayout) rootView, coverView,
          emptyListLabel, progressView, recyclerView, spinnerImageView, swipeRefreshLayoutView,
          toolbar, toolbarTitle);
    }
    // The first absent view in lookup order is named, e.g. "co.velrevel.client:id/cover_view" when
    // cover_view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
