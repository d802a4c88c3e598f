/*
 * Binds the widget_choose_district layout, whose views are inflated straight into a
 * caller-supplied parent rather than under their own root. inflate adds the layout's children to
 * that parent and then binds the parent itself, so getRoot returns the parent and is typed as
 * View. bind collects two image views, a TextView, a ConstraintLayout, two Barriers and two
 * Guidelines by ID. It builds the binding only when all eight are present.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class WidgetChooseDistrictBinding implements ViewBinding {
  /**
   * Typed as View and stored without a cast, because the root is whatever container the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final Guideline rightBorder;

  private WidgetChooseDistrictBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull Barrier barrierLeft,
      @NonNull Barrier barrierRight, @NonNull TextView currentLocation,
      @NonNull Guideline leftBorder, @NonNull AppCompatImageView locationIcon,
      @NonNull ConstraintLayout menu, @NonNull Guideline rightBorder) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.currentLocation = currentLocation;
    this.leftBorder = leftBorder;
    this.locationIcon = locationIcon;
    this.menu = menu;
    this.rightBorder = rightBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChooseDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException labelled "parent", since without a parent
    // there is nothing to inflate these views into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to the parent when one is given, so it returns the parent
    // and its result is not needed. bind then searches the parent's children for the IDs.
    inflater.inflate(R.layout.widget_choose_district, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetChooseDistrictBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first so the shared error path can report the first missing view.
    // Views are checked in order from arrow_icon through right_border.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.current_location;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.left_border;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.right_border;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      return new WidgetChooseDistrictBinding(rootView, arrowIcon, barrierLeft, barrierRight,
          currentLocation, leftBorder, locationIcon, menu, rightBorder);
    }
    // Turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
