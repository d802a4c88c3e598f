/*
 * Sets one line with an end ellipsis at construction. On every measure it replaces the parent's
 * height spec with an exact height of one line plus top and bottom compound padding, so neither
 * the text nor the parent's height constraint changes the height.
 */
package ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view showing one line, cut with an ellipsis, and always one line tall, even when empty
 * (the good faith estimate rows keep their height whatever they hold).
 */
public class FixedHeightSingleLineTextView extends AppCompatTextView {

    public FixedHeightSingleLineTextView(Context context) {
        super(context);
        init();
    }

    public FixedHeightSingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixedHeightSingleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // init runs after the superclass constructor, so these settings override any singleLine or
        // ellipsize given in XML.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a line height of 20 with compound padding of 4 on top and 6 below gives exactly
        // 30, whether the text is empty or long.
        int height = getLineHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
