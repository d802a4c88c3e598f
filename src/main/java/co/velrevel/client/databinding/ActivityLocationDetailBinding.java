/*
 * Binds the location detail layout, exposing eighteen child views, among them text views for name,
 * address, distance, days and shift count, two buttons, a range slider container and a week radio
 * group. inflate builds the tree and hands it to bind, which looks up every child in a fixed order
 * and returns the binding only after all are found. The first absent id ends the lookup with a
 * NullPointerException naming that id, so a constructed binding never holds a null field. All
 * views stay owned by the root's hierarchy; the binding only keeps references to them.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.components.radiobutton.WeekRadioGroup;
import co.velrevel.client.ui.views.range.RangeSliderContainer;

import np.Button;

public final class ActivityLocationDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView flame;

  @NonNull
  public final FrameLayout iconBox;

  @NonNull
  public final AppCompatTextView locationAddress;

  @NonNull
  public final CardView locationContainer;

  @NonNull
  public final AppCompatTextView locationDistance;

  @NonNull
  public final LinearLayout locationIconBox;

  @NonNull
  public final ImageView locationIconHome;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final ImageView locationPic;

  @NonNull
  public final AppCompatTextView numberOfDays;

  @NonNull
  public final ImageView parentContainer;

  @NonNull
  public final RangeSliderContainer rangeSliderContainer;

  /**
   * removeLocationBtn and saveChangesButton share a type, so only their ids and argument positions
   * tell them apart.
   */
  @NonNull
  public final Button removeLocationBtn;

  @NonNull
  public final Button saveChangesButton;

  @NonNull
  public final AppCompatTextView shiftCount;

  @NonNull
  public final WeekRadioGroup weekRadioGroup;

  /**
   * Arguments are positional and several share a type (six AppCompatTextView, three ImageView, two
   * Button), so swapping two same-typed arguments here or in bind would still compile but wire the
   * wrong views.
   */
  private ActivityLocationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton close, @NonNull View divider, @NonNull AppCompatTextView flame,
      @NonNull FrameLayout iconBox, @NonNull AppCompatTextView locationAddress,
      @NonNull CardView locationContainer, @NonNull AppCompatTextView locationDistance,
      @NonNull LinearLayout locationIconBox, @NonNull ImageView locationIconHome,
      @NonNull AppCompatTextView locationName, @NonNull ImageView locationPic,
      @NonNull AppCompatTextView numberOfDays, @NonNull ImageView parentContainer,
      @NonNull RangeSliderContainer rangeSliderContainer, @NonNull Button removeLocationBtn,
      @NonNull Button saveChangesButton, @NonNull AppCompatTextView shiftCount,
      @NonNull WeekRadioGroup weekRadioGroup) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.flame = flame;
    this.iconBox = iconBox;
    this.locationAddress = locationAddress;
    this.locationContainer = locationContainer;
    this.locationDistance = locationDistance;
    this.locationIconBox = locationIconBox;
    this.locationIconHome = locationIconHome;
    this.locationName = locationName;
    this.locationPic = locationPic;
    this.numberOfDays = numberOfDays;
    this.parentContainer = parentContainer;
    this.rangeSliderContainer = rangeSliderContainer;
    this.removeLocationBtn = removeLocationBtn;
    this.saveChangesButton = saveChangesButton;
    this.shiftCount = shiftCount;
    this.weekRadioGroup = weekRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is attached afterwards,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the error path reports the first id absent in
    // this order; for example, with close, divider and flame present but iconBox absent, the
    // message names iconBox and no later lookup runs.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast beyond View, so this check cannot fail on the view's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flame;
      AppCompatTextView flame = ViewBindings.findChildViewById(rootView, id);
      if (flame == null) {
        break missingId;
      }

      id = R.id.iconBox;
      FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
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

      id = R.id.locationDistance;
      AppCompatTextView locationDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.locationIconBox;
      LinearLayout locationIconBox = ViewBindings.findChildViewById(rootView, id);
      if (locationIconBox == null) {
        break missingId;
      }

      id = R.id.locationIconHome;
      ImageView locationIconHome = ViewBindings.findChildViewById(rootView, id);
      if (locationIconHome == null) {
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

      id = R.id.parentContainer;
      ImageView parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // Cast to RangeSliderContainer at the assignment; another view class under this id throws
      // ClassCastException, not the missing-view error.
      id = R.id.range_slider_container;
      RangeSliderContainer rangeSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderContainer == null) {
        break missingId;
      }

      id = R.id.removeLocationBtn;
      Button removeLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeLocationBtn == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      Button saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.shiftCount;
      AppCompatTextView shiftCount = ViewBindings.findChildViewById(rootView, id);
      if (shiftCount == null) {
        break missingId;
      }

      id = R.id.weekRadioGroup;
      // The last lookup: reaching the constructor means all eighteen children were found.
      WeekRadioGroup weekRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekRadioGroup == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; the root must be a
      // FrameLayout or this cast throws ClassCastException.
      return new ActivityLocationDetailBinding((FrameLayout) rootView, close, divider, flame,
          iconBox, locationAddress, locationContainer, locationDistance, locationIconBox,
          locationIconHome, locationName, locationPic, numberOfDays, parentContainer,
          rangeSliderContainer, removeLocationBtn, saveChangesButton, shiftCount, weekRadioGroup);
    }
    // getResourceName turns the numeric id into its resource name so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
