// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CombinedChart (not served
// here): draws its bar data, then its line data on top, plainly with a Canvas, with x-axis labels
// along the bottom. Zoom, highlighting, values, legend and description are not drawn.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class CombinedChart extends View {
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private CombinedData data;
  private int gridBackgroundColor = Color.rgb(240, 240, 240);
  private boolean drawGridBackground;
  private boolean drawBorders;
  private boolean pinchZoom;
  /**
   * Stored only: this view handles no touch, so neither pinch nor double tap zooms anything,
   * unlike the library chart.
   */
  private boolean doubleTapToZoom = true;
  /** Share of the data drawn along x and y, below 1 while an animation runs. */
  private float phaseX = 1f;
  private float phaseY = 1f;

  public CombinedChart(Context context) {
    this(context, null);
  }

  public CombinedChart(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    labelPaint.setColor(Color.DKGRAY);
    labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
        getResources().getDisplayMetrics()));
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public void setGridBackgroundColor(int color) {
    gridBackgroundColor = color;
  }

  public void setDrawGridBackground(boolean enabled) {
    drawGridBackground = enabled;
  }

  public void setDrawBorders(boolean enabled) {
    drawBorders = enabled;
  }

  public void setPinchZoom(boolean enabled) {
    pinchZoom = enabled;
  }

  public void setDoubleTapToZoomEnabled(boolean enabled) {
    doubleTapToZoom = enabled;
  }

  public void setData(CombinedData data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public CombinedData getData() {
    return data;
  }

  /** Drops the data; the chart draws empty. */
  public void clear() {
    data = null;
    invalidate();
  }

  public void notifyDataSetChanged() {
    if (data != null) {
      data.notifyDataChanged();
    }
    invalidate();
  }

  /** Grows the data in from the left and from the bottom over the given milliseconds. */
  public void animateXY(int durationMillisX, int durationMillisY) {
    animatePhase(durationMillisX, true);
    animatePhase(durationMillisY, false);
  }

  private void animatePhase(int durationMillis, boolean alongX) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(durationMillis);
    animator.addUpdateListener(a -> {
      if (alongX) {
        phaseX = (float) a.getAnimatedValue();
      } else {
        phaseY = (float) a.getAnimatedValue();
      }
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float left = getPaddingLeft();
    float top = getPaddingTop();
    float right = getWidth() - getPaddingRight();
    float bottom = getHeight() - getPaddingBottom();
    boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
    if (labels) {
      labelPaint.setTypeface(xAxis.getTypeface());
      bottom -= labelPaint.getTextSize() * 1.5f;
    }
    if (drawGridBackground) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(gridBackgroundColor);
      canvas.drawRect(left, top, right, bottom, paint);
    }
    if (data == null || data.getDataSetCount() == 0 || right <= left || bottom <= top) {
      return;
    }
    float xMin = xAxis.getAxisMinimum(data.getXMin());
    float xMax = xAxis.getAxisMaximum(data.getXMax());
    // Only the left axis sets the y range, whatever axis dependency a data set has; the library
    // scales each set against its own left or right axis.
    float yMin = axisLeft.getAxisMinimum(Math.min(0f, data.getYMin()));
    float yMax = axisLeft.getAxisMaximum(data.getYMax());
    if (xMax <= xMin) {
      xMax = xMin + 1f;
    }
    if (yMax <= yMin) {
      yMax = yMin + 1f;
    }
    Frame frame = new Frame(left, top, right, bottom, xMin, xMax, yMin, yMax);

    canvas.save();
    canvas.clipRect(left, top, left + (right - left) * phaseX, bottom);
    BarData barData = data.getBarData();
    if (barData != null) {
      for (BarDataSet set : barData.getDataSets()) {
        drawBars(canvas, frame, set, barData.getBarWidth());
      }
    }
    LineData lineData = data.getLineData();
    if (lineData != null) {
      for (LineDataSet set : lineData.getDataSets()) {
        drawLine(canvas, frame, set);
      }
    }
    canvas.restore();

    // Grid lines, y-axis lines and labels, the right axis and the zero line are never drawn here,
    // even when their switches are on; the library draws grid lines and y labels by default.
    if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(1f);
      paint.setColor(xAxis.getAxisLineColor());
      float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
      canvas.drawLine(left, y, right, y, paint);
    }
    if (drawBorders) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.BLACK);
      canvas.drawRect(left, top, right, bottom, paint);
    }
    if (labels) {
      // One label per whole x value in range, as long as it fits after the previous one.
      float lastEnd = -Float.MAX_VALUE;
      for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
        String text = xAxis.getFormattedLabel(x);
        if (text == null || text.isEmpty()) {
          continue;
        }
        float width = labelPaint.measureText(text);
        float start = Math.max(left, Math.min(right - width, frame.px(x) - width / 2));
        if (start < lastEnd) {
          continue;
        }
        canvas.drawText(text, start, getHeight() - getPaddingBottom() - labelPaint.descent(), labelPaint);
        lastEnd = start + width + labelPaint.getTextSize() / 2;
      }
    }
  }

  private void drawBars(Canvas canvas, Frame frame, BarDataSet set, float barWidth) {
    paint.setStyle(Paint.Style.FILL);
    float zero = frame.py(Math.max(frame.yMin, 0f));
    for (int i = 0; i < set.getEntryCount(); i++) {
      Entry e = set.getEntryForIndex(i);
      paint.setColor(set.getColor(i));
      float y = frame.py(e.getY() * phaseY);
      canvas.drawRect(frame.px(e.getX() - barWidth / 2), Math.min(y, zero),
          frame.px(e.getX() + barWidth / 2), Math.max(y, zero), paint);
    }
  }

  private void drawLine(Canvas canvas, Frame frame, LineDataSet set) {
    int count = set.getEntryCount();
    if (count == 0) {
      return;
    }
    path.reset();
    Entry first = set.getEntryForIndex(0);
    path.moveTo(frame.px(first.getX()), frame.py(first.getY() * phaseY));
    for (int i = 1; i < count; i++) {
      Entry prev = set.getEntryForIndex(i - 1);
      Entry cur = set.getEntryForIndex(i);
      float x = frame.px(cur.getX());
      float y = frame.py(cur.getY() * phaseY);
      if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
        // Control points halfway along x keep the curve flat at each point.
        float midX = (frame.px(prev.getX()) + x) / 2;
        path.cubicTo(midX, frame.py(prev.getY() * phaseY), midX, y, x, y);
      } else {
        path.lineTo(x, y);
      }
    }
    if (set.isDrawFilledEnabled()) {
      float fillTo = set.getFillFormatter() != null
          ? set.getFillFormatter().getFillLinePosition(set, this)
          : Math.max(frame.yMin, 0f);
      Path fill = new Path(path);
      Entry last = set.getEntryForIndex(count - 1);
      fill.lineTo(frame.px(last.getX()), frame.py(fillTo));
      fill.lineTo(frame.px(first.getX()), frame.py(fillTo));
      fill.close();
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(set.getFillColor());
      paint.setAlpha(set.getFillAlpha());
      canvas.drawPath(fill, paint);
    }
    paint.setStyle(Paint.Style.STROKE);
    // The 2-pixel stroke and the 4-pixel circle radius below are fixed; the library's LineDataSet
    // has setLineWidth and setCircleRadius, measured in dp.
    paint.setStrokeWidth(2f);
    paint.setColor(set.getColor());
    canvas.drawPath(path, paint);
    if (set.isDrawCirclesEnabled()) {
      // A hole makes the stub draw only an outline in the line colour; the library fills the
      // circle in its circle colour and paints the hole in a separate hole colour.
      paint.setStyle(set.isDrawCircleHoleEnabled() ? Paint.Style.STROKE : Paint.Style.FILL);
      for (int i = 0; i < count; i++) {
        Entry e = set.getEntryForIndex(i);
        canvas.drawCircle(frame.px(e.getX()), frame.py(e.getY() * phaseY), 4f, paint);
      }
    }
  }

  /** Maps data values to pixels within the plot area. */
  private static final class Frame {
    final float left;
    final float top;
    final float right;
    final float bottom;
    final float xMin;
    final float xMax;
    final float yMin;
    final float yMax;

    Frame(float left, float top, float right, float bottom, float xMin, float xMax, float yMin,
        float yMax) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.xMin = xMin;
      this.xMax = xMax;
      this.yMin = yMin;
      this.yMax = yMax;
    }

    float px(float x) {
      return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    float py(float y) {
      return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }
  }
}
