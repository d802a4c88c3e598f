/*
 * Binds the fragment_search_location layout, whose root is a LinearLayout, to typed fields for an
 * app bar, a delete image, a location list, a search field and a nested toolbar binding. inflate
 * creates the view tree and passes it to bind. bind finds each child in a fixed order and builds a
 * LocationsToolbarLayoutBinding from the included toolbar view. If any child is absent, bind
 * throws a NullPointerException naming the first missing id, so callers never receive a partly
 * bound object.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.google.android.material.appbar.AppBarLayout;

import np.EditText;

public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RecyclerView locationRecycler;

  /**
   * Holds a separate binding built from the view with id locations_toolbar_layout, not the raw
   * view itself. The toolbar's own children are reached through that binding's fields.
   */
  @NonNull
  public final LocationsToolbarLayoutBinding locationsToolbarLayout;

  /**
   * This EditText is the type imported from np, not android.widget.EditText, so the layout's
   * search view must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final EditText search;

  /**
   * Receives the nested toolbar binding already built by bind, so this constructor only stores
   * references and does no lookups.
   */
  private FragmentSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnDelete,
      @NonNull RecyclerView locationRecycler,
      @NonNull LocationsToolbarLayoutBinding locationsToolbarLayout, @NonNull EditText search) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDelete = btnDelete;
    this.locationRecycler = locationRecycler;
    this.locationsToolbarLayout = locationsToolbarLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root. Attaching is left to the
    // addView step that follows.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      ImageView btnDelete = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
      if (btnDelete == null) {
        id = R.id.btnDelete;
        break missingId;
      }

      RecyclerView locationRecycler = ViewBindings.findChildViewById(rootView, R.id.locationRecycler);
      if (locationRecycler == null) {
        id = R.id.locationRecycler;
        break missingId;
      }

      // Fetched as a plain View first, so the null check can report locations_toolbar_layout
      // before any nested binding is attempted on it.
      View locationsToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.locations_toolbar_layout);
      if (locationsToolbarLayout == null) {
        id = R.id.locations_toolbar_layout;
        break missingId;
      }
      // The nested binding is made as soon as its view is found and before search is looked up, so
      // its own lookups run on the included subtree only.
      LocationsToolbarLayoutBinding binding_locationsToolbarLayout = LocationsToolbarLayoutBinding.bind(locationsToolbarLayout);

      EditText search = ViewBindings.findChildViewById(rootView, R.id.search);
      if (search == null) {
        id = R.id.search;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the declared type of
      // rootView.
      return new FragmentSearchLocationBinding((LinearLayout) rootView, appbar, btnDelete,
          locationRecycler, binding_locationsToolbarLayout, search);
    }
    // Only the first missing id is reported. For example, if both btnDelete and search are absent,
    // the message names btnDelete, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
