/*
 * Binds the views of the activity_offer_your_swift layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind finds each required child by ID, wraps the included toolbar in its own
 * binding, and only then builds an instance through the private constructor. Any missing child
 * ends with an exception instead of a partly filled binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityOfferYourSwiftBinding implements ViewBinding {
  /**
   * Same object as parentLayout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropLL;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView requestSwapYourShift;

  @NonNull
  public final TextView requestToDropYourShift;

  @NonNull
  public final RecyclerView shiftCellContainer;

  @NonNull
  public final LinearLayout swapLL;

  /**
   * Holds the nested binding of the included toolbar rather than a View.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarLayout;

  private ActivityOfferYourSwiftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dropLL,
      @NonNull LinearLayout parentLayout, @NonNull TextView requestSwapYourShift,
      @NonNull TextView requestToDropYourShift, @NonNull RecyclerView shiftCellContainer,
      @NonNull LinearLayout swapLL, @NonNull HomeToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.dropLL = dropLL;
    this.parentLayout = parentLayout;
    this.requestSwapYourShift = requestSwapYourShift;
    this.requestToDropYourShift = requestToDropYourShift;
    this.shiftCellContainer = shiftCellContainer;
    this.swapLL = swapLL;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferYourSwiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferYourSwiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout's own root and not
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_offer_your_swift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferYourSwiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and lands on the throw, with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.dropLL;
      LinearLayout dropLL = ViewBindings.findChildViewById(rootView, id);
      if (dropLL == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.requestSwapYourShift;
      TextView requestSwapYourShift = ViewBindings.findChildViewById(rootView, id);
      if (requestSwapYourShift == null) {
        break missingId;
      }

      id = R.id.requestToDropYourShift;
      TextView requestToDropYourShift = ViewBindings.findChildViewById(rootView, id);
      if (requestToDropYourShift == null) {
        break missingId;
      }

      id = R.id.shift_cell_container;
      RecyclerView shiftCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftCellContainer == null) {
        break missingId;
      }

      id = R.id.swapLL;
      LinearLayout swapLL = ViewBindings.findChildViewById(rootView, id);
      if (swapLL == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the toolbar and can fail on views missing
      // there.
      HomeToolbarLayoutBinding binding_toolbarLayout = HomeToolbarLayoutBinding.bind(toolbarLayout);

      return new ActivityOfferYourSwiftBinding((LinearLayout) rootView, dropLL, parentLayout,
          requestSwapYourShift, requestToDropYourShift, shiftCellContainer, swapLL,
          binding_toolbarLayout);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in id/swapLL
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
