/*
 * Gives typed access to the seven child views of the item_location_preferences layout, whose root
 * is a ConstraintLayout. The inflate overloads load the layout and pass its root to bind. bind
 * finds each required child by ID in a fixed order and throws, naming the first missing ID, before
 * any binding is created. Fields are final and set once, so each binding reflects a single view
 * tree.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemLocationPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressLineOneView;

  @NonNull
  public final AppCompatTextView addressLineTwoView;

  @NonNull
  public final AppCompatTextView distanceView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as CardView, so the view with this ID must be a CardView or subclass; any other type
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CardView imageViewContainer;

  @NonNull
  public final AppCompatImageView locationTypeIconView;

  @NonNull
  public final AppCompatTextView nameView;

  private ItemLocationPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressLineOneView,
      @NonNull AppCompatTextView addressLineTwoView, @NonNull AppCompatTextView distanceView,
      @NonNull AppCompatImageView imageView, @NonNull CardView imageViewContainer,
      @NonNull AppCompatImageView locationTypeIconView, @NonNull AppCompatTextView nameView) {
    this.rootView = rootView;
    this.addressLineOneView = addressLineOneView;
    this.addressLineTwoView = addressLineTwoView;
    this.distanceView = distanceView;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
    this.locationTypeIconView = locationTypeIconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attachment happens
    // below only when requested, and a null parent would then throw.
    View root = inflater.inflate(R.layout.item_location_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break leaves this block with id still set to the view that was not
    // found, so the error below reports that one. Views later in this order are never checked.
    missingId: {
      id = R.id.address_line_one_view;
      AppCompatTextView addressLineOneView = ViewBindings.findChildViewById(rootView, id);
      if (addressLineOneView == null) {
        break missingId;
      }

      id = R.id.address_line_two_view;
      AppCompatTextView addressLineTwoView = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTwoView == null) {
        break missingId;
      }

      id = R.id.distance_view;
      AppCompatTextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_container;
      CardView imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.location_type_icon_view;
      AppCompatImageView locationTypeIconView = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeIconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemLocationPreferencesBinding((ConstraintLayout) rootView, addressLineOneView,
          addressLineTwoView, distanceView, imageView, imageViewContainer, locationTypeIconView,
          nameView);
    }
    // Resolves an ID such as R.id.name_view to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
