/*
 * An AppCompatImageView subclass that adds nothing. Each constructor forwards its arguments
 * unchanged, so the image shown is whatever the caller or the layout sets on it.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon telling the type of an activity item.
 */
public class FilterItemView extends AppCompatImageView {

    public FilterItemView(Context context) {
        super(context);
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
