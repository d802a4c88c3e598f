/*
 * An AppCompatTextView subclass that adds nothing. The three constructors forward their arguments
 * unchanged, so everything the view does is inherited, and the two-argument form is the one XML
 * inflation calls.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, used for labels and text buttons across the screens.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
