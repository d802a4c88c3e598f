/*
 * An AppCompatTextView that adds nothing of its own; its three constructors only pass through, so
 * it can be created in code or inflated from layout XML, with or without a style.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the chosen location on the news feed, login and district screens.
 */
public class CustomLocationChooser extends AppCompatTextView {

    public CustomLocationChooser(Context context) {
        super(context);
    }

    public CustomLocationChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLocationChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
