/*
 * Gives typed access to the fragment_shift_candidates_list layout: a LinearLayout root holding a
 * list, a search input and its container, a selection status text and a swipe-to-refresh
 * container. inflate builds the view tree, and bind finds the five children in field order,
 * returning a binding only when all of them are present. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first id it could not find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class FragmentShiftCandidatesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is android.widget.EditText, so any EditText subclass in the layout is accepted here.
   */
  @NonNull
  public final EditText searchInputView;

  @NonNull
  public final LinearLayout searchViewContainer;

  /**
   * CustomTextView comes from the app's ui.views package. The selection_status view must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView selectionStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutView;

  /**
   * Fields are set once here and are final, so a binding stays tied to one view tree. Binding
   * another tree needs a new inflate or bind call.
   */
  private FragmentShiftCandidatesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchInputView,
      @NonNull LinearLayout searchViewContainer, @NonNull CustomTextView selectionStatus,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchInputView = searchInputView;
    this.searchViewContainer = searchViewContainer;
    this.selectionStatus = selectionStatus;
    this.swipeRefreshLayoutView = swipeRefreshLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftCandidatesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftCandidatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; a given parent only lends its layout params to
    // the new root.
    View root = inflater.inflate(R.layout.fragment_shift_candidates_list, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftCandidatesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // recycler_view is searched among the root's descendants, so a root that itself carried that
      // id would not match.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      EditText searchInputView = ViewBindings.findChildViewById(rootView, R.id.search_input_view);
      if (searchInputView == null) {
        id = R.id.search_input_view;
        break missingId;
      }

      LinearLayout searchViewContainer = ViewBindings.findChildViewById(rootView, R.id.search_view_container);
      if (searchViewContainer == null) {
        id = R.id.search_view_container;
        break missingId;
      }

      CustomTextView selectionStatus = ViewBindings.findChildViewById(rootView, R.id.selection_status);
      if (selectionStatus == null) {
        id = R.id.selection_status;
        break missingId;
      }

      // Here the swipe-to-refresh container is a child of the root, so it goes through the same
      // lookup and null check as the other views.
      SwipeRefreshLayout swipeRefreshLayoutView = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout_view);
      if (swipeRefreshLayoutView == null) {
        id = R.id.swipe_refresh_layout_view;
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here after every
      // child was found.
      return new FragmentShiftCandidatesListBinding((LinearLayout) rootView, recyclerView,
          searchInputView, searchViewContainer, selectionStatus, swipeRefreshLayoutView);
    }
    // The resource name gives a readable message. For example, a layout lacking selection_status
    // yields "Missing required view with ID: " followed by a name ending in id/selection_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
