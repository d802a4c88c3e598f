/*
 * Holds typed references to the views of one inflated layout: a frame root, an empty-state block
 * with its text, and a list. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child, throws with the missing view's resource name if one is absent, and
 * otherwise returns one holder whose fields never change.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class BrandNewLocationsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final AppCompatTextView emptyStateText;

  @NonNull
  public final RecyclerView locationRecycler;

  /**
   * Same object as the root: bind fills it by casting the root view, not by a child lookup.
   */
  @NonNull
  public final FrameLayout parentContainer;

  private BrandNewLocationsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull AppCompatTextView emptyStateText,
      @NonNull RecyclerView locationRecycler, @NonNull FrameLayout parentContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateText = emptyStateText;
    this.locationRecycler = locationRecycler;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandNewLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandNewLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left
    // false here and done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.brand_new_locations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandNewLocationsFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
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

      // The child search only looks below the root, so the root's own view is taken by a cast. A
      // root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout parentContainer = (FrameLayout) rootView;

      return new BrandNewLocationsFragmentBinding((FrameLayout) rootView, emptyState, emptyStateText,
          locationRecycler, parentContainer);
    }
    // Turns the int id recorded just before the failed lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
