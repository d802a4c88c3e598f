/*
 * A ChipGroup that adds nothing of its own; its three constructors only pass through, so it can be
 * created in code or inflated from layout XML, with or without a default style attribute.
 */
package co.velrevel.client.ui.filterchips;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.ChipGroup;

/**
 * The row of filter chips above the recommended shift offers.
 */
public class LegionFilterChipsView extends ChipGroup {

    public LegionFilterChipsView(Context context) {
        super(context);
    }

    public LegionFilterChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegionFilterChipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
