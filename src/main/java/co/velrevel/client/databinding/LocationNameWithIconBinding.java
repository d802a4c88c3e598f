/*
 * Gives typed access to the location_name_with_icon layout. Both inflate overloads load the layout
 * and hand its root to bind. bind looks up the label view by id and returns a holder exposing the
 * ConstraintLayout root and that label, or throws naming the absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class LocationNameWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView locationNameLabelView;

  private LocationNameWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationNameLabelView) {
    this.rootView = rootView;
    this.locationNameLabelView = locationNameLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationNameWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationNameWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done below, so a
    // true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.location_name_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationNameWithIconBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.location_name_label_view;
      AppCompatTextView locationNameLabelView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameLabelView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LocationNameWithIconBinding((ConstraintLayout) rootView, locationNameLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
