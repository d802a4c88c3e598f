/*
 * Refits the font on every measure pass. onMeasure takes the width it may use, and fitText steps a
 * copied paint down from maxTextSize one pixel at a time until the widest line fits, then applies
 * that size. maxTextSize is the upper bound and changes only through the constructors or the
 * public setTextSize. Each pass therefore starts again from it, so text that gets shorter can grow
 * back.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its font until each line of its text fits its width, never below a
 * third of the size it was given.
 */
public class CustomFitFontSizeTextView extends AppCompatTextView {
    private float maxTextSize;

    public CustomFitFontSizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public CustomFitFontSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public CustomFitFontSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width has no limit to fit, so the current size is kept.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            fitText(View.MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitText(int availableWidth) {
        CharSequence text = getText();
        // Empty text or no room leaves whatever size the last fit set.
        if (availableWidth <= 0 || text == null || text.length() == 0) {
            return;
        }
        TextPaint probe = new TextPaint(getPaint());
        float size = maxTextSize;
        // Sizes are in pixels: starting from 48, the loop tries 47, 46 and so on, and stops at 16
        // at the latest.
        float minSize = maxTextSize / 3;
        probe.setTextSize(size);
        while (size > minSize && widestLine(probe, text) > availableWidth) {
            size -= 1f;
            probe.setTextSize(size);
        }
        // Set through super so the size asked for stays the upper bound.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private static float widestLine(TextPaint paint, CharSequence text) {
        float widest = 0;
        // Lines are split only at explicit newlines; wrapping inside the view is not taken into
        // account.
        for (String line : text.toString().split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }
}
