/*
 * Binds the home-location screen, a ScrollView whose layout holds nine required children: the
 * range slider, the address, name, shift-length and day-count texts, the card container, two
 * images and the week radio group. inflate builds the tree from R.layout.fragment_my_home_location
 * and passes its root to bind. bind looks the children up in a fixed order and hands them to the
 * private constructor. A caller gets either a fully populated binding or an exception that names
 * the first missing id. The binding keeps no state beyond the references it stores at
 * construction. getRoot exposes the scroll view for the caller to place on screen.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.components.radiobutton.WeekRadioGroup;
import co.velrevel.client.ui.views.range.RangeSliderContainer;

public final class FragmentMyHomeLocationBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; its ScrollView type matches the cast done in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A project slider container; bind only requires that a child with this id exists and has this
   * type.
   */
  @NonNull
  public final RangeSliderContainer lengthRangeBar;

  @NonNull
  public final AppCompatTextView locationAddress;

  @NonNull
  public final CardView locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final ImageView locationPic;

  @NonNull
  public final AppCompatTextView numberOfDays;

  @NonNull
  public final AppCompatTextView shiftLength;

  @NonNull
  public final WeekRadioGroup weekRadioGroup;

  private FragmentMyHomeLocationBinding(@NonNull ScrollView rootView,
      @NonNull RangeSliderContainer lengthRangeBar, @NonNull AppCompatTextView locationAddress,
      @NonNull CardView locationContainer, @NonNull ImageView locationIcon,
      @NonNull AppCompatTextView locationName, @NonNull ImageView locationPic,
      @NonNull AppCompatTextView numberOfDays, @NonNull AppCompatTextView shiftLength,
      @NonNull WeekRadioGroup weekRadioGroup) {
    this.rootView = rootView;
    this.lengthRangeBar = lengthRangeBar;
    this.locationAddress = locationAddress;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.locationName = locationName;
    this.locationPic = locationPic;
    this.numberOfDays = numberOfDays;
    this.shiftLength = shiftLength;
    this.weekRadioGroup = weekRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form of inflate with no parent and no attach; the caller then adds getRoot()
    // wherever the screen needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. When attachToParent is true, the parent must be non-null,
    // since the next step calls addView on it; the parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_my_home_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHomeLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so ids later in the list are only
      // checked once every earlier one is found.
      id = R.id.lengthRangeBar;
      RangeSliderContainer lengthRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (lengthRangeBar == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      AppCompatTextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      CardView locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationName;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locationPic;
      ImageView locationPic = ViewBindings.findChildViewById(rootView, id);
      if (locationPic == null) {
        break missingId;
      }

      id = R.id.numberOfDays;
      AppCompatTextView numberOfDays = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDays == null) {
        break missingId;
      }

      id = R.id.shiftLength;
      AppCompatTextView shiftLength = ViewBindings.findChildViewById(rootView, id);
      if (shiftLength == null) {
        break missingId;
      }

      // Last lookup. If only weekRadioGroup is missing, all eight earlier lookups have already
      // succeeded, and the exception names weekRadioGroup.
      id = R.id.weekRadioGroup;
      WeekRadioGroup weekRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekRadioGroup == null) {
        break missingId;
      }

      // Only reached when all nine children were found. The cast still throws ClassCastException
      // if the root is not a ScrollView.
      return new FragmentMyHomeLocationBinding((ScrollView) rootView, lengthRangeBar, locationAddress,
          locationContainer, locationIcon, locationName, locationPic, numberOfDays, shiftLength,
          weekRadioGroup);
    }
    // id still holds the value set just before the failing lookup, so the resource name points at
    // exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
