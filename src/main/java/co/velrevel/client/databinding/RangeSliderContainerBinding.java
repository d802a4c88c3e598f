/*
 * Binds a layout whose views are inflated straight into a caller's container rather than under a
 * root of their own. inflate adds the range_slider_container views to parent and then binds parent
 * itself. The binding's root is therefore the container, which may also hold other children.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.range.RangeSliderLegend;

import com.google.android.material.slider.RangeSlider;

/**
 * Loads [RangeSliderContainerBinding] from a `R.layout.range_slider_container` resource layout
 * file, allowing to bind references to the elements laid out in that file.
 */
public final class RangeSliderContainerBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any container without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RangeSliderLegend rangeSliderLegend;

  private RangeSliderContainerBinding(@NonNull View rootView, @NonNull RangeSlider rangeSlider,
      @NonNull RangeSliderLegend rangeSliderLegend) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.rangeSliderLegend = rangeSliderLegend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeSliderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views go into parent and parent becomes the root, so a null parent stops here
    // with a NullPointerException named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so no addView
    // follows.
    inflater.inflate(R.layout.range_slider_container, parent);
    return bind(parent);
  }

  @NonNull
  public static RangeSliderContainerBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being searched. If both views are absent, the exception
    // names range_slider, since it is checked first.
    missingId: {
      id = R.id.range_slider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.range_slider_legend;
      RangeSliderLegend rangeSliderLegend = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderLegend == null) {
        break missingId;
      }

      return new RangeSliderContainerBinding(rootView, rangeSlider, rangeSliderLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
