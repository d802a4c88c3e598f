/*
 * Wraps a Material RangeSlider and a legend, inflated from one layout into this vertical
 * container. setRangeSliderState pushes a state object's bounds, step, thumbs and enabled flag
 * onto the slider, and its bounds onto the legend. addOnChangeListener passes listeners through to
 * the slider, and getThumbsPositions reads the two values back as ints.
 */
package co.velrevel.client.ui.views.range;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import co.velrevel.client.databinding.RangeSliderContainerBinding;

import com.google.android.material.slider.RangeSlider;

import java.util.Arrays;
import java.util.List;

/**
 * A two-thumb slider with the legend of its bounds below it; the work preference and location
 * screens set it from a {@link RangeSliderState} and read the thumbs back as whole numbers.
 */
public class RangeSliderContainer extends LinearLayout {
    private final RangeSliderContainerBinding binding;

    public RangeSliderContainer(Context context) {
        this(context, null);
    }

    public RangeSliderContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSliderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with this container as parent attaches the layout's views to it.
        binding = RangeSliderContainerBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setRangeSliderState(RangeSliderState state) {
        RangeSlider slider = binding.rangeSlider;
        slider.setValueFrom(state.getValueFrom());
        slider.setValueTo(state.getValueTo());
        slider.setStepSize(state.getStepSize());
        // Always sets exactly two values, the count that getThumbsPositions requires.
        slider.setValues(Arrays.asList(state.getLeftThumbPosition(), state.getRightThumbPosition()));
        slider.setEnabled(state.isEnabled());
        // The legend gets the same bounds as the slider, so its range follows the slider on every
        // state change.
        binding.rangeSliderLegend.setRange(state.getValueFrom(), state.getValueTo());
    }

    /**
     * Adds and never replaces: each call registers one more listener on the slider.
     */
    public void addOnChangeListener(RangeSlider.OnChangeListener listener) {
        binding.rangeSlider.addOnChangeListener(listener);
    }

    /**
     * The left and right thumbs, rounded to whole numbers.
     *
     * @throws IllegalRangeSliderStateException when the slider does not hold two values
     */
    public int[] getThumbsPositions() throws IllegalRangeSliderStateException {
        List<Float> values = binding.rangeSlider.getValues();
        // Guards the two index reads below.
        if (values.size() != 2) {
            throw new IllegalRangeSliderStateException("Expected 2 thumbs, the slider holds " + values);
        }
        // Math.round on a float rounds halves up: 8.5 gives 9, 8.4 gives 8 and -2.5 gives -2.
        return new int[] {Math.round(values.get(0)), Math.round(values.get(1))};
    }
}
