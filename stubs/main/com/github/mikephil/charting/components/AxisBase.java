// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served
// here): an axis range that is either fixed by the caller or taken from the data, and how the
// axis is drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private Float axisMinimum;
  private Float axisMaximum;
  private boolean drawLabels = true;
  private boolean drawAxisLine = true;
  private boolean drawGridLines = true;
  private int axisLineColor = Color.GRAY;
  private Typeface typeface;
  private IAxisValueFormatter valueFormatter;

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
  }

  /** The fixed minimum, or {@code dataMin} when none was set. */
  public float getAxisMinimum(float dataMin) {
    return axisMinimum != null ? axisMinimum : dataMin;
  }

  /** The fixed maximum, or {@code dataMax} when none was set. */
  public float getAxisMaximum(float dataMax) {
    return axisMaximum != null ? axisMaximum : dataMax;
  }

  /** The fixed maximum (0 when none was set). */
  public float getAxisMaximum() {
    return axisMaximum != null ? axisMaximum : 0f;
  }

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  public boolean isDrawLabelsEnabled() {
    return drawLabels;
  }

  public void setDrawAxisLine(boolean enabled) {
    drawAxisLine = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return drawAxisLine;
  }

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setAxisLineColor(int color) {
    axisLineColor = color;
  }

  public int getAxisLineColor() {
    return axisLineColor;
  }

  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
  }

  public Typeface getTypeface() {
    return typeface;
  }

  public void setValueFormatter(IAxisValueFormatter formatter) {
    valueFormatter = formatter;
  }

  /** The label for {@code value}: the formatter's text, or the value itself. */
  public String getFormattedLabel(float value) {
    if (valueFormatter != null) {
      return valueFormatter.getFormattedValue(value, this);
    }
    return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
  }
}
