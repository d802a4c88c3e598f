/*
 * Binds the item_location_selector_placeholder layout: a ConstraintLayout root with three TextView
 * children. inflate loads the layout and defers to bind, which requires every child to be present.
 * If one is missing, bind throws with that ID's resource name.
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

public final class ItemLocationSelectorPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with ID image must be a TextView or subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final TextView locationExtraInfoView;

  @NonNull
  public final TextView title;

  private ItemLocationSelectorPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView image, @NonNull TextView locationExtraInfoView, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.locationExtraInfoView = locationExtraInfoView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSelectorPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSelectorPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, and a null parent would then throw.
    View root = inflater.inflate(R.layout.item_location_selector_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSelectorPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order image, location_extra_info_view, title. The first null stops the
    // block with id still set to that view, so only the first absent view is reported.
    missingId: {
      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_extra_info_view;
      TextView locationExtraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (locationExtraInfoView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLocationSelectorPlaceholderBinding((ConstraintLayout) rootView, image,
          locationExtraInfoView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
