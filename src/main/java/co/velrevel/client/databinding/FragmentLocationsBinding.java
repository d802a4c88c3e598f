/*
 * Binds the fragment_locations layout, rooted in a FrameLayout, to an empty-state container and
 * its text, a recycler, a progress bar, and the root itself as parentContainer. inflate builds the
 * tree and passes the root to bind. bind finds four children by id and takes parentContainer from
 * the root. A child that is not found stops binding with a NullPointerException naming its id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final AppCompatTextView emptyStateText;

  @NonNull
  public final RecyclerView locationRecycler;

  /**
   * Filled from the root by a cast, not a lookup, so it is always present once bind succeeds.
   */
  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull AppCompatTextView emptyStateText,
      @NonNull RecyclerView locationRecycler, @NonNull FrameLayout parentContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateText = emptyStateText;
    this.locationRecycler = locationRecycler;
    this.parentContainer = parentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_locations, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The first null in the order emptyState, emptyStateText, locationRecycler, progressBar is
    // reported. If both emptyState and progressBar are missing, the message names emptyState.
    missingId: {
      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      AppCompatTextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.locationRecycler;
      RecyclerView locationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationRecycler == null) {
        break missingId;
      }

      // There is no lookup and no break here. id still holds R.id.locationRecycler, but id is read
      // only after a break, so this does not affect reporting.
      FrameLayout parentContainer = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and parentContainer point to one
      // FrameLayout.
      return new FragmentLocationsBinding((FrameLayout) rootView, emptyState, emptyStateText,
          locationRecycler, parentContainer, progressBar);
    }
    // Builds the message from the resource name of the id stored just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
