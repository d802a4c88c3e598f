/*
 * An AppCompatButton that adds nothing of its own; the constructors pass straight through, so it
 * can be made in code or inflated from layout XML with or without a style.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button; the shift details action row sets its label, visibility and enabled state.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
