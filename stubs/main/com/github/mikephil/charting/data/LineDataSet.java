// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served here): a
// line through its entries, optionally filled to the level its fill formatter gives.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
  /**
   * Only two modes; the library also has STEPPED and HORIZONTAL_BEZIER.
   */
  public enum Mode { LINEAR, CUBIC_BEZIER }

  private Mode mode = Mode.LINEAR;
  private boolean drawCircles = true;
  private boolean drawCircleHole = true;
  private boolean drawFilled;
  private int fillAlpha = 85;
  private int fillColor = Color.rgb(140, 234, 255);
  /**
   * Null by default here, so the stub chart fills to max(yMin, 0); the library sets a default
   * formatter.
   */
  private IFillFormatter fillFormatter;

  public LineDataSet(List<Entry> values, String label) {
    super(values, label);
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public Mode getMode() {
    return mode;
  }

  public void setDrawCircles(boolean enabled) {
    drawCircles = enabled;
  }

  public boolean isDrawCirclesEnabled() {
    return drawCircles;
  }

  public void setDrawCircleHole(boolean enabled) {
    drawCircleHole = enabled;
  }

  public boolean isDrawCircleHoleEnabled() {
    return drawCircleHole;
  }

  public void setDrawFilled(boolean filled) {
    drawFilled = filled;
  }

  public boolean isDrawFilledEnabled() {
    return drawFilled;
  }

  public void setFillAlpha(int alpha) {
    fillAlpha = alpha;
  }

  public int getFillAlpha() {
    return fillAlpha;
  }

  public void setFillColor(int color) {
    fillColor = color;
  }

  public int getFillColor() {
    return fillColor;
  }

  public void setFillFormatter(IFillFormatter formatter) {
    fillFormatter = formatter;
  }

  public IFillFormatter getFillFormatter() {
    return fillFormatter;
  }
}
