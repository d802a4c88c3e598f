/*
 * Draws two labels on one text line: the lower bound starts at the left padding and the upper
 * bound ends at the right padding. setRange formats both numbers once and stores them, so onDraw
 * only measures and draws. Before setRange is called both labels are empty, so nothing shows.
 */
package co.velrevel.client.ui.views.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The bounds of a range slider, written under its two ends.
 */
public class RangeSliderLegend extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String fromLabel = "";
    private String toLabel = "";

    public RangeSliderLegend(Context context) {
        this(context, null);
    }

    public RangeSliderLegend(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSliderLegend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /** Shows {@code from} under the left end and {@code to} under the right end. */
    public void setRange(float from, float to) {
        fromLabel = format(from);
        toLabel = format(to);
        // Only the text changed, and the measured size never depends on it, so a redraw is enough
        // and no new layout is requested.
        invalidate();
    }

    private static String format(float value) {
        // Whole values drop their decimals: 5.0f shows as "5", while 2.5f shows as "2.5".
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height; it is rounded up so
        // glyphs are not cut.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving down by the ascent puts the tops of the tallest glyphs at the top padding.
        float baseline = getPaddingTop() - paint.getFontMetrics().ascent;
        canvas.drawText(fromLabel, getPaddingLeft(), baseline, paint);
        // The right label starts its own measured width before the right padding edge, so it ends
        // flush there.
        canvas.drawText(toLabel, getWidth() - getPaddingRight() - paint.measureText(toLabel), baseline, paint);
    }
}
