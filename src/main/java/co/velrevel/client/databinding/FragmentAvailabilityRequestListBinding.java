/*
 * Wraps fragment_availability_request_list: a NestedScrollView root holding a RecyclerView with
 * its title TextView, and an error placeholder ConstraintLayout with an ImageView and a title
 * TextView. It also holds two Guidelines. bind checks seven ids in field order and builds the
 * binding only if all are found. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentAvailabilityRequestListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView availabilityRequestList;

  @NonNull
  public final TextView availabilityRequestListTitle;

  @NonNull
  public final ConstraintLayout errorPlaceHolder;

  @NonNull
  public final ImageView errorPlaceHolderImage;

  @NonNull
  public final TextView errorPlaceHolderTitle;

  /**
   * Even these Guidelines are required: if the layout drops one, bind throws.
   */
  @NonNull
  public final Guideline guidelinesLeft;

  @NonNull
  public final Guideline guidelinesRight;

  /**
   * Private; bind is the only caller and passes exactly the views it found.
   */
  private FragmentAvailabilityRequestListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView availabilityRequestList,
      @NonNull TextView availabilityRequestListTitle, @NonNull ConstraintLayout errorPlaceHolder,
      @NonNull ImageView errorPlaceHolderImage, @NonNull TextView errorPlaceHolderTitle,
      @NonNull Guideline guidelinesLeft, @NonNull Guideline guidelinesRight) {
    this.rootView = rootView;
    this.availabilityRequestList = availabilityRequestList;
    this.availabilityRequestListTitle = availabilityRequestListTitle;
    this.errorPlaceHolder = errorPlaceHolder;
    this.errorPlaceHolderImage = errorPlaceHolderImage;
    this.errorPlaceHolderTitle = errorPlaceHolderTitle;
    this.guidelinesLeft = guidelinesLeft;
    this.guidelinesRight = guidelinesRight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflated root as the return value. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_availability_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityRequestListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is overwritten before each of the seven searches; at a break it holds the id
    // that just returned null.
    missingId: {
      id = R.id.availability_request_list;
      RecyclerView availabilityRequestList = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestList == null) {
        break missingId;
      }

      id = R.id.availability_request_list_title;
      TextView availabilityRequestListTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestListTitle == null) {
        break missingId;
      }

      // errorPlaceHolder is searched before its image and title, but every search starts from
      // rootView, so each result is found independently of the others.
      id = R.id.error_place_holder;
      ConstraintLayout errorPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceHolder == null) {
        break missingId;
      }

      id = R.id.error_place_holder_image;
      ImageView errorPlaceHolderImage = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceHolderImage == null) {
        break missingId;
      }

      id = R.id.error_place_holder_title;
      TextView errorPlaceHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceHolderTitle == null) {
        break missingId;
      }

      id = R.id.guidelines_left;
      Guideline guidelinesLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesLeft == null) {
        break missingId;
      }

      id = R.id.guidelines_right;
      Guideline guidelinesRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesRight == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView as the layout's top element; any other type throws
      // ClassCastException here.
      return new FragmentAvailabilityRequestListBinding((NestedScrollView) rootView,
          availabilityRequestList, availabilityRequestListTitle, errorPlaceHolder,
          errorPlaceHolderImage, errorPlaceHolderTitle, guidelinesLeft, guidelinesRight);
    }
    // Traced: if only guidelines_right is missing, six searches succeed, id holds
    // R.id.guidelines_right, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
